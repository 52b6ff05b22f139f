/*
 * Password-reset screen that binds ForgetPresenter as the view model and listens on the EventBus
 * for countdown ticks tagged "inverse_num". Each tick becomes the send-code button's label and
 * enabled state, both held by the presenter.
 */
package cn.ralmetia.lizeapp.ui.forget;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityForgetBinding;

import com.jaeger.library.StatusBarUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding, ForgetPresenter> {

    @Override
    protected ForgetPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ticks that arrive after the screen is
        // destroyed are not delivered to it.
        EventBus.getDefault().register(this);
        binding.setViewModel(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucent(this);
    }

    protected ForgetPresenter buildPresenter() {
        return new ForgetPresenter(this);
    }

    @Subscriber(tag = "inverse_num")
    public void getNum(int num) {
        // A non-negative value shows a countdown, for example 42 gives "42秒" with the button
        // disabled. Any negative value restores the initial label and re-enables the button,
        // matching ForgetPresenter's constructor.
        if (num >= 0) {
            presenter.enabled.set(false);
            presenter.codeText.set(num + "秒");
        } else {
            presenter.enabled.set(true);
            presenter.codeText.set("发送验证码");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }
}
