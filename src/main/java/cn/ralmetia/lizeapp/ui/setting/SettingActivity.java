/*
 * Builds the settings screen and wires two switches by hand, outside data binding. The first
 * switch mirrors whether PushSettings.tags holds "openMessage"; when tapped, it swaps the open and
 * close tags locally and reapplies them. The second switch mirrors the message state saved in
 * SessionUtils; when tapped, it asks SettingViewModel to change that state on the server.
 */
package cn.ralmetia.lizeapp.ui.setting;

import android.os.Bundle;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivitySettingBinding;
import cn.ralmetia.lizeapp.push.PushSettings;
import cn.ralmetia.lizeapp.widgets.SwitchView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.utils.SessionUtils;

public class SettingActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivitySettingBinding) binding).setViewModel((SettingViewModel) presenter);
        // The casts assume that activity_setting declares both ids as SwitchView.
        final SwitchView switchView = (SwitchView) findViewById(R.id.switch1);
        final SwitchView switchView2 = (SwitchView) findViewById(R.id.switch2);
        if(PushSettings.tags.contains("openMessage")){
            switchView.setOpened(true);
        }else{
            switchView.setOpened(false);
        }
        // -1 marks the message switch as turned off
        if(SessionUtils.getMessageState()==-1){
            switchView2.setOpened(false);
            ((SettingViewModel) presenter).messageEnabled.set(false);
        }else{
            switchView2.setOpened(true);
            ((SettingViewModel) presenter).messageEnabled.set(true);
        }
        // Each click reads isOpened and sets the tags to match, removing the open tag whenever the
        // close tag is added and the reverse.
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchView.isOpened()) {
                    PushSettings.tags.add("openMessage");
                    PushSettings.tags.remove("closeMessage");
                    ToastUtils.showShort("打开消息通知");
                } else {
                    PushSettings.tags.remove("openMessage");
                    PushSettings.tags.add("closeMessage");
                    ToastUtils.showShort("关闭消息通知");
                }
                // Tag changes are reapplied through PushSettings after every click, whichever way
                // the switch went.
                PushSettings.applyTags(SettingActivity.this);
            }
        });
        switchView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first switch, nothing is saved locally here; messageEnabled and the
                // stored state change only after the server accepts the update.
                if (switchView2.isOpened()) {
                    ((SettingViewModel) presenter).updateMessageSwitch(true);
                } else {
                    ((SettingViewModel) presenter).updateMessageSwitch(false);
                }
            }
        });
    }

    protected SettingViewModel createViewModel() {
        return new SettingViewModel(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
