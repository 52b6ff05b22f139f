/*
 * Shows the order confirmation for an agency charge. The car info arrives serialized under
 * "key_data". A PayInfoBean is built from it with the app's village id, plate, card type and
 * charge. The user picks WeChat or Alipay, and the confirm button passes the bean and the pay mode
 * on to PayWebActivity, then closes this screen.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityAgencyChargeOrderBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.AgencyChargeCarInfo;
import com.ralmetia.commmodule.bean.PayInfoBean;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.AuthUtils;

/**
 * 确认订单
 */
public class AgencyChargeOrderActivity extends BaseActivity {

    /**
     * Kept so the anonymous listeners can navigate from, and finish, this activity.
     */
    private Activity activity;
    private AgencyChargeCarInfo chargeCarInfo;
    private PayInfoBean payInfo;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityAgencyChargeOrderBinding) this.binding).setViewModel((AgencyChargeViewModel) this.presenter);
        // payInfo is only built when extras exist; initViews reads chargeCarInfo afterwards.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            chargeCarInfo = (AgencyChargeCarInfo) bundle.getSerializable("key_data");
            payInfo = new PayInfoBean();
            payInfo.setVillage_id(App.getInstance().getVillageId());
            payInfo.setPlate(chargeCarInfo.getPlate());
            payInfo.setOrder_type(chargeCarInfo.getiCardType());
            payInfo.setAmount(chargeCarInfo.getCharge());
        }
        activity = this;
        this.initViews();
    }

    protected AgencyChargeViewModel newPresenter() {
        return new AgencyChargeViewModel(this);
    }

    private void initViews() {
        ((ActivityAgencyChargeOrderBinding) this.binding).amountText.setText(String.valueOf(chargeCarInfo.getCharge()));
        ((ActivityAgencyChargeOrderBinding) this.binding).visitorNameText.setText(chargeCarInfo.getName());
        ((ActivityAgencyChargeOrderBinding) this.binding).carNoText.setText(chargeCarInfo.getPlate());
        ((ActivityAgencyChargeOrderBinding) this.binding).phoneNoText.setText(chargeCarInfo.getPhone());
        ((ActivityAgencyChargeOrderBinding) this.binding).startTimeText.setText(chargeCarInfo.getTimeIn());
        // longTime is in minutes and formatDuration takes seconds: "90" gives 5400. A non-numeric
        // or missing value leaves 0.
        long temTime = 0;
        try{
            // minutes to seconds
            temTime = (long) (Long.parseLong(chargeCarInfo.getLongTime()) * 60);
        }catch (Exception e){

        }

        ((ActivityAgencyChargeOrderBinding) this.binding).allTimeText.setText(AuthUtils.formatDuration(temTime));
        ((ActivityAgencyChargeOrderBinding) this.binding).wechatPayCheckBox.setChecked(true);
        ((ActivityAgencyChargeOrderBinding) this.binding).aliPayCheckBox.setChecked(false);
        ((ActivityAgencyChargeOrderBinding) this.binding).wechatPayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((ActivityAgencyChargeOrderBinding) binding).aliPayCheckBox.setChecked(false);
                }
            }
        });
        ((ActivityAgencyChargeOrderBinding) this.binding).aliPayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((ActivityAgencyChargeOrderBinding) binding).wechatPayCheckBox.setChecked(false);
                }
            }
        });
        ((ActivityAgencyChargeOrderBinding) this.binding).confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_data", payInfo);
                // Pay mode 0 means WeChat and 1 means Alipay. With neither checked, a toast is
                // shown and the screen stays open.
                if (((ActivityAgencyChargeOrderBinding) binding).wechatPayCheckBox.isChecked()) {
                    bundle.putInt("key_pay_mode", 0);
                } else if (((ActivityAgencyChargeOrderBinding) binding).aliPayCheckBox.isChecked()) {
                    bundle.putInt("key_pay_mode", 1);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_pay_mode));
                    return;
                }
                // The order screen finishes after launching payment, so going back from payment
                // skips it.
                ActivityNavigator.startActivity(activity, PayWebActivity.class,bundle);
                activity.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_charge_order;
    }
}
