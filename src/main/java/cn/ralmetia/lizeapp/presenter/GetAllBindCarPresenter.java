/*
 * Requests the cars bound in the app's current village and hands the list to a BindCarView, or
 * calls showBindCarError on failure without passing on the code or message. The request runs on
 * the io scheduler and reports on the main thread, skipping the view when it is null.
 */
package cn.ralmetia.lizeapp.presenter;

import android.app.Activity;

import cn.ralmetia.lizeapp.App;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.CarInfo;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetAllBindCarPresenter {

    Activity activity;
    BindCarView view;

    public GetAllBindCarPresenter(Activity activity, BindCarView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * A null API argument falls back to the instance from the app component.
     */
    public void getBindCar2(ManageAppApi model) {
        if (model == null) {
            model = App.getInstance2().getAppComponent().getManageAppApi();
        }
        Observable<JsonMsg<List<CarInfo>>> observable = model.getBindCars(App.getInstance2().getVillageId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<List<CarInfo>>>(new ResultCallBack<JsonMsg<List<CarInfo>>>() {
                    @Override
                    public void onSuccess(JsonMsg<List<CarInfo>> model) {
                        LogUtils.dTag("GetAllBindCarPresenter", "getBindCar() success model = " + model);
                        if (view != null) {
                            // The list returned by showBindCars is discarded here.
                            view.showBindCars(model.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.showBindCarError();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
