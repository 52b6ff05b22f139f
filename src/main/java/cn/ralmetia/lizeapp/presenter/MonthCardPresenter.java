/*
 * Fetches the month-card renewal list and a one-month renewal amount for the current village
 * through ManageAppApi, and passes the results to a MonthCardView. Each load runs its request on
 * the RxJava io scheduler and delivers callbacks on the Android main thread, so the view is only
 * touched from the UI thread. Success goes to a private handler that unpacks the payload, while
 * failure goes straight to one of two view error methods. The view field is null-checked before
 * every call to it.
 */
package cn.ralmetia.lizeapp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;

import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.MonthCardInfo;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MonthCardPresenter {
    MonthCardView view;
    Activity activity;

    public MonthCardPresenter(Activity activity,MonthCardView view){
        this.activity=activity;
        this.view=view;
    }

    //获取月卡列表
    public void loadMonthCards(ManageAppApi model){
        // The village id is read from the App singleton at call time, so the list is for whichever
        // village is current when this method is invoked.
        model.listRenewals(App.getInstance2().getVillageId())
           .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<>(new ResultCallBack<JsonMsg<List<MonthCardInfo>>>() {
                    @Override
                    public void onSuccess(JsonMsg<List<MonthCardInfo>> listJsonMsg) {
                        handleMonthCards(listJsonMsg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(view !=null){
                            view.notifyError(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }

    //获取余额
    public  void loadBalance(ManageAppApi api,String itemId){
        // Failures here go to notifyRequestError rather than notifyError, which lets the view tell
        // a balance failure apart from a list failure.
        api.getRenewAmountOneMonth(App.getInstance2().getVillageId(),itemId)
           .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<>(new ResultCallBack<JsonMsg<String>>() {
                    @Override
                    public void onSuccess(JsonMsg<String> stringJsonMsg) {
                        handleBalance(stringJsonMsg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(view !=null){
                            view.notifyRequestError(code, msg);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    private void handleBalance(JsonMsg<String> model) {
        if(model!=null&&view !=null) {
            String balance=model.getData();
            // The amount stays 0 when the data string is empty or not a number. For example,
            // "12.5" gives 12.5f while "abc" leaves 0, and showBalance is still called in both
            // cases.
            float amount=0;
            if(!TextUtils.isEmpty(balance)){
                try{
                    amount=Float.parseFloat(balance);
                }catch (Exception e){
                }
            }
            view.showBalance(amount);
        }
    }

    private void handleMonthCards(JsonMsg<List<MonthCardInfo>> model) {
        if (view != null) {
            // The list is forwarded unchanged, so the view must cope with a null or empty list.
            List<MonthCardInfo> list = model.getData();
            view.showMonthCards(list);
        }
    }
}
