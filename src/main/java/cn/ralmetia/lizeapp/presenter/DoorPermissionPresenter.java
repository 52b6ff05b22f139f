/*
 * Runs a two-step check before a door device may be opened: first the current user's control
 * record in the current community, then the server's checkTimeOut answer for the device. Results
 * go to the PermissionListener given at construction, alongside short toasts, and the KeyDevice
 * given there is the one checked once the first step passes. checkDevicePermission can also be
 * called on its own to check any device without the user step. Both requests subscribe on the io
 * scheduler and deliver on the main thread.
 */
package cn.ralmetia.lizeapp.presenter;

import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.bean.VillageControl;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DoorPermissionPresenter {

    public DoorPermissionPresenter(KeyDevice keyDevice, PermissionListener listener) {
        this.keyDevice = keyDevice;
        this.model = App.getInstance2().getAppComponent().getManageAppApi();
        this.listener = listener;
    }

    /**
     * The device passed to checkDevicePermission after the user's control record passes.
     */
    private KeyDevice keyDevice;

    private ManageAppApi model;
    PermissionListener listener;

    /**
     * Returns without calling the listener when there is no user or community in the session, or
     * when either id is empty.
     */
    public void checkOpenStatus() {
        final LoginInfoResult.UserBean user = UserSession.getUser();
        Community community = UserSession.getCommunity();
        if (user == null) {
            return;
        }
        String uId = user.getId();
        if (community == null) {
            return;
        }
        String vId = community.getId();
        LogUtils.dTag("CheckCommunityAndDevicePermissionPresenter", "isHasOpenStatus() uId = " + uId + ",vId = " + vId);
        if (TextUtils.isEmpty(uId) || TextUtils.isEmpty(vId)) {
            return;
        }
        Observable<JsonMsg<VillageControl>> observable = model.getUserVillageControl(uId, vId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<VillageControl>>(new ResultCallBack<JsonMsg<VillageControl>>() {
                    @Override
                    public void onSuccess(JsonMsg<VillageControl> control) {
                        // This local shadows the API field of the same name; only the response
                        // data is used from here on.
                        VillageControl model = null;
                        // A null response or null data is reported to the listener with code 0.
                        if (control == null || control.getData() == null) {
                            listener.notifyError2(0, "无数据");
                            return;
                        } else {
                            model = control.getData();
                        }
                        // A pass moves on to the device check, using the device stored by the
                        // constructor.
                        if (hasDoorPermission(model)) {
                            checkDevicePermission(keyDevice);
                        } else {
                            listener.notifyError2(0, "无开门权限");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.dTag("CheckCommunityAndDevicePermissionPresenter", "getUser_all_has_village_all() onFailure() code = " + code + ",msg = " + msg);
                        if (listener != null) {
                            listener.notifyError2(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Only status 5 denies, and it also shows a toast, so a denial leads to both this toast and
     * the listener error. A null model or any other status returns true; for example, status 5
     * gives false and status 1 gives true.
     */
    public static boolean hasDoorPermission(VillageControl model) {
        if (model != null && model.getStatus() == 5) {
            ToastUtils.showShort("无开门权限");
            return false;
        }
        return true;
    }

    /**
     * 检验设备是否有权限开门
     */
    public void checkDevicePermission(final KeyDevice keyDevice) {
        // The device's own number is used first, and the device unit's number is used when it is
        // empty.
        String deviceNo = keyDevice.getDevice_no();
        if (TextUtils.isEmpty(deviceNo)) {
            deviceNo = keyDevice.getDevice_unit().getDevice_no();
        }
        // When both numbers are empty, only a toast is shown and the listener is not called.
        if (TextUtils.isEmpty(deviceNo)) {
            ToastUtils.showShort("设备号为空");
            return;
        }
        String villageAllId = keyDevice.getVillage_all_id();
        Observable<JsonMsg<String>> observable = model.checkTimeOut(deviceNo, villageAllId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<String>>(new ResultCallBack<JsonMsg<String>>() {
                    @Override
                    public void onSuccess(JsonMsg<String> model) {
                        LogUtils.dTag("CheckCommunityAndDevicePermissionPresenter", "checkDevicePermissionTimeOut() model = " + model);
                        // Total 1 grants permission to the listener. Total 0 shows the server's
                        // message in a toast and also reports it as an error with code 0. A null
                        // response or any other total makes no callback.
                        if (model != null && model.getTotal() == 1) {
                            //有权限
                            if (listener != null) {
                                listener.notifyPermission(keyDevice, true);
                            }
                        } else if (model != null && model.getTotal() == 0) {
                            //无权限
                            ToastUtils.showShort(model.getData());
                            listener.notifyError2(0, model.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.dTag("CheckCommunityAndDevicePermissionPresenter", "checkDevicePermissionTimeOut() onFailure() code = " + code + ",msg " + msg);
                        if (listener != null) {
                            listener.notifyError2(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

}
