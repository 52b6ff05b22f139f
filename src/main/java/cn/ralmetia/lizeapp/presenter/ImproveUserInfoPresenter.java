/*
 * Asks the server whether the signed-in user, identified by the id stored in SessionUtils, has to
 * complete a profile. When the answer is the string "1", it shows a toast and opens
 * PerfectUserInfoActivity through ActivityNavigator. Any other answer, and any failure, leave the
 * current screen unchanged.
 */
package cn.ralmetia.lizeapp.presenter;

import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.ui.door_admin.PerfectUserInfo.PerfectUserInfoActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.SessionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImproveUserInfoPresenter {

    ManageAppApi model;
    private ImproveUserInfoView view;

    public ImproveUserInfoPresenter(ImproveUserInfoView view) {
        this.view = view;
        model = App.getInstance2().getAppComponent().getManageAppApi();
    }

    public void getImproveUserInfoStatus2() {
        Observable<JsonMsg<String>> observable = model.improveUserInfoStatus(SessionUtils.getUserId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<String>>(new ResultCallBack<JsonMsg<String>>() {
                    @Override
                    public void onSuccess(JsonMsg<String> model) {
                        LogUtils.dTag("GetImproveUserInfoStatusPresenter", "getImproveUserInfoStatus() onSuccess() model = " + model);
                        // TextUtils.equals treats a null data field as not equal to "1", so null
                        // data causes no navigation.
                        if (TextUtils.equals("1", model.getData())) {
                            ToastUtils.showShort("请先完善个人信息");
                            ActivityNavigator.start(PerfectUserInfoActivity.class);
                        }
                    }

                    // A failure produces no toast, no navigation and no callback.
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
