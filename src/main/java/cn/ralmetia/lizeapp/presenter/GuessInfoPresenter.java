/*
 * Loads the owner list through listAllOwners and passes the whole response to a GuessInfoView, or
 * the failure code and message to its notifyError. The API comes from the app component at
 * construction; the request runs on the io scheduler and reports on the main thread, skipping the
 * view when it is null.
 */
package cn.ralmetia.lizeapp.presenter;

import cn.ralmetia.lizeapp.App;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GuessInfoPresenter {

    private GuessInfoView view;
    private ManageAppApi model;


    public GuessInfoPresenter(GuessInfoView view) {
        this.view = view;
        this.model = App.getInstance2().getAppComponent().getManageAppApi();
    }

    public void getGuessInfo2() {
        Observable<JsonMsg<UserInfo.UserAllBean>> observable = model.listAllOwners();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<UserInfo.UserAllBean>>(new ResultCallBack<JsonMsg<UserInfo.UserAllBean>>() {
                    @Override
                    public void onSuccess(JsonMsg<UserInfo.UserAllBean> data) {
                        LogUtils.dTag("GetGuessInfoPresenter", "getGuessInfo() model = " + data);
                        if (view != null) {
                            // The JsonMsg is passed without unwrapping, so the view handles a null
                            // data field itself.
                            view.onGuessInfoLoaded(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.notifyError(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
