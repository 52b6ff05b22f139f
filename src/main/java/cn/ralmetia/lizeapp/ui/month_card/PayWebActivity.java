/*
 * Runs a web payment, then polls for its result. initWebView builds the pay page address from the
 * configured host, the pay mode and the PayInfoBean sent by SelectPayTypeActivity, and loads it in
 * a WebView with JavaScript on. PayWebViewClient passes wallet deep links to other apps. When the
 * page reaches a result or return address, it reads the order id and pay type and queries
 * OrderDetailPresenter. The answer comes back in showOrderDetail2, which repeats the query through
 * PayHandler until the order is paid or the time window ends, then opens OrderDetailActivity. The
 * page can also open the detail itself through the JsBridge exposed as "android".
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.ActivityPayWebBinding;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.presenter.OrderDetailPresenter;
import cn.ralmetia.lizeapp.presenter.OrderDetailView;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.OrderDetailBean;
import com.ralmetia.commmodule.bean.PayInfoBean;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.SessionUtils;
import com.ralmetia.commmodule.utils.UrlUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：网页支付界面，支付后查询支付结果并打开订单详情
 */
public class PayWebActivity extends BaseActivity implements OrderDetailView {

    public Activity activity;
    /**
     * The activity as an OrderDetailView, kept so the inner client can hand it to
     * OrderDetailPresenter. Inside the client, "this" would be the client itself.
     */
    OrderDetailView presenter2;

    private String payUrl = "";
    /**
     * Sent as the Referer header on every navigation that is not a wallet link or a result page.
     */
    private String refererUrl = "http://acs.example";

    private PayInfoBean payInfo;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Holds the activity only weakly, so a queued delayed message does not keep it reachable. Once
     * the activity is collected, the message does nothing. Only what == 1 is handled, and it
     * reruns queryPayResult.
     */
    public static class PayHandler extends Handler {
        WeakReference<PayWebActivity> activityRef;

        public PayHandler(PayWebActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (activityRef.get() != null) {
                        activityRef.get().queryPayResult();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityPayWebBinding) binding).setViewModel((PayingViewModel) presenter);
        activity = this;
        presenter2 = this;
        // May be null if the caller sent no bean. initWebView then shows a toast instead of
        // loading a page.
        payInfo = (PayInfoBean) getIntent().getSerializableExtra("key_data");
        initWebView();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        ((ActivityPayWebBinding) binding).webView.getSettings().setJavaScriptEnabled(true);
        ((ActivityPayWebBinding) binding).webView.setWebViewClient(new PayWebViewClient());
        ((ActivityPayWebBinding) binding).webView.addJavascriptInterface(new JsBridge(), "android");
        ((ActivityPayWebBinding) binding).webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible with the current percentage until loading reports 100,
                // then it is hidden.
                if (newProgress == 100) {
                    ((ActivityPayWebBinding) binding).progressBar.setVisibility(View.GONE);
                } else {
                    ((ActivityPayWebBinding) binding).progressBar.setVisibility(View.VISIBLE);
                    ((ActivityPayWebBinding) binding).progressBar.setProgress(newProgress);
                }
            }
        });

        extras = getIntent().getExtras();

        // A missing extras bundle, or a missing key, both give 0, so the default is WeChat.
        int payMode = 0;
        if (extras != null) {
            payMode = extras.getInt("key_pay_mode");
        }

        if (payMode == 0) {
            //0为微信支付
            payUrl = "https://acs.example/manage_app/wecharpay_order";

        } else if (payMode == 1) {
            //1为支付宝支付
            payUrl = "https://acs.example/manage_app/alipay_order";
        }
        // The pay pages are the server's: the host setting takes the place of the fixed address.
        payUrl = payUrl.replace("https://acs.example", com.ralmetia.commmodule.BaseApplication.getInstance().getHostString());

        if (payInfo != null) {
            // A zero or negative amount closes the screen before any page is requested. The return
            // keeps the rest of the method from running on a finishing activity.
            if (payInfo.getAmount() <= 0) {
                ToastUtils.showShort("支付金额不能为0");
                finish();
                return;
            }
            // The query carries the session head and the PayInfoBean fields built in
            // SelectPayTypeActivity.
            payUrl += ("?app_head=" + SessionUtils.getAppHead() + "&order_type=" + payInfo.getOrder_type() + "&month_card_id="
                    + payInfo.getMonth_card_id() + "&amount=" + payInfo.getAmount() + "&month=" + payInfo.getMonth() + "&plate="
                    + payInfo.getPlate() + "&village_id=" + payInfo.getVillage_id());
            ((ActivityPayWebBinding) binding).webView.loadUrl(payUrl);
        } else {
            // Without order data the WebView stays empty and the activity stays open.
            ToastUtils.showShort(getResources().getString(R.string.order_info_is_null));
        }
    }

    protected PayingViewModel newPresenter() {
        return new PayingViewModel(this);
    }

    private class PayWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.dTag(tag, "url = " + url);

            // Wallet schemes are handed to an installed app through ACTION_VIEW. If no app handles
            // the link, startActivity throws, the exception is swallowed and the page stays as it
            // is.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));//url为支付跳转页面
                    startActivity(intent);
                } catch (Exception e) {
                }
            } else if (url.contains("manage_app/wecharpay_result?")) {
                // WeChat result page: the page is still shown, order_id and pay_type are read from
                // its query (empty string when absent), and startTime marks the start of the
                // five-second polling window.
                view.loadUrl(url);
                if (resultPresenter == null) {
                    resultPresenter = new OrderDetailPresenter(activity, presenter2);
                }
                orderId = UrlUtils.getParam(url, "order_id", "");
                payType = UrlUtils.getParam(url, "pay_type", "");
                if (loadingDialog == null) {
                    loadingDialog = new DialogUtil(activity);
                }
                // The dialog cannot be cancelled. It stays up until showOrderDetail2 or
                // showOrderDetailError dismisses it.
                loadingDialog.showLoadingMessageCancelable("正在获取支付结果...", false);
                startTime = System.currentTimeMillis();
                resultPresenter.loadOrderDetail(orderId, payType);
            } else if (url.contains("manage_app/alipay_return?")) {
                view.loadUrl(url);
                if (resultPresenter == null) {
                    resultPresenter = new OrderDetailPresenter(activity, presenter2);
                }
                orderId = UrlUtils.getParam(url, "out_trade_no", "");
                // Alipay return page: the order id comes from out_trade_no, and the pay type is
                // fixed to "2", the code OrderDetailActivity shows as Alipay.
                payType = "2";
                UrlUtils.getParam(url, "2", "");
                if (loadingDialog == null) {
                    loadingDialog = new DialogUtil(activity);
                }
                loadingDialog.showLoadingMessageCancelable("正在获取支付结果...", false);
                startTime = System.currentTimeMillis();
                resultPresenter.loadOrderDetail(orderId, payType);
            } else {
                // Any other address is loaded by the WebView with the Referer header.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", refererUrl);
                view.loadUrl(url, extraHeaders);
            }

            // Returning true for every URL stops the WebView from navigating by itself, so each
            // load goes through the branches above.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load instead of going on.
            handler.cancel();
        }
    }

    /**
     * 供网页JS调用，打开订单详情
     */
    public class JsBridge {

        /**
         * WebView calls this from its own background thread, not the main thread. It passes the
         * ids under the keys OrderDetailActivity reads, then closes the pay page.
         */
        @JavascriptInterface
        public void showOrderDetail(String orderId, String paywayType) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("payType", paywayType);
            ActivityNavigator.startActivity(activity, OrderDetailActivity.class, bundle);
            activity.finish();
        }

    }

    /**
     * Shared between the web client, which sets them on a result URL, and the polling callbacks,
     * which reuse them for every query.
     */
    private OrderDetailPresenter resultPresenter;
    private String orderId;
    private String payType;
    private long startTime;

    public void queryPayResult() {
        // Needs resultPresenter, which is created only when a result or return URL is seen.
        // PayHandler reaches this only after such a query has started.
        resultPresenter.loadOrderDetail(orderId, payType);
    }

    private DialogUtil loadingDialog;
    private Bundle extras;

    /**
     * Created on the first status "0" reply and reused for every later delay.
     */
    private PayHandler handler;

    /**
     * Status "0" within 5 s of startTime schedules another query 1 s later, so queries go out at
     * about 0, 1, 2, 3 and 4 s. After that the detail opens anyway to show the outcome, and status
     * "1" opens it at once. A null bean or another status stops polling and dismisses the dialog.
     */
    @Override
    public void showOrderDetail2(OrderDetailBean orderDetailBean) {
        if (orderDetailBean != null) {
            if (TextUtils.equals(orderDetailBean.getStatus(), "0")) {
                if (System.currentTimeMillis() - startTime < 5 * 1000L) {
                    if (handler == null) {
                        handler = new PayHandler(this);
                    }
                    handler.sendEmptyMessageDelayed(1, 1000L);
                } else {
                    loadingDialog.dismissLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("payType", payType);
                    bundle.putString("orderId", orderId);
                    // Uses the same bundle keys as the paid branch, so OrderDetailActivity can
                    // show the final state, for example the failure view for status "0".
                    ActivityNavigator.startActivity(activity, OrderDetailActivity.class, bundle);

                    finish();
                }
            } else if (TextUtils.equals(orderDetailBean.getStatus(), "1")) {
                loadingDialog.dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putString("payType", payType);
                bundle.putString("orderId", orderId);
                ActivityNavigator.startActivity(activity, OrderDetailActivity.class, bundle);
                finish();
            } else {
                loadingDialog.dismissLoading();
            }

        } else {
            loadingDialog.dismissLoading();
        }
    }

    @Override
    public void showOrderDetailError(int code, String message) {
        // A failed query only closes the dialog. Polling stops and the page stays open without a
        // retry.
        loadingDialog.dismissLoading();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_web;
    }


}
