/*
 * Shows the result of one payment order. onCreate takes the order id and pay type from the intent,
 * registers with EventBus and asks OrderDetailViewModel to load the detail. Pull-to-refresh sends
 * the same request again. The reply comes back as an OrderDetailBean posted under the tag
 * "tag_event_bus_order_detail_bean"; getOrderDetailSuccess ends the refresh and fills the views
 * from it. onDestroy undoes the registration made in onCreate.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.ActivityOrderDetailBinding;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;

import com.ralmetia.commmodule.bean.OrderDetailBean;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private Activity activity;

    private String orderId;
    private String payType;

    @Override
    protected BasePresenter createPresenter() {
        // onCreate and initView cast presenter to OrderDetailViewModel, so newPresenter must keep
        // returning that type.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityOrderDetailBinding) binding).setViewModel((OrderDetailViewModel) presenter);
        // Registration happens before initView sends the first load, so a reply posted under the
        // tag can reach getOrderDetailSuccess.
        EventBus.getDefault().register(this);
        activity = this;

        // Either extra may be null. Both are passed unchanged to every load, including each
        // refresh.
        orderId = getIntent().getStringExtra("orderId");
        payType = getIntent().getStringExtra("payType");
        initView();
    }

    protected OrderDetailViewModel newPresenter() {
        return new OrderDetailViewModel(this);
    }

    private void initView() {
        ((ActivityOrderDetailBinding) binding).smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        ((ActivityOrderDetailBinding) binding).smartRefreshLayout.setEnableLoadMore(false);
        ((ActivityOrderDetailBinding) binding).smartRefreshLayout.setEnableRefresh(true);

        ((ActivityOrderDetailBinding) binding).confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((OrderDetailViewModel) presenter).loadOrderDetail(orderId, payType);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((OrderDetailViewModel) presenter).loadOrderDetail(orderId, payType);
    }

    /**
     * EventBus finds this private method by its annotation and delivers only events posted with
     * this exact tag and an OrderDetailBean argument.
     */
    @Subscriber(tag = "tag_event_bus_order_detail_bean")
    private void getOrderDetailSuccess(OrderDetailBean bean) {

        ((ActivityOrderDetailBinding) binding).smartRefreshLayout.finishRefresh();
        if (bean != null) {
            // Pay type "1" shows WeChat and "2" shows Alipay. Any other code leaves the label
            // empty.
            String payMode = "";
            // 支付方式

            if (TextUtils.equals(bean.getPayType(), "1")) {
                payMode = "微信";
            } else if (TextUtils.equals(bean.getPayType(), "2")) {
                payMode = "支付宝";
            }
            ((ActivityOrderDetailBinding) binding).payModeTv.setText(payMode);

            // This local shadows the payType field and holds the order-type label. "0" (agent
            // payment) shows the leaving-the-car-park tip, "1" (stored-value card top-up) and "2"
            // (monthly card renewal) hide it. Any other code gives an empty label and leaves the
            // tip's visibility unchanged.
            String payType = "";

            if (TextUtils.equals(bean.getOrderType(), "0")) {
                payType = "代客缴费";
                ((ActivityOrderDetailBinding) binding).outParkTipTv.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(bean.getOrderType(), "1")) {
                payType = "储值卡充值";
                ((ActivityOrderDetailBinding) binding).outParkTipTv.setVisibility(View.GONE);
            } else if (TextUtils.equals(bean.getOrderType(), "2")) {
                payType = "月卡续费";
                ((ActivityOrderDetailBinding) binding).outParkTipTv.setVisibility(View.GONE);
            }
            ((ActivityOrderDetailBinding) binding).payTypeTv.setText(payType);

            long payTime = bean.getCreateTime();

            // createTime is read as epoch milliseconds and formatted in the device's default time
            // zone. For example, 0 becomes "1970-01-01 08:00:00" on a UTC+8 device.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(payTime);
            ((ActivityOrderDetailBinding) binding).payTimeTv.setText(date);
            ((ActivityOrderDetailBinding) binding).payOrderIdTv.setText(bean.getTranNo());
            ((ActivityOrderDetailBinding) binding).merchantOrderIdTv.setText(bean.getOutTradeNo());

            // Status "0" shows a red failure text and hides the status and order block. Status "1"
            // shows the amount in black with a "paid" label. Any other status leaves these views
            // as they were.
            if (TextUtils.equals(bean.getStatus(), "0")) {
                ((ActivityOrderDetailBinding) binding).amountTv.setText("支付失败");
                ((ActivityOrderDetailBinding) binding).amountTv.setTextColor(activity.getResources().getColor(R.color.red));

                ((ActivityOrderDetailBinding) binding).orderStatusTv.setVisibility(View.GONE);
                ((ActivityOrderDetailBinding) binding).orderContainerLl.setVisibility(View.GONE);

            } else if (TextUtils.equals(bean.getStatus(), "1")) {
                ((ActivityOrderDetailBinding) binding).amountTv.setText(String.valueOf(bean.getAmount()));
                ((ActivityOrderDetailBinding) binding).amountTv.setTextColor(activity.getResources().getColor(R.color.black));
                ((ActivityOrderDetailBinding) binding).orderStatusTv.setVisibility(View.VISIBLE);
                ((ActivityOrderDetailBinding) binding).orderStatusTv.setText("已支付");

                ((ActivityOrderDetailBinding) binding).orderContainerLl.setVisibility(View.VISIBLE);
            }

        } else {
            ((ActivityOrderDetailBinding) binding).amountTv.setText("支付失败");
            ((ActivityOrderDetailBinding) binding).amountTv.setTextColor(activity.getResources().getColor(R.color.red));

            ((ActivityOrderDetailBinding) binding).orderStatusTv.setVisibility(View.GONE);
            ((ActivityOrderDetailBinding) binding).orderContainerLl.setVisibility(View.GONE);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_video, menu);
        // Reuses the shared menu resource and retitles its nav_home item to "all records".
        menu.findItem(R.id.nav_home).setTitle("全部记录");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            // Opens the full record list and finishes this screen, so Back does not return to it.
            // true is returned for every item.
            ActivityNavigator.startActivity(activity, PurchaseRecordActivity.class);
            activity.finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no further bean events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

}
