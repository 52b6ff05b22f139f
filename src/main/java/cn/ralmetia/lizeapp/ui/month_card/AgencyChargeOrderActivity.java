package cn.ralmetia.lizeapp.ui.month_card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.PayConfirmBinding;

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
     * Held so the anonymous click listener can start the payment screen and finish this one.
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
        ((PayConfirmBinding) this.binding).setViewModel((AgencyChargeViewModel) this.presenter);
        // Reads the car under "key_data" and builds the order from it: village id, plate, card
        // type as the order type, and charge as the amount.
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
        ((PayConfirmBinding) this.binding).amountText.setText(String.valueOf(chargeCarInfo.getCharge()));
        ((PayConfirmBinding) this.binding).visitorNameText.setText(chargeCarInfo.getName());
        ((PayConfirmBinding) this.binding).carNoText.setText(chargeCarInfo.getPlate());
        ((PayConfirmBinding) this.binding).phoneNoText.setText(chargeCarInfo.getPhone());
        ((PayConfirmBinding) this.binding).startTimeText.setText(chargeCarInfo.getTimeIn());
        // Stays 0 when the duration is missing or not a number. For example, "90" minutes becomes
        // 5400 seconds.
        long temTime = 0;
        // A parse failure is swallowed, so the screen still shows a zero duration instead of
        // failing.
        try{
            // minutes to seconds
            temTime = (long) (Long.parseLong(chargeCarInfo.getLongTime()) * 60);
        }catch (Exception e){

        }

        ((PayConfirmBinding) this.binding).allTimeText.setText(AuthUtils.formatDuration(temTime));
        ((PayConfirmBinding) this.binding).wechatPayCheckBox.setChecked(true);
        ((PayConfirmBinding) this.binding).aliPayCheckBox.setChecked(false);
        ((PayConfirmBinding) this.binding).wechatPayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The two checkboxes act as a radio pair: checking one unchecks the other. Unchecking
            // one leaves both clear, which the confirm handler rejects.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((PayConfirmBinding) binding).aliPayCheckBox.setChecked(false);
                }
            }
        });
        ((PayConfirmBinding) this.binding).aliPayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((PayConfirmBinding) binding).wechatPayCheckBox.setChecked(false);
                }
            }
        });
        ((PayConfirmBinding) this.binding).confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay mode 0 is WeChat and 1 is Alipay. With neither checked, a toast is shown and
                // the screen stays.
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_data", payInfo);
                if (((PayConfirmBinding) binding).wechatPayCheckBox.isChecked()) {
                    bundle.putInt("key_pay_mode", 0);
                } else if (((PayConfirmBinding) binding).aliPayCheckBox.isChecked()) {
                    bundle.putInt("key_pay_mode", 1);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_pay_mode));
                    return;
                }
                ActivityNavigator.startActivity(activity, PayWebActivity.class,bundle);
                // Finished here, so going back from the payment page does not return to this
                // order.
                activity.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_charge_order;
    }
}
