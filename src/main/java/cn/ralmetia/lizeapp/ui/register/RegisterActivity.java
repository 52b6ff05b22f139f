/*
 * Hosts the account registration form bound to RegisterViewModel and drives its send-code button
 * from countdown numbers that arrive on the EventBus tag "inverse_num". The activity registers
 * with the bus after the base onCreate and unregisters in onDestroy, so the presenter exists
 * whenever getNum runs.
 */
package cn.ralmetia.lizeapp.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityRegisterBinding;

import com.jaeger.library.StatusBarUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RegisterActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createViewModel();
    }

    /**
     * Launches the screen with no extras; the view model reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityRegisterBinding) binding).setViewModel((RegisterViewModel) presenter);
        // Register subscribers
        EventBus.getDefault().register(this);
    }

    protected RegisterViewModel createViewModel() {
        return new RegisterViewModel(this);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucent(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister subscribers
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "inverse_num")
    public void getNum(int num) {
        // A value of 0 or more locks the button and shows the remaining seconds, so 42 gives
        // "42秒". Any negative value unlocks it and restores the label that the view model
        // constructor set.
        if (num>=0) {
            ((RegisterViewModel) presenter).canSendCode.set(false);
            ((RegisterViewModel) presenter).sendCodeText.set(num+"秒");
        }else{
            ((RegisterViewModel) presenter).canSendCode.set(true);
            ((RegisterViewModel) presenter).sendCodeText.set("发送验证码");
        }
    }
}
