/*
 * Sends this device's push token to the server, tagged with the platform string "android". The API
 * object is taken once from the App singleton in the constructor, so the App instance must exist
 * before this presenter is built. Results are only logged, success through handleResult and
 * failure through onFailure, and there is no view to notify.
 */
package cn.ralmetia.lizeapp.presenter;

import cn.ralmetia.lizeapp.App;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PushTokenPresenter {
    private ManageAppApi model;
    public PushTokenPresenter(){
        model=App.getInstance2().getApiManager().getManageAppApi();
    }

    public void updatePushToken(String token){
        // The request runs on the io scheduler and its callbacks arrive on the main thread.
        model.updateDeviceToken(token,"android").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<>(new ResultCallBack<JsonMsg<Object>>() {
                    @Override
                    public void onSuccess(JsonMsg<Object> model) {
                        handleResult(model);
                    }


                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.dTag("UpdatePushTokenPresenter", "onFailure() code = "+code+",msg = "+msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Only writes a debug log of the server response and does nothing else with it.
     */
    void handleResult(JsonMsg<Object> model){
        LogUtils.dTag("UpdatePushTokenPresenter", "onSuccess() model = "+model);
    }
}
