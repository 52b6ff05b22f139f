/*
 * Holds the data-bound fields for the 我的 page and opens its sub-screens. It loads the user profile
 * from the local repository into the profile fields. The first month card comes back through the
 * FirstMonthCardView callbacks, which fill the card fields by card type. The activity passed to
 * the constructor is used to read string resources and as the start point for every navigation.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.presenter.FirstMonthCardPresenter;
import cn.ralmetia.lizeapp.presenter.FirstMonthCardView;
import cn.ralmetia.lizeapp.ui.about.AboutActivity;
import cn.ralmetia.lizeapp.ui.call.CallTurnActivity;
import cn.ralmetia.lizeapp.ui.door_admin.DoorAdminActivity;
import cn.ralmetia.lizeapp.ui.login.LogoutHelper;
import cn.ralmetia.lizeapp.ui.month_card.CarManageActivity;
import cn.ralmetia.lizeapp.ui.month_card.PurchaseRecordActivity;
import cn.ralmetia.lizeapp.ui.setting.SettingActivity;
import cn.ralmetia.lizeapp.ui.suggest.SuggestActivity;
import cn.ralmetia.lizeapp.ui.userinfo.UserInfoActivity;

import com.ralmetia.commmodule.bean.FirstMonthCardInfo;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserInfo;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.List;

/**
 * View model for the 我的 page. It exposes the user profile and first month card fields for data
 * binding, and receives the card lookup result as a FirstMonthCardView.
 */
public class MeViewModel extends CommunityViewModel implements FirstMonthCardView {


    /**
     * Only replaced when the loaded head image is non-null and differs from the current value, so
     * a missing image keeps the previous one.
     */
    public final ObservableField<String> headImage = new ObservableField <>();

    public final ObservableField<String> userName = new ObservableField <>();

    public final ObservableField<String> userPhone = new ObservableField <>();

    /**
     * Shows the raw card type string from the lookup, or "--" when no known card is shown.
     */
    public final ObservableField<String> cardType = new ObservableField <>();

    /**
     * Holds the value shown under cardValueLabel: an end time, the "forever" text, a charge amount
     * or "0.00", depending on the card type.
     */
    public final ObservableField<String> cardExpiry = new ObservableField <>();

    /**
     * Label paired with cardExpiry, switching between the balance caption and the end-time
     * caption.
     */
    public final ObservableField<String> cardValueLabel = new ObservableField <>();

    /**
     * resetDisplay reads resources through this.activity, so it can only run after super(activity)
     * has stored it.
     */
    public MeViewModel(AppCompatActivity activity) {
        super(activity);
        initFields();
    }

    private void initFields() {
        resetDisplay();
    }

    /**
     * Placeholder state used at construction, when there is no card, when the info is null and
     * when the type is not recognised.
     */
    private void resetDisplay() {
        this.cardType.set("--");
        this.cardExpiry.set("--");
        this.cardValueLabel.set(this.activity.getResources().getString(R.string.month_car_balance));
    }

    /**
     * 刷新卡信息
     */
    public void fetchCardInfo() {
        // Builds a new presenter on each call; the result arrives later through
        // onFirstMonthCardLoaded or onNoCard, not as a return value.
        new FirstMonthCardPresenter(this.activity, this).getFirstMonthCard(App.getInstance().getAppComponent().getManageAppApi());
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig config = new ToolbarConfig(this.activity);
        return config;
    }

    /**
     * 跳转至设置
     */
    public void openSettings() {
        ActivityNavigator.startActivity(this.activity, SettingActivity.class);
    }

    /**
     * 注销当前账号
     */
    public void logout() {
        LogoutHelper.logout(this.activity, true);
    }

    public void openUserInfo() {
        ActivityNavigator.startActivity(this.activity, UserInfoActivity.class);
    }

    public void loadUserInfo(String userId) {
        // Completion and failure do nothing, so on error the profile fields keep whatever they
        // showed before.
        subscribe(localRepository.getUserInfo(userId), new SubscriberCallBack(new ResultCallBack () {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: the callback hands back an Object that is taken to be the
                // user-info message.
                onCommunitiesLoaded((JsonMsg<List<UserInfo>>) o);
            }

            public void onCommunitiesLoaded(JsonMsg<List<UserInfo>> msg) {
                // Only the first entry is used; an empty list leaves all profile fields unchanged.
                if (msg.getData().size() > 0) {
                    if (msg.getData().get(0).getUser_all() != null) {
                        if (msg.getData().get(0).getUser_all().getHead_image() != null && !msg.getData().get(0).getUser_all().getHead_image().equals(headImage.get())) {
                            headImage.set(msg.getData().get(0).getUser_all().getHead_image());
                        }
                        // Unlike the head image, name and phone are overwritten even when the
                        // loaded values are null.
                        userName.set(msg.getData().get(0).getUser_all().getName());
                        userPhone.set(msg.getData().get(0).getUser_all().getPhone());
                    }
                }
            }
        }));
    }

    /**
     * 开门管理
     */
    public void openDoorAdmin() {
        ActivityNavigator.startActivity(this.activity, DoorAdminActivity.class);
    }

    /**
     * 呼叫转移
     */
    public void openCallTurn() {
        ActivityNavigator.startActivity(this.activity, CallTurnActivity.class);
    }

    /**
     * 意见反馈
     */
    public void openSuggest() {
        ActivityNavigator.startActivity(this.activity, SuggestActivity.class);
    }

    /**
     * 关于
     */
    public void openAbout() {
        ActivityNavigator.startActivity(this.activity, AboutActivity.class);
    }

    /**
     * 缴费记录
     */
    public void openPurchaseRecords() {
        ActivityNavigator.startActivity(this.activity, PurchaseRecordActivity.class);
    }

    /**
     *车辆管理
     */
    public void openCarManage() {
        ActivityNavigator.startActivity(this.activity, CarManageActivity.class);
    }

    @Override
    public void onFirstMonthCardLoaded(FirstMonthCardInfo firstMonthCardInfo) {
        if (firstMonthCardInfo != null) {
            // Card types are matched against localised string resources, so the server's type text
            // must equal those strings. Example: a VIP card shows the forever text under the
            // end-time label.
            if (TextUtils.equals(firstMonthCardInfo.getiCardType(), this.activity.getResources().getString(R.string.vip_card))) {
                //VIP卡
                this.cardType.set(firstMonthCardInfo.getiCardType());
                this.cardExpiry.set(this.activity.getResources().getString(R.string.server_forever));
                this.cardValueLabel.set(this.activity.getResources().getString(R.string.end_time));
            } else if (TextUtils.equals(firstMonthCardInfo.getiCardType(), this.activity.getResources().getString(R.string.free_card))) {
                //免费卡
                this.cardType.set(firstMonthCardInfo.getiCardType());
                this.cardExpiry.set(firstMonthCardInfo.getEndTime());
                this.cardValueLabel.set(this.activity.getResources().getString(R.string.end_time));
            } else if (TextUtils.equals(firstMonthCardInfo.getiCardType(), this.activity.getResources().getString(R.string.store_value_card))) {
                //储值卡
                this.cardType.set(firstMonthCardInfo.getiCardType());
                // A stored-value card shows its charge as a balance rather than as a date.
                this.cardExpiry.set(firstMonthCardInfo.getCharge());
                this.cardValueLabel.set(this.activity.getResources().getString(R.string.month_car_balance));
            } else if (TextUtils.equals(firstMonthCardInfo.getiCardType(), this.activity.getResources().getString(R.string.month_card))) {
                //月卡
                this.cardType.set(firstMonthCardInfo.getiCardType());
                this.cardExpiry.set(firstMonthCardInfo.getEndTime());
                this.cardValueLabel.set(this.activity.getResources().getString(R.string.end_time));
            } else if (TextUtils.equals(firstMonthCardInfo.getiCardType(), this.activity.getResources().getString(R.string.temporary_card))) {
                //临时卡
                this.cardType.set(firstMonthCardInfo.getiCardType());
                // A temporary card always shows the fixed "0.00" under the balance label.
                this.cardExpiry.set("0.00");
                this.cardValueLabel.set(this.activity.getResources().getString(R.string.month_car_balance));
            } else {
                // Any type outside the five known strings falls back to the placeholders.
                resetDisplay();
            }
        } else {
            resetDisplay();
        }
    }

    @Override
    public void onNoCard() {
        resetDisplay();
    }

}
