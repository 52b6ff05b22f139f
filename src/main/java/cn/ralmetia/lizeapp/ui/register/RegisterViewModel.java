/*
 * Holds the registration form state and its two actions. sendVerifyCode checks only the phone
 * number, asks localRepository to send a code, and on a non-null reply starts InverseSerivce,
 * whose countdown RegisterActivity reflects in canSendCode and sendCodeText. register validates
 * every field, submits them, and on success closes the screen and posts the phone and password on
 * the EventBus tags "phone" and "pwd". Validation failures surface as a short toast of the failing
 * check's message.
 */
package cn.ralmetia.lizeapp.ui.register;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.server.InverseSerivce;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.IdCardValidator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import org.simple.eventbus.EventBus;

public class RegisterViewModel extends BasePresenter {

    public final ObservableBoolean agreementChecked = new ObservableBoolean();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> confirmPassword = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> sendCodeText = new ObservableField<>();
    public final ObservableBoolean canSendCode = new ObservableBoolean();

    /**
     * Starts with the send button enabled, its default label, and the agreement already ticked, so
     * a user who never touches the checkbox passes validateAgreement.
     */
    public RegisterViewModel(AppCompatActivity activity) {
        super(activity);
        canSendCode.set(true);
        sendCodeText.set("发送验证码");
        agreementChecked.set(true);
    }

    @Override
    protected ToolbarConfig createModel() {
        String title = activity.getResources().getString(R.string.create_account);
        return new ToolbarConfig(activity, title, true);
    }
    public void toggleAgreement() {
        if (agreementChecked.get()==true) {
            agreementChecked.set(false);
        }else{
            agreementChecked.set(true);
        }
    }

    /**
     * Emptiness is checked first, so isPhoneNumber only ever sees a non-empty string, and an empty
     * field gets its own message.
     */
    private void validatePhone() throws IllegalArgumentException {
        String phoneNumBer = phone.get();
        DateUtils.checkArgument(!TextUtils.isEmpty(phoneNumBer), "电话号码不能为空");
        boolean right = IdCardValidator.isPhoneNumber(phoneNumBer);
        DateUtils.checkArgument(right,"请输入手机号码");
    }



    /**
     * Both fields are checked for emptiness before equals is called, so password is non-null at
     * that point.
     */
    private void validatePassword() throws IllegalArgumentException {
        String password = this.password.get();
        String confirmPassword = this.confirmPassword.get();
        DateUtils.checkArgument(!TextUtils.isEmpty(password), "密码不能为空");
        DateUtils.checkArgument(!TextUtils.isEmpty(confirmPassword), "密码不能为空");
        DateUtils.checkArgument(password.equals(confirmPassword),"两次输入密码不一致");
    }

    private void validateAgreement() throws IllegalArgumentException {
        DateUtils.checkArgument(agreementChecked.get(),"请同意用户服务协议");
    }
    private void validateVerifyCode() throws IllegalArgumentException {
        DateUtils.checkArgument(!TextUtils.isEmpty(verifyCode.get()),"验证码不能为空");
    }

    public void sendVerifyCode(){
        try {
            validatePhone();
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        // The send request runs only after the phone passes validation; no code is requested for
        // empty or rejected input.
        subscribeWithRetry(localRepository.sendVerifyCode(phone.get()), new SubscriberCallBack(new ResultCallBack<JsonMsg>() {
            @Override
            public void onSuccess(JsonMsg msg) {
                if (msg != null) {
                    InverseSerivce.startCountdownService(activity);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }),false);
    }

    /**
     * Checks run in this order and stop at the first failure, so a user with an empty phone and
     * mismatched passwords sees only the phone message.
     */
    public void register(){
        try {
            validatePhone();
            validatePassword();
            validateVerifyCode();
            validateAgreement();
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        subscribeWithRetry(localRepository.register(phone.get(),verifyCode.get(),password.get(),confirmPassword.get()), new SubscriberCallBack(new ResultCallBack<JsonMsg>() {
            @Override
            public void onSuccess(JsonMsg msg) {
                // Only a non-null reply closes the screen and publishes the credentials; onFailure
                // does nothing, so the form stays filled for another attempt.
                if (msg != null) {
                    activity.finish();
                    EventBus.getDefault().post(phone.get(), "phone");
                    EventBus.getDefault().post(password.get(), "pwd");
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }),false);
    }

}
