/*
 * Opens a door by scanning its QR code. After camera permission is granted, startQrCodeCapture
 * builds a bean holding the user id, each authorised device's number and end time, and the
 * creation time, then routes to the capture screen with it. The scan result comes back as a string
 * on an EventBus tag handled by onScanResult. onScanResult decrypts the string, reads device_no,
 * villageID and time from the JSON, and asks the view model to bind the device when the code is
 * under five minutes old. Every failure or cancel path ends the activity, except an empty user id
 * or an empty device list.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityScanQrcodeOpenBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.bean.UserOpenDoorQRCodeBean;
import com.ralmetia.commmodule.utils.AuthUtils;
import com.ralmetia.commmodule.utils.UserSession;
import com.ralmetia.commmodule.utils.crypto.CryptoUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ScanQRCodeOpenActivity extends BaseActivity<ActivityScanQrcodeOpenBinding, ScanQrCodeViewModel> {

    RxPermissions rxPermissions;

    @Override
    @NonNull
    protected ScanQrCodeViewModel createPresenter() {
        return new ScanQrCodeViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode_open;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
        // Registered before the permission request so the scan result posted later is received;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        requestCameraPermission();
    }

    private void startQrCodeCapture() {
        UserOpenDoorQRCodeBean content = new UserOpenDoorQRCodeBean();
        content.setType("1");
        // A missing user ends the screen, while an empty user id, missing AppContent or no devices
        // below only show a toast and leave the activity open.
        if (UserSession.getUser() == null) {
            ToastUtils.showShort("用户ID为空");
            this.finish();
            return;
        }
        String userId = UserSession.getUser().getId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("用户ID为空");
            return;
        }
        content.setUserCode(userId);
        List<UserOpenDoorQRCodeBean.KeyInfo> keyInfoList = new ArrayList<>();
        AppContent appContent = UserSession.getAppContent();
        if (appContent == null) {
            ToastUtils.showShort("授权设备为空");
            return;
        }
        List<KeyDevice> devices = appContent.getUser_has_device_unit();
        if (devices != null) {

            // Every device is copied, including ones already past their end time.
            for (KeyDevice item : devices) {
                UserOpenDoorQRCodeBean.KeyInfo keyInfo = new UserOpenDoorQRCodeBean.KeyInfo();
                keyInfo.setDeviceNo(item.getDevice_no());
                keyInfo.setEndTime(item.getEnd_time());
                keyInfoList.add(keyInfo);
            }
        }
        // Reached both when AppContent has no device list and when that list is empty.
        if (keyInfoList.size() == 0) {
            ToastUtils.showShort("授权设备为空");
            return;
        }
        content.setKeyInfoList(keyInfoList);
        // creation time of the QR code
        content.setCreateQrCodeTime(System.currentTimeMillis() + "");
        Gson gson = new Gson();
        // The JSON string is used only in the log lines; the bean itself is what is handed to the
        // route.
        String contents = gson.toJson(content);
        LogUtils.dTag(tag, "setArguments() content = " + contents);
        LogUtils.dTag(tag, "setArguments() content.length = " + contents.length());
        // The result is not returned here; it is posted later on scan_and_qr_event_tag.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/zxing/capture")
                .withObject("data", content)
                .navigation();
    }

    @Subscriber(tag = "scan_and_qr_event_tag")
    private void onScanResult(String str) {
        LogUtils.dTag(tag, "onScanResult() str = " + str);
        if (TextUtils.isEmpty(str)) {
            this.finish();
            return;
        }
        // cancel and failed are the capture screen's non-result answers, and both simply close
        // this screen.
        if (TextUtils.equals(str, "cancel") || TextUtils.equals(str, "failed")) {
            this.finish();
            return;
        }

        //解密
        str = CryptoUtil.decrypt(str, "YOUR_QR_AES_KEY_");
        // A null or empty decryption result skips parsing and is reported as an invalid code
        // below.
        LogUtils.dTag(tag, "after encode content = " + str);
        String deviceNo = "";
        String villiageId = "";
        String time = "";
        if (str != null && str.length() != 0) {
            try {
                // Each field is read only when present and not JSON null; a malformed string
                // leaves the fields empty, which also leads to the invalid-code branch.
                JSONObject jsonObject = new JSONObject(str);
                if (!jsonObject.isNull("device_no")) {
                    deviceNo = jsonObject.getString("device_no");
                }

                if (!jsonObject.isNull("villageID")) {
                    villiageId = jsonObject.getString("villageID");
                }

                if (!jsonObject.isNull("time")) {
                    time = jsonObject.getString("time");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both device number and time are required; villageID may be empty and is passed on as it
        // is.
        if (!TextUtils.isEmpty(deviceNo) && !TextUtils.isEmpty(time)) {
             /*check time*/
            long longTime = AuthUtils.parseTimeMillis(time);
            long currentTime = System.currentTimeMillis();
            long deltaTime = currentTime - longTime;
            LogUtils.dTag(tag, "time_long = = " + longTime + ",currentTime = " + currentTime + ",deltaTime = " + deltaTime);
            // the code is valid for 5 minutes
            if (deltaTime < 300000L) {
                // Example: a code stamped 120000 ms ago gives a deltaTime of 120000, below the
                // 300000 ms limit, so the device is bound; a code stamped 400000 ms ago is
                // rejected as expired. A time ahead of the clock gives a negative delta and also
                // passes.
                presenter.bindDevice(deviceNo,villiageId);
            } else {
                ToastUtils.showShort("二维码已过期");
                finish();
            }
        } else {
            ToastUtils.showShort("无效二维码");
            this.finish();
        }
    }

    /**
     * A granted permission starts the capture; a denial ends the screen.
     */
    private void requestCameraPermission() {
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        startQrCodeCapture();
                    } else {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
