/*
 * Holds the reset form's observable fields and runs two requests: sending a verification code to
 * the phone, and resetting the password. Each action first validates the relevant fields; if a
 * check fails, it toasts that check's message and stops. It then subscribes to a localRepository
 * call. A successful code request starts InverseSerivce's countdown, and a successful reset closes
 * the screen.
 */
package cn.ralmetia.lizeapp.ui.forget;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.server.InverseSerivce;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.IdCardValidator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class ForgetPresenter extends BasePresenter {

    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> confirmPassword = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    /**
     * codeText and enabled drive the send-code button; ForgetActivity updates them from countdown
     * ticks.
     */
    public final ObservableField<String> codeText = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean();

    public ForgetPresenter(AppCompatActivity activity) {
        super(activity);
        // Starts enabled with the idle label, which is the same state ForgetActivity restores on a
        // negative tick.
        this.enabled.set(true);
        this.codeText.set("发送验证码");
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "重置密码", true);
    }

    /**
     * Rejects an empty phone first, so the mobile-format check only sees non-empty input.
     */
    private void checkPhone() throws IllegalArgumentException {
        String phone = this.phone.get();
        DateUtils.checkArgument(!TextUtils.isEmpty(phone), "电话号码不能为空");
        DateUtils.checkArgument(IdCardValidator.isMobile(phone), "请输入手机号码");
    }

    private void checkPasswords() throws IllegalArgumentException {
        String password = this.password.get();
        String confirmPassword = this.confirmPassword.get();
        DateUtils.checkArgument(!TextUtils.isEmpty(password), "密码不能为空");
        DateUtils.checkArgument(!TextUtils.isEmpty(confirmPassword), "密码不能为空");
        // equals is called on password, so the empty checks above must stay before it; for
        // example, "abc" and "abd" fail here.
        DateUtils.checkArgument(password.equals(confirmPassword), "两次输入密码不一致");
    }

    private void checkCode() throws IllegalArgumentException {
        DateUtils.checkArgument(!TextUtils.isEmpty(this.code.get()), "验证码不能为空");
    }

    public void onCodeClick() {
        try {
            checkPhone();
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }

        subscribeWithRetry(localRepository.sendVerifyCode(phone.get()), new SubscriberCallBack<>(new ResultCallBack<JsonMsg>() {
            @Override
            public void onSuccess(JsonMsg jsonMsg) {
                if (jsonMsg != null) {
                    InverseSerivce.startCountdownService(activity);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onCompleted() {

            }
        }), false);
    }

    /**
     * Validation runs in the order phone, passwords, code, so only the first problem is reported;
     * for example, an empty phone hides a password mismatch.
     */
    public void onSubmitClick() {
        try {
            checkPhone();
            checkPasswords();
            checkCode();
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }

        // Both password fields are sent, even though they were checked equal above.
        subscribeWithRetry(localRepository.resetPassword(phone.get(), code.get(), password.get(), confirmPassword.get()), new SubscriberCallBack<>(new ResultCallBack<JsonMsg>() {
            @Override
            public void onSuccess(JsonMsg jsonMsg) {
                // The screen stays open when the response body is null.
                if (jsonMsg != null) {
                    activity.finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onCompleted() {

            }
        }), false);
    }

}
