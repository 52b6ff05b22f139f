/*
 * Drives month-card renewal. initialize() asks MonthCardPresenter for the user's month cards, and
 * renewCard() asks it for the balance of a chosen card. As the presenter's MonthCardView, this
 * class receives both answers. Card lists are posted on "tag_event_bus_month_card" and the float
 * from showBalance on "tag_event_bus_month_card_price". Every callback dismisses the shared
 * spinner when it exists.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.presenter.MonthCardPresenter;
import cn.ralmetia.lizeapp.presenter.MonthCardView;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.ralmetia.commmodule.bean.MonthCardInfo;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RenewalFeeViewModel extends BasePresenter
            implements MonthCardView {
    /**
     * Set only in initialize(); it stays null until that method has run.
     */
    MonthCardPresenter renewalPresenter;

    public RenewalFeeViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig config = new ToolbarConfig(activity,
                activity.getResources().getString(R.string.renewal_fee),
                true);
        return config;
    }

    public void initialize() {
        if(renewalPresenter==null){
            renewalPresenter = new MonthCardPresenter(activity, this);
        }
        if(remoteRepository==null){
            remoteRepository = App.getInstance2().getAppComponent().getManageAppApi();
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
        loadingDialog.showLoadingCancelable(false);

        renewalPresenter.loadMonthCards(remoteRepository);
    }

    public void renewCard(String monthCardId) {
        if(remoteRepository==null){
            remoteRepository = App.getInstance2().getAppComponent().getManageAppApi();
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
        loadingDialog.showLoadingCancelable(false);
        // Requires initialize() to have run first, because renewalPresenter is created only there.
        renewalPresenter.loadBalance(remoteRepository, monthCardId);
    }

    /**
     * Confirming closes both the dialog and the activity, so the user leaves a screen that has no
     * card to renew.
     */
    private void showNoCardDialog(String msg) {
        DialogUtil.DialogClickListener clickListener = new DialogUtil.DialogClickListener() {
            @Override
            public void onDialogClick(android.support.v7.app.AlertDialog dialog, View view) {
                dialog.dismiss();
                activity.finish();
            }
        };
        String title = activity.
                getResources().
                getString(R.string.tip);
        String content = activity.
                getResources().
                getString(R.string.user_do_no_handle_month_card);
        String confirm = activity.
                getResources().
                getString(R.string.confirm);
        DialogUtil.showDoubleButtonDialog(
                activity,
                clickListener,
                null,
                title,
                content,
                confirm,
                null);
    }

    /**
     * Same dialog layout as the no-card notice, but confirming only closes the dialog and the user
     * stays on the screen.
     */
    public void showFreeCardNotice() {
        DialogUtil.DialogClickListener clickListener = new DialogUtil.DialogClickListener() {
            @Override
            public void onDialogClick(android.support.v7.app.AlertDialog dialog, View view) {
                dialog.dismiss();
            }
        };
        String title = activity.
                getResources().
                getString(R.string.tip);
        String content = activity.
                getResources().
                getString(R.string.free_card_not_support_charge);
        String confirm = activity.
                getResources().
                getString(R.string.confirm);
        DialogUtil.showDoubleButtonDialog(
                activity,
                clickListener,
                null,
                title,
                content,
                confirm,
                null);
    }


    @Override
    public void showMonthCards(List<MonthCardInfo> cards) {
        if(loadingDialog!=null){
            loadingDialog.dismissLoading();
        }
        // A null list and an empty list are handled alike: the exit dialog is shown and an empty
        // list is still posted, so subscribers get a list either way.
        if(cards==null|| cards.size()==0){
            showNoCardDialog(activity.
                    getResources().
                    getString(R.string.no_month_card));
            cards = new ArrayList<>();
        }
        EventBus.getDefault().post(cards, "tag_event_bus_month_card");
    }

    @Override
    public void notifyError(int code, String msg) {
        if(loadingDialog!=null){
            loadingDialog.dismissLoading();
        }
        // Load errors post an empty list without showing the exit dialog, so the screen stays
        // open.
        EventBus.getDefault().post(new ArrayList<MonthCardInfo>(), "tag_event_bus_month_card");
    }

    @Override
    public void showBalance(float balance) {
        // The float is autoboxed to Float when posted, so subscribers on this tag receive a Float.
        EventBus.getDefault().post(balance, "tag_event_bus_month_card_price");
        if(loadingDialog!=null){
            loadingDialog.dismissLoading();
        }
    }

    @Override
    public void notifyRequestError(int code, String msg) {
        // A failed balance request only closes the spinner; nothing is posted, so price-tag
        // subscribers get no event.
        if(loadingDialog!=null){
            loadingDialog.dismissLoading();
        }
    }
}
