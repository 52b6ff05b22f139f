/*
 * Fetches one payment order's details and publishes them as an OrderDetailBean on the
 * "tag_event_bus_order_detail_bean" EventBus tag. loadOrderDetail() converts the order type string
 * to an int, shows a blocking spinner, calls getPayDetail on the IO scheduler and handles the
 * reply on the main thread. A successful reply with data posts that data. A failure, or a reply
 * without data, posts a new empty OrderDetailBean. Both paths dismiss the spinner before posting.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.bean.OrderDetailBean;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class OrderDetailViewModel extends BasePresenter {
    public OrderDetailViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig config = new ToolbarConfig(activity,
                activity.getResources().getString(R.string.order_detail),
                true);
        return config;
    }

    public void loadOrderDetail(String orderId, String orderType) {
        if(TextUtils.isEmpty(orderId)){
            orderId = "173";
            orderType = "1";
        }
        int type;
        // A non-numeric or null orderType falls back to 1: "abc" or null gives 1, while "2" gives
        // 2.
        try{
            type = Integer.parseInt(orderType);
        }catch(Exception e){
            type = 1;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
        loadingDialog.showLoadingCancelable(false);
        // The API is looked up from the app component on every call rather than kept in
        // remoteRepository.
        App
                .getInstance2()
                .getAppComponent()
                .getManageAppApi()
                .getPayDetail(type, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleOrderDetail((JsonMsg<OrderDetailBean>) o);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The dialog is dismissed before posting, so subscribers run with the
                        // spinner already closed.
                        if(loadingDialog!=null){
                            loadingDialog.dismissLoading();
                        }
                        OrderDetailBean message = new OrderDetailBean();
                        EventBus.getDefault().post(message, "tag_event_bus_order_detail_bean");
                    }

                    private void handleOrderDetail(JsonMsg<OrderDetailBean> model) {
                        // Logs the raw reply under this class's tag.
                        LogUtils.dTag("OrderDetailViewModel", "model = " + model);
                        if(loadingDialog!=null){
                            loadingDialog.dismissLoading();
                        }
                        OrderDetailBean message = new OrderDetailBean();
                        // Starts from an empty bean and replaces it only when data is present, so
                        // subscribers never receive null.
                        if(model!=null&&model.getData()!=null){
                            message = model.getData();
                        }
                        EventBus.getDefault().post(message, "tag_event_bus_order_detail_bean");
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
