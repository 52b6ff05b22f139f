/*
 * Hosts the notification sound picker, whose list, selection and save logic live in
 * VoicePresenter, bound here as the layout's view model. It stops any preview sound once the
 * screen is no longer visible.
 */
package cn.ralmetia.lizeapp.ui.setting.voice;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.ActivityVoiceBinding;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.utils.RingtonePlayer;

public class VoiceActivity extends BaseActivity{


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityVoiceBinding)binding).setViewModel((VoicePresenter)presenter);
    }

    protected VoicePresenter newPresenter(){
        return new VoicePresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without this, a ringtone started as a preview by VoicePresenter would keep playing after
        // leaving the screen.
        RingtonePlayer.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice;
    }
}
