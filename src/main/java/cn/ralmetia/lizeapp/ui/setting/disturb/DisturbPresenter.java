/*
 * Holds the all-day and night do-not-disturb switches. They start from the logged-in user's stored
 * rest window and are saved through the repository on submit. After a successful save, submit
 * rewrites the push tag pairs to match both switches and syncs them. The constructor may also
 * change push tags when the stored window matches neither preset.
 */
package cn.ralmetia.lizeapp.ui.setting.disturb;

import android.databinding.ObservableBoolean;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.push.PushSettings;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

public class DisturbPresenter extends BasePresenter {

    /**
     * Both default to false and are only set true in the constructor; the layout can turn them off
     * only through disableNight and disableAllDay.
     */
    public final ObservableBoolean allDayEnabled = new ObservableBoolean();
    public final ObservableBoolean nightEnabled = new ObservableBoolean();

    public DisturbPresenter(AppCompatActivity activity) {
        super(activity);
        LoginInfoResult.UserBean user = UserSession.getUserInfo();
        // With no user info, both switches stay false and push tags are left untouched.
        if (user != null) {
            String restStart = user.getRest_start();
            String restEnd = user.getRest_end();
            // The window 20:00:00 to 06:00:00 is read as night mode only. Example: rest_start
            // "20:00:00" with rest_end "06:00:00" gives night true and all-day false.
            if ("20:00:00".equals(restStart) && "06:00:00".equals(restEnd)) {     //夜间免打扰
                allDayEnabled.set(false);
                nightEnabled.set(true);
            } else if ("00:00:01".equals(restStart) && "24:00:00".equals(restEnd)) {
                allDayEnabled.set(true);
                nightEnabled.set(false);
            } else {
                PushSettings.tags.add("closeDistubTagAll");
                PushSettings.tags.remove("openDistubTagAll");
                PushSettings.sync(activity);
            }
        }
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "免打扰", true);
    }

    /**
     * These handlers only clear a switch; nothing in this class turns one back on after
     * construction.
     */
    public void disableNight() {
        nightEnabled.set(false);
    }

    /**
     * 取消7*24
     */
    public void disableAllDay() {
        allDayEnabled.set(false);
    }

    public void submit() {
        // Only the all-day state goes to the server, as "1" for on and "2" for off. The night
        // switch affects nothing but the push tags below.
        subscribe2(localRepository.setAllDayDisturb(allDayEnabled.get() ? "1" : "2"), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((JsonMsg) o);
            }

            // For each pair, the tag matching the switch is added and its opposite removed.
            // Example: all-day off and night on leave closeDistubTagAll and openDistubTagNight.
            public void handleResult(JsonMsg msg) {
                ToastUtils.showShort(msg.getMessage());
                if (allDayEnabled.get()) {
                    PushSettings.tags.add("openDistubTagAll");
                    PushSettings.tags.remove("closeDistubTagAll");
                } else {
                    PushSettings.tags.add("closeDistubTagAll");
                    PushSettings.tags.remove("openDistubTagAll");
                }
                if (nightEnabled.get()) {
                    PushSettings.tags.add("openDistubTagNight");
                    PushSettings.tags.remove("closeDistubTagNight");
                } else {
                    PushSettings.tags.add("closeDistubTagNight");
                    PushSettings.tags.remove("openDistubTagNight");
                }
                // Tags are synced once, after both pairs are updated, and only when the request
                // succeeds.
                PushSettings.sync(activity);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        }));
    }
}
