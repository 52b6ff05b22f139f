/*
 * Supplies only the toolbar for the agency-charge screen, titled from the agency_charge string,
 * with no data loading of its own.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

public class AgencyChargeViewModel extends BasePresenter {
    public AgencyChargeViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig config = new ToolbarConfig(activity,
                activity.getResources().getString(R.string.agency_charge),
                true);
        return config;
    }
}
