/*
 * Backs the settings screen: it opens the account, voice and disturb screens, and sends the
 * message switch to the server through localRepository. A successful update is mirrored into
 * messageEnabled and into SessionUtils, which SettingActivity reads to set the switch the next
 * time it opens.
 */
package cn.ralmetia.lizeapp.ui.setting;

import android.databinding.ObservableBoolean;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.ui.setting.account.AccountActivity;
import cn.ralmetia.lizeapp.ui.setting.disturb.DisturbActivity;
import cn.ralmetia.lizeapp.ui.setting.voice.VoiceActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.SessionUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class SettingViewModel extends BasePresenter {

    public final ObservableBoolean messageEnabled = new ObservableBoolean();
    public final ObservableBoolean voiceEnabled = new ObservableBoolean();

    public SettingViewModel(AppCompatActivity activity) {
        super(activity);
    }
    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity,"设置",true);
    }

    public void openAccountSettings() {
        ActivityNavigator.startActivity(activity,AccountActivity.class);
    }

    public void openVoiceSettings(){
        ActivityNavigator.startActivity(activity,VoiceActivity.class);
    }

    public void openDisturbSettings(){
        ActivityNavigator.startActivity(activity,DisturbActivity.class);
    }

    public void updateMessageSwitch(final boolean enabled){
        // Formatting with "%s" leaves the string unchanged, so the request sends "1" for enabled
        // and "0" for disabled.
        String sexparam = String.format("%s",enabled?"1":"0");
        subscribe(localRepository.setMessageSwitch(sexparam), new SubscriberCallBack(new ResultCallBack<JsonMsg>() {
            @Override
            public void onSuccess(JsonMsg msg) {
                // Shows the server's message as a toast, then stores -1 for off and 0 for on;
                // failures are ignored, leaving both the field and the stored state as they were.
                ToastUtils.showShort(msg.getMessage());
                messageEnabled.set(enabled);
                if(enabled==false){
                    SessionUtils.setMessageState(-1);
                }else{
                    SessionUtils.setMessageState(0);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }));
    }
}
