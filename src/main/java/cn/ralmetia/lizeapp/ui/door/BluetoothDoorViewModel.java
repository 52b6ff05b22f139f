/*
 * Extends the shared door list so that tapping a door leads to a Bluetooth screen for that device.
 * With checkExpiry set, the door's end time is checked locally before navigating. Without it, a
 * server permission check runs through openDevice, and notifyPermission navigates when permission
 * is granted. connectType, set by the caller, picks both the toolbar title and the activity that
 * is started.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.List;

public class BluetoothDoorViewModel extends BaseDoorViewModel {

    /**
     * Empty until setConnectType is called; any value other than the two known ones behaves like
     * connect_type_default.
     */
    private String connectType = "";
    private boolean checkExpiry;

    public BluetoothDoorViewModel(@NonNull AppCompatActivity context) {
        super(context);
        // Runs this class's own private initFields after the base one, so the base presenter and
        // dialog helper already exist when the listener is set.
        initFields();
    }

    private void initFields() {
        itemClickListener = new ValueCallback<KeyDetail>(){
            @Override
            public void accept(KeyDetail keyDetail) {
                if (checkExpiry) {
                    /*authorization expired*/
                    if (isExpired(keyDetail)) {
                        // The base click handler set selectedDetail to this same door just before,
                        // so the toast names the tapped door.
                        ToastUtils.showShort(selectedDetail.getMennane() + activity.getResources().getString(R.string.over_authorization_date));
                    } else {
                        openBluetoothDoor(keyDetail);
                    }
                } else {
                    // check the door permission first
                    loadingHelper.showLoadingCancelable(false);
                    // The non-cancelable dialog shown just above is closed in notifyPermission or
                    // notifyError2.
                    openDevice(keyDetail);
                }
            }
        };
    }

    public void setCheckExpiry(boolean checkExpiry) {
        this.checkExpiry = checkExpiry;
    }

    @Override
    protected ToolbarConfig createModel() {
        if (TextUtils.isEmpty(title)) {
            // Fixed fallback title used when no title was supplied.
            title = "蓝牙开门";
        }
        return new ToolbarConfig(activity, title, true);
    }

    @Override
    public void onDetailsLoaded(List<KeyDetail> details) {
        super.onDetailsLoaded(details);
        // With exactly one door the permission check starts at once, as if that door had been
        // tapped; with two or more doors the screen waits for a tap.
        if (details != null && details.size() == 1) {
            openDevice(details.get(0));
            loadingHelper.showLoadingCancelable(false);
        }
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
        // connect_type_check switches the title to device_check; every other value, including
        // empty, uses ble_open_door.
        if (TextUtils.equals(this.connectType, "connect_type_check")) {
            model.title.set(activity.getResources().getString(R.string.device_check));
        } else if (TextUtils.equals(this.connectType, "connect_type_default")) {
            model.title.set(activity.getResources().getString(R.string.ble_open_door));
        } else {
            model.title.set(activity.getResources().getString(R.string.ble_open_door));
        }
    }

    private void openBluetoothDoor(KeyDetail detail) {
        if (detail != null) {
            // Prefers the door's own device number and falls back to its device unit's number; if
            // both are empty only a toast is shown.
            String deviceNo = detail.getDevice_no();
            if (TextUtils.isEmpty(deviceNo)) {
                if (detail.getDevice_unit() != null) {
                    if (!TextUtils.isEmpty(detail.getDevice_unit().getDevice_no())) {
                        deviceNo = detail.getDevice_unit().getDevice_no();
                    }
                }
            }
            if (!TextUtils.isEmpty(deviceNo)) {
                Bundle bundle = new Bundle();
                // The device number is passed under key_detail. connect_type_check opens
                // BluetoothCmdActivity, and any other value opens BluetoothOpen2Activity.
                if (TextUtils.equals(connectType, "connect_type_check")) {
                    bundle.putString("key_detail", deviceNo);
                    ActivityNavigator.startActivity(activity, BluetoothCmdActivity.class, bundle);
                } else if (TextUtils.equals(connectType, "connect_type_default")) {
                    bundle.putString("key_detail", deviceNo);
                    ActivityNavigator.startActivity(activity, BluetoothOpen2Activity.class, bundle);
                } else {
                    bundle.putString("key_detail", deviceNo);
                    ActivityNavigator.startActivity(activity, BluetoothOpen2Activity.class, bundle);
                }
            } else {
                ToastUtils.showShort("设备号为空");
            }

        }
    }

    @Override
    public void notifyPermission(KeyDevice item, boolean hasPermission) {
        super.notifyPermission(item, hasPermission);
        // Closes the dialog opened by the click handler or by onDetailsLoaded, then navigates only
        // when permission is granted and a device was returned.
        loadingHelper.dismissLoading();
        if (hasPermission) {
            if (item != null) {
                openBluetoothDoor(item.translate2KeyDetail());
            }
        }
    }

    @Override
    public void notifyError2(int errorCode, String message) {
        super.notifyError2(errorCode, message);
        loadingHelper.dismissLoading();
    }
}
