/*
 * Service tab presenter: opens the notice, report, month-card renewal and agency-charge screens,
 * and inherits the community picker and name from CommunityViewModel.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.ui.month_card.AgencyChargeActivity;
import cn.ralmetia.lizeapp.ui.month_card.MonthCardRenewalActivity;
import cn.ralmetia.lizeapp.ui.notice.NoticeActivity;
import cn.ralmetia.lizeapp.ui.suggest.ReportActivity;

import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class ServiceViewModel extends CommunityViewModel {

    /**
     * Public field for the screen's app content; nothing in this class reads or writes it.
     */
    public AppContent appContent;

    public ServiceViewModel(AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Like CommunityViewModel, returns no toolbar config; only HomeViewModel builds one.
     */
    @Override
    protected ToolbarConfig createModel() {
        return null;
    }

    public void openNotice() {
        ActivityNavigator.startActivity(this.activity, NoticeActivity.class);
    }

    public void openReport() {
        ActivityNavigator.startActivity(this.activity, ReportActivity.class);
    }

    public void openMonthCardRenewal() {
        ActivityNavigator.startActivity(this.activity, MonthCardRenewalActivity.class);
    }

    public void openAgencyCharge() {
        ActivityNavigator.startActivity(this.activity, AgencyChargeActivity.class);
    }
}
