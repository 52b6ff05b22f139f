/*
 * Model for the cashier screen: it sets a fixed literal toolbar title and, through openPayWeb(),
 * passes the caller's payment bundle on to PayWebActivity.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.presenter.ActivityPresenter;
import cn.ralmetia.lizeapp.presenter.ActivityView;

import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class CashierViewModel extends BasePresenter
        implements ActivityView {
    private ActivityPresenter cashierPresenter;
    public CashierViewModel(AppCompatActivity activity) {
        super(activity);
        this.cashierPresenter = new ActivityPresenter(activity, this);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig config = new ToolbarConfig(activity,
                "收银台",
                true);
        return config;
    }

    public void openPayWeb(Bundle cashData) {
        // The cashier activity finishes right after starting the pay page, so pressing back on
        // that page does not return to the cashier.
        ActivityNavigator.startActivity(activity, PayWebActivity.class, cashData);
        activity.finish();
    }
}
