/*
 * Connects to the video server with a given account after asking for phone-state and storage
 * permissions through RxPermissions. Connection state is shared with the App singleton. Its
 * connecting flag blocks a second connect attempt while one is in progress, and a reconnect is
 * scheduled right after connect is called.
 */
package cn.ralmetia.lizeapp.presenter;

import android.Manifest;
import android.app.Activity;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yzxtcp.UCSManager;

import org.simple.eventbus.EventBus;

public class VideoConnectPresenter {

    RxPermissions permissions;

    Activity activity;

    public VideoConnectPresenter(Activity activity){
        this.activity=activity;
        permissions = new RxPermissions(activity);
    }

    public void connectVideoServer(String account){
        // The lambda receives one combined result, which is true only when both permissions are
        // granted.
        permissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        boolean isConnect=UCSManager.isConnect();
                        // Connects only when UCSManager reports no live connection and App marks
                        // none in progress. Then it sets the flag, schedules a reconnect, and
                        // posts "start" to EventBus with the tag start_connect_ucs.
                        if (!isConnect&&!App.getInstance2().connecting) {
                            UCSManager.connect(account, App.getInstance2().loginListener);
                            App.getInstance2().connecting = true;
                            App.getInstance2().scheduleReconnect();
                            EventBus.getDefault().post("start","start_connect_ucs");
                        }
                    } else {
                    // When permission is denied, the user sees a toast and a permission dialog,
                    // and no connection is attempted.
                    ToastUtils.showShort("缺少读取手机状态权限,无法连接视频服务器");
                        DialogUtil.showPermissionDialog(activity);
                    }
                });
    }

}
