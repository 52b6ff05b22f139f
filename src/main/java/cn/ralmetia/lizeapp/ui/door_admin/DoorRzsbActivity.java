/*
 * Collects a resident's registration details into a ResidentRegisterViewModel from three sources.
 * Event-bus messages set sex, unit, user type and house. ID-card photos go through the OCR SDK,
 * and the recognized fields fill the view model. Camera and gallery results arrive in
 * onActivityResult and are routed by request code. onCreate registers on the event bus and starts
 * the native camera helper, and onDestroy undoes both. The menu's finish item calls submit on the
 * view model, and any IllegalArgumentException it throws is shown as a toast.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityDoorRzsbBinding;
import cn.ralmetia.lizeapp.ui.door_admin.util.FileHelper;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.House;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DoorRzsbActivity extends BaseActivity<ActivityDoorRzsbBinding, ResidentRegisterViewModel> {
    private static final String TAG = "DoorRzsbActivity";

    @Override
    protected ResidentRegisterViewModel createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets the @Subscriber methods below receive tagged events while the activity
        // is alive; onDestroy unregisters this same instance.
        EventBus.getDefault().register(this);
        binding.setViewModel(presenter);
        // These are the defaults: a remark label and userType "1". The user_type event later
        // replaces both together, so the label and code stay paired.
        presenter.remark.set("业主");
        presenter.userType = "1";
        initOcr();
    }

    @NonNull
    protected ResidentRegisterViewModel newPresenter() {
        return new ResidentRegisterViewModel(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the finish item triggers submit, but returning true marks every selected item as
        // consumed, including any other items.
        if (R.id.nav_finish == item.getItemId()) {
            try {
                // submit reports invalid input by throwing IllegalArgumentException; its message
                // is shown as a short toast instead of ending the activity.
                presenter.submit();
            } catch (IllegalArgumentException e) {
                ToastUtils.showShort(e.getMessage());
            }
        }
        return true;
    }

    /**
     * Starts the OCR SDK's native camera helper with the license held by the OCR singleton.
     * Success needs no handling. onError maps codes 10, 11 and 12 to fixed log messages and logs
     * any other code as its number. In every case it shows the same retry toast.
     */
    public void initOcr() {
        LogUtils.dTag(TAG, "call: +加载中");
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        Log.d(TAG, "onError: " + errorCode);
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        LogUtils.eTag(TAG, "onError: " + msg);
                        ToastUtils.showShort("OCR初始化错误，请重试..");
                    }
                });
    }

    @Subscriber(tag = "sex_chose")
    public void getSex(String sex) {
        presenter.sex.set(sex);
    }

    @Subscriber(tag = "set_unit")
    public void setUnit(String unitData) {
        presenter.unitName.set(unitData);
    }
    /**
     * Expects at least two elements: index 0 is the remark shown to the user and index 1 is the
     * userType code stored with it.
     */
    @Subscriber(tag = "user_type")
    public void setUserType(String[] data) {
        presenter.remark.set(data[0]);
        presenter.userType = data[1];
    }

    /**
     * The unit id and the unit name come from separate events, set_unit_id and set_unit, and are
     * stored independently.
     */
    @Subscriber(tag = "set_unit_id")
    public void setUnitID(String unitID) {
        presenter.unitId = unitID;
    }

    @Subscriber(tag = "set_house")
    public void setHouse(House house) {
        presenter.house.set(house);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus and releases the native camera helper that initOcr set
        // up.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CameraNativeHelper.release();
    }

    /**
     * Runs OCR on the image at filePath for the side "front" or "back". The loading indicator is
     * shown here and hidden in both callbacks. Only the front image path is stored on the view
     * model. Each non-null recognized field overwrites its view-model field, and null fields leave
     * earlier values alone, so a back-side scan does not clear names or numbers read from the
     * front.
     */
    private void recognizeIdCard(String idCardSide, final String filePath) {
        presenter.showLoading();
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        Log.d(TAG, "recIDCard: " + param.getImageFile().getAbsolutePath());
        Log.d(TAG, "recIDCard: " + filePath);
        if ("front".equals(idCardSide)) {
            presenter.idCardFrontPath.set(filePath);
        }
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                onIdCardResult(result);
            }

            public void onIdCardResult(IDCardResult result) {
                presenter.hideLoading();
                // A null result hides the loader but leaves the tip's visibility as it was.
                if (result != null) {
                    Log.d(TAG, "onResult: " + result.toString());
                    if (result.getGender() != null) {
                        presenter.sex.set(result.getGender().toString());
                    }
                    if (result.getName() != null) {
                        presenter.userName.set(result.getName().toString());
                    }
                    if (result.getEthnic() != null) {
                        presenter.nation.set(result.getEthnic().toString());
                    }
                    if (result.getIdNumber() != null) {
                        presenter.idCardNumber.set(result.getIdNumber().toString());
                    }
                    if (result.getBirthday() != null) {
                        try {
                            // Converts a compact birthday such as 19900101 into 1990-01-01. Any
                            // exception during the conversion sets birthDate to an empty string.
                            Date date = TimeUtils.string2Date(result.getBirthday().toString(), new SimpleDateFormat("yyyyMMdd"));
                            String birth = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                            presenter.birthDate.set(birth);
                        } catch (Exception e) {
                            presenter.birthDate.set("");
                        }
                    }
                    if (result.getAddress() != null) {
                        presenter.address.set(result.getAddress().toString());
                    }
                    // A successful result hides the tip, and onError makes it visible again.
                    binding.idCardTipTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(OCRError error) {
                presenter.hideLoading();
                ToastUtils.showShort("识别失败");
                binding.idCardTipTv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns a content Uri into a file path by reading the MediaStore DATA column of the first row.
     * If the resolver returns no cursor, the Uri's own path is used. If the cursor is empty or
     * lacks the column, the result is an empty string. The finally block closes the cursor even
     * when reading fails.
     */
    private String getPathFromUri(Uri uri) {
        String path = "";
        ContentResolver r = getContentResolver();
        Cursor c = r.query(uri, null, null, null, null);
        if (c == null) {
            path = uri.getPath();
        } else {
            try {
                if (c.moveToFirst()) {
                    int i = c.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (i >= 0) {
                        path = c.getString(i);
                    }
                }
            } finally {
                c.close();
            }
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 201 and 202 carry a picked image Uri for the front and back sides. Codes
        // 102 and 103 instead read a fixed file in the app files directory and use the returned
        // contentType to decide how to treat it.
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                recognizeIdCard("front", getPathFromUri(data.getData()));
            }
        }

        if (requestCode == 202) {
            if (resultCode == Activity.RESULT_OK) {
                recognizeIdCard("back", getPathFromUri(data.getData()));
            }
        }

        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    // 获取回传内容
                    String contentType = data.getStringExtra("contentType");
                    Context context = getApplicationContext();
                    // Both sides use the same file, id_card.jpg. contentType decides which side is
                    // recognized, and an empty or unrecognized value does nothing.
                    String filePath = FileHelper.getFileInFilesDir(context, "id_card.jpg")
                            .getAbsolutePath();
                    // 身份证识别
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            recognizeIdCard("front", filePath);
                        } else if ("IDCardBack".equals(contentType)) {
                            recognizeIdCard("back", filePath);
                        }
                    }
                }

            }
        }

        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    // 获取回传内容
                    String contentType = data.getStringExtra("contentType");
                    Context context = getApplicationContext();
                    String filePath = FileHelper.getFileInFilesDir(context, "hold_id_card.jpg")
                            .getAbsolutePath();
                    LogUtils.dTag(TAG, "REQUEST_CODE_CAMERA_HOLD_IDCARD,contentType = " + contentType + ",filePath = " + filePath);
                    // Only the "general" contentType is accepted. The hand-held ID photo is shown
                    // in cardFrontImage and its path is stored on the view model, with no OCR run.
                    if (!TextUtils.isEmpty(contentType) && "general".equals(contentType)) {
                        binding.cardFrontImage.loadImage(filePath);
                        binding.holdIdCardTipTv.setVisibility(View.GONE);
                        presenter.holdIdCardPath.set(filePath);
                    }
                }

            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_rzsb;
    }

}
