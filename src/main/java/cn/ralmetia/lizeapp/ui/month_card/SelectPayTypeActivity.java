/*
 * Lets the user pick WeChat or Alipay for a monthly card payment. onCreate copies the intent
 * extras into a PayInfoBean and shows the amount and plate. The confirm button puts that bean and
 * a pay mode (0 WeChat, 1 Alipay) into a Bundle for CashierViewModel.openPayWeb. PayWebActivity
 * reads them under "key_data" and "key_pay_mode".
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.ActivitySelectPayTypeBinding;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.PayInfoBean;
import com.ralmetia.commmodule.utils.ActivityNavigator;

public class SelectPayTypeActivity extends BaseActivity {

    private Activity activity;

    private PayInfoBean payInfo;
    private String carNo;
    private String monthCardType;
    private String monthCardId;
    private String monthCount;
    private float payAmount;

    private Bundle extras;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivitySelectPayTypeBinding) binding).setViewModel((CashierViewModel) presenter);
        activity = this;

        extras = getIntent().getExtras();

        // Without extras payInfo stays null, and PayWebActivity then shows its missing-order
        // toast.
        if (extras != null) {
            // 车牌号
            carNo = extras.getString("key_car_no");
            monthCardType = extras.getString("month_card_type");
            monthCardId = extras.getString("key_month_card_id");
            monthCount = extras.getString("key_month_count");
            // getFloat returns 0 when the key is absent. PayWebActivity rejects that amount.
            payAmount = extras.getFloat("key_pay_amount");

            payInfo = new PayInfoBean();
            payInfo.setAmount(payAmount);
            payInfo.setMonth(monthCount);
            payInfo.setMonth_card_id(monthCardId);
            payInfo.setOrder_type(monthCardType);
            payInfo.setPlate(carNo);
            // The village id comes from the application, not the intent.
            payInfo.setVillage_id(App.getInstance2().getVillageId());

            ((ActivitySelectPayTypeBinding) binding).amountTv.setText(payAmount + "");
            ((ActivitySelectPayTypeBinding) binding).carNoTv.setText(carNo);
        }
        bindListeners();
    }

    private void bindListeners() {
        ((ActivitySelectPayTypeBinding) binding).wechatPayCb.setChecked(true);
        ((ActivitySelectPayTypeBinding) binding).aliPayCb.setChecked(false);

        ((ActivitySelectPayTypeBinding) binding).wechatPayCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((ActivitySelectPayTypeBinding) binding).aliPayCb.setChecked(false);
                }
            }
        });

        ((ActivitySelectPayTypeBinding) binding).aliPayCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((ActivitySelectPayTypeBinding) binding).wechatPayCb.setChecked(false);
                }
            }
        });

        ((ActivitySelectPayTypeBinding) binding).confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putSerializable("key_data", payInfo);

                // WeChat is tested first, so it wins if both boxes were ever checked.
                if (((ActivitySelectPayTypeBinding) binding).wechatPayCb.isChecked()) {
                    extras.putInt("key_pay_mode", 0);
                } else if (((ActivitySelectPayTypeBinding) binding).aliPayCb.isChecked()) {
                    extras.putInt("key_pay_mode", 1);
                } else {
                    if (TextUtils.equals("offical", "localTest")) {
                        ActivityNavigator.startActivity(activity, OrderDetailActivity.class);
                    }
                    // With neither box checked, the user only sees a toast and no payment page
                    // opens.
                    ToastUtils.showShort(getResources().getString(R.string.please_select_pay_mode));
                    return;
                }
                ((CashierViewModel) presenter).openPayWeb(extras);

            }
        });

    }
    protected CashierViewModel newPresenter() {
        return new CashierViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pay_type;
    }
}
