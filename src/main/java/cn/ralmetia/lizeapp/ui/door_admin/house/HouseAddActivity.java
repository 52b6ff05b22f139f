/*
 * A screen for adding a resident that binds an AddResidentViewModel to its layout and fills it
 * from several sources. Those sources are the injected House, EventBus messages, Baidu OCR results
 * for ID card photos, and a photo of the user holding the card. onCreate injects, registers with
 * EventBus, seeds the view model and schedules the native camera quality control to start one
 * second later; onDestroy unregisters and releases that helper. Image results come back through
 * onActivityResult, which turns a gallery Uri or a fixed file in the files dir into a path for
 * recognizeIdCard. The finish menu item submits the view model.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityHouseAddBinding;
import cn.ralmetia.lizeapp.ui.door_admin.util.FileHelper;

import com.alibaba.android.arouter.launcher.ARouter;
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
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class HouseAddActivity extends BaseActivity {

    /**
     * Assigned directly by the ARouter injector from the "house" extra. It stays null when the
     * extra is absent or no SerializationService exists.
     */
    public House house;

    @Override
    protected BasePresenter createPresenter() {
        // The base class stores this as `presenter`, and every cast to AddResidentViewModel in
        // this class relies on newViewModel returning that type.
        return newViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the null check below, or `house` is always still null there.
        ARouter.getInstance().inject(this);
        // Registering enables the @Subscriber methods; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        ((ActivityHouseAddBinding) binding).setViewModel((AddResidentViewModel) presenter);
        // keyCardNo starts as the house address, but setUnit later overwrites the same field with
        // the community string it receives.
        if (house != null) {
            ((AddResidentViewModel) presenter).keyCardNo.set(house.getHouse_addr());
            ((AddResidentViewModel) presenter).house.set(house);
        }
        initOcr();
    }

    /**
     * Whichever value arrives last wins, so a sex chosen here can be replaced by a later OCR
     * result, and the reverse.
     */
    @Subscriber(tag = "sex_chose")
    public void getSex(String sex) {
        ((AddResidentViewModel) presenter).sex.set(sex);
    }

    @Subscriber(tag = "set_unit")
    public void setUnit(String community) {
        ((AddResidentViewModel) presenter).keyCardNo.set(community);
    }

    /**
     * params needs at least two entries: [0] becomes householdType and [1] is kept in userType.
     */
    @Subscriber(tag = "user_type")
    public void setUserType(String[] params) {
        ((AddResidentViewModel) presenter).householdType.set(params[0]);
        ((AddResidentViewModel) presenter).userType = params[1];
    }

    /**
     * unitId is a plain field, not an observable, so changing it does not refresh the layout.
     */
    @Subscriber(tag = "set_unit_id")
    public void setUnitID(String unitId) {
        ((AddResidentViewModel) presenter).unitId = unitId;
    }

    /**
     * Only the view model's house changes; this activity's `house` field and keyCardNo keep their
     * earlier values.
     */
    @Subscriber(tag = "set_house")
    public void setHouse(House house) {
        ((AddResidentViewModel) presenter).house.set(house);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only nav_finish acts, but true is returned for every item. Validation failures from
        // submit arrive as IllegalArgumentException and are shown as a toast; other exceptions
        // propagate.
        switch (id) {
            case R.id.nav_finish:
                try {
                    ((AddResidentViewModel) presenter).submit();
                } catch (IllegalArgumentException e) {
                    ToastUtils.showShort(e.getMessage());
                }
                break;
        }
        return true;
    }

    // Initializes the native camera quality control after a one second delay
    public void initOcr(){
        // timer emits a single Long after one second, and observeOn moves delivery to the main
        // thread, so call runs on the UI thread.
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::call);
    }

    /**
     * The emitted value is ignored. The helper is initialised with the license held by the OCR
     * singleton. In onError, codes 10, 11 and 12 get fixed log texts and any other code logs its
     * number, while the user always sees the same retry toast.
     */
    private void call(Long aLong) {
        Log.d("HouseAddActivity", "call: +加载中");
        CameraNativeHelper.init(HouseAddActivity.this, OCR.getInstance(HouseAddActivity.this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        Log.d("HouseAddActivity", "onError: " + errorCode);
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
                        Log.d("HouseAddActivity", "onError: " + msg);
                        ToastUtils.showShort("初始化错误，请重试..");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases what call initialised; this runs even if the delayed init has not fired yet.
        CameraNativeHelper.release();
    }

    protected AddResidentViewModel newViewModel() {
        return new AddResidentViewModel(this);
    }

    /**
     * `type` is "front" or "back" as chosen by onActivityResult. A null path, for example from a
     * gallery Uri that could not be resolved, toasts a failure before the loading indicator is
     * shown.
     */
    private void recognizeIdCard(String type,String path) {
        if (path == null) {
            ToastUtils.showShort("识别失败");
            return;
        }
        ((AddResidentViewModel) presenter).showLoading();
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(path));
        ((AddResidentViewModel) presenter).idCardPath.set(path);
        param.setIdCardSide(type);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(HouseAddActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                ((AddResidentViewModel) presenter).hideLoading();
                // Each field is copied only when OCR returned it, so a missing field keeps any
                // value entered earlier.
                if (result != null) {
                    if (result.getGender() != null)
                        ((AddResidentViewModel) presenter).sex.set(result.getGender().toString());

                    if (result.getName() != null)
                        ((AddResidentViewModel) presenter).userName.set(result.getName().toString());

                    if (result.getEthnic() != null)
                        ((AddResidentViewModel) presenter).nation.set(result.getEthnic().toString());

                    if (result.getIdNumber() != null)
                        ((AddResidentViewModel) presenter).cardNo.set(result.getIdNumber().toString());

                    // The birthday is read as yyyyMMdd and rewritten as yyyy-MM-dd, for example
                    // "19900131" becomes "1990-01-31". Any exception on the way clears birthDate
                    // to an empty string.
                    if (result.getBirthday() != null){
                        String birthDate = result.getBirthday().toString();

                        try{
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                            Date date = TimeUtils.string2Date(birthDate,format);

                            String formatBirthDate = TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd"));
                            ((AddResidentViewModel) presenter).birthDate.set(formatBirthDate);
                        }catch (Exception e){
                            ((AddResidentViewModel) presenter).birthDate.set("");
                        }
                    }

                    if (result.getAddress() != null)
                        ((AddResidentViewModel) presenter).address.set(result.getAddress().toString());
                }
            }

            // Loading is hidden on both paths so the indicator never stays up.
            @Override
            public void onError(OCRError ocrError) {
                ((AddResidentViewModel) presenter).hideLoading();
                ToastUtils.showShort("识别失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ID card front picked from the gallery
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getPathFromUri(uri);
            recognizeIdCard("front",filePath);
        }
        // ID card back picked from the gallery
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getPathFromUri(uri);
            recognizeIdCard("back",filePath);
        }
        // ID card taken with the camera
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if(data != null){
                String contentType = data.getStringExtra("contentType");
                String filePath = FileHelper.getFileInFilesDir(getApplicationContext(), "id_card.jpg").getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recognizeIdCard("front",filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recognizeIdCard("back",filePath);
                    }
                }
            }
        }
        // Photo of the user holding the ID card
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            if(data != null){
                String contentType = data.getStringExtra("contentType");
                String filePath = FileHelper.getFileInFilesDir(getApplicationContext(), "hold_id_card.jpg").getAbsolutePath();
                LogUtils.dTag("HouseAddActivity", "REQUEST_CODE_CAMERA_HOLD_IDCARD,contentType = "+contentType+",filePath = "+filePath);
                if (!TextUtils.isEmpty(contentType)) {
                    if ("general".equals(contentType)){
                        ((ActivityHouseAddBinding) binding).ivIdCardFront.loadImage(filePath);
                        ((ActivityHouseAddBinding) binding).holdIdCardTipTv.setVisibility(View.GONE);
                        ((AddResidentViewModel) presenter).holdIdCardPath.set(filePath);
                    }
                }
            }
        }
    }

    /**
     * With no cursor, the Uri's own path is used. Otherwise the DATA column of the first row is
     * used. With no row or no such column it returns null, which recognizeIdCard reports as a
     * failure. The cursor is closed whenever it was opened.
     */
    private String getPathFromUri(Uri uri) {
        String filePath = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            if (cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx >= 0) {
                    filePath = cursor.getString(idx);
                }
            }
            cursor.close();
        }
        return filePath;
    }
}
