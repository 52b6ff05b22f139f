/*
 * Provides only the toolbar for the in-progress payment screen, with a fixed literal title and no
 * other state.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

public class PayingViewModel extends BasePresenter {
    public PayingViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig config = new ToolbarConfig(activity,
                "正在支付",
                true);
        return config;
    }
}
