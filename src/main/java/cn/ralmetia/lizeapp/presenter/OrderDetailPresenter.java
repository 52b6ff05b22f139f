/*
 * Loads one payment order's details and reports them to an OrderDetailView. loadOrderDetail checks
 * the id, turns the type string into an int, then calls getPayDetail on the shared ManageAppApi,
 * with the work on io threads and the callbacks on the main thread. Success flows through
 * handleOrderDetail to showOrderDetail2, and both an empty id and a request failure end in
 * showOrderDetailError.
 */
package cn.ralmetia.lizeapp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.bean.OrderDetailBean;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter {
    private OrderDetailView view;
    private Activity activity;

    public OrderDetailPresenter(Activity activity,OrderDetailView view){
        this.activity=activity;
        this.view=view;
    }

    //获取订单详情
    public void loadOrderDetail(String orderId,String orderType){
        // An empty or null id stops before any request is made, and the view gets code 35 with a
        // message saying the order id is empty.
        if (TextUtils.isEmpty(orderId)) {
          if(view!=null){
              view.showOrderDetailError(35,"订单id为空");
          }
          return;
        }
        // The type stays 1 when orderType is null or not an integer. For example, "2" gives 2, but
        // "" or "x" keeps 1.
        int type=1;
        try{
          type=Integer.parseInt(orderType);
        }catch (Exception e){

        }
        App.getInstance2().getApiManager().getManageAppApi().getPayDetail(type,orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<>(new ResultCallBack<JsonMsg<OrderDetailBean>>() {

                    @Override
                    public void onSuccess(JsonMsg<OrderDetailBean> msg) {
                        handleOrderDetail(msg);
                    }




                    @Override
                    public void onFailure(int code, String msg) {
                        if(view!=null) {
                            view.showOrderDetailError(code,msg);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Logs the whole response, then hands only its data to the view.
     */
    private void handleOrderDetail(JsonMsg<OrderDetailBean> model) {
        LogUtils.dTag("GetOrderDetailPresenter","model = "+model);
        if(view!=null){
            view.showOrderDetail2(model.getData());
        }
    }


}
