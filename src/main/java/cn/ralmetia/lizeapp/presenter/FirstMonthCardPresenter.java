/*
 * Fetches the first month card for the app's current village and passes it to a
 * FirstMonthCardView; any failure is reported as onNoCard rather than as an error. The API
 * instance is supplied on each call, and the request runs on the io scheduler with results on the
 * main thread.
 */
package cn.ralmetia.lizeapp.presenter;

import android.app.Activity;

import cn.ralmetia.lizeapp.App;

import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.FirstMonthCardInfo;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FirstMonthCardPresenter {

    Activity activity;
    FirstMonthCardView view;

    public FirstMonthCardPresenter(Activity activity, FirstMonthCardView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The village id is read from App at call time, so it follows the village currently selected.
     */
    public void getFirstMonthCard(ManageAppApi model) {
        Observable<JsonMsg<FirstMonthCardInfo>> observable = model.
                getFirstMonthCard(App.getInstance2().getVillageId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<FirstMonthCardInfo>>(new ResultCallBack<JsonMsg<FirstMonthCardInfo>>() {
                    @Override
                    public void onSuccess(JsonMsg<FirstMonthCardInfo> firstMonthCardInfo) {
                        if (view != null) {
                            // Only the data payload reaches the view, so the view receives
                            // whatever getData returns, null included.
                            view.onFirstMonthCardLoaded(firstMonthCardInfo.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            // A failure with any code or message is shown as having no card.
                            view.onNoCard();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
