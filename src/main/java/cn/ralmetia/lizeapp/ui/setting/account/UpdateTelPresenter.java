/*
 * Presenter for changing the phone number. It validates the new number before requesting an SMS
 * code, and checks both numbers plus the code before sending the change request. Its code button
 * fields start enabled with the send label; only UpdateTelActivity.getNum changes them later, so a
 * successful SMS request here merely starts the countdown service.
 */
package cn.ralmetia.lizeapp.ui.setting.account;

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

public class UpdateTelPresenter extends BasePresenter {

    public final ObservableField<String> oldPhone = new ObservableField();
    public final ObservableField<String> codeButtonText = new ObservableField();
    public final ObservableField<String> newPhone = new ObservableField();
    public final ObservableField<String> verifyCode = new ObservableField();
    /**
     * Bound to the send-code button's enabled state. This class only sets it once, to true, in the
     * constructor.
     */
    public final ObservableBoolean codeEnabled = new ObservableBoolean();

    public UpdateTelPresenter(AppCompatActivity activity) {
        super(activity);
        // The initial state matches what getNum restores for a negative count, so the button looks
        // the same before any countdown and after one.
        codeEnabled.set(true);
        codeButtonText.set("发送验证码");
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "修改手机号", true);
    }

    /**
     * Empty is checked before format, so a blank number gets the empty message rather than the
     * format message.
     */
    private void validatePhone(String phone) throws IllegalArgumentException {
        DateUtils.require(!TextUtils.isEmpty(phone), "电话号码不能为空");
        DateUtils.require(IdCardValidator.isValidPhone(phone), "请输入手机号码");
    }

    private void validateCode() throws IllegalArgumentException {
        DateUtils.require(!TextUtils.isEmpty(verifyCode.get()), "验证码不能为空");
    }

    /**
     * Only the new number is validated, because the code is requested for the number being
     * switched to.
     */
    public void sendSmsCode() {
        try {
            validatePhone(newPhone.get());
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        subscribeWithRetry(localRepository.sendSmsCode(newPhone.get()), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((JsonMsg) o);
            }
            public void handleResult(JsonMsg msg) {
                if (msg != null) {
                    // A null reply does not start the countdown, so the button stays enabled for
                    // another try.
                    InverseSerivce.startCountdownService(activity);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        }), false);
    }

    /**
     * All three checks must pass in order, old number, new number, code; the first failure's
     * message is shown and no request is made.
     */
    public void submit() {
        try {
            validatePhone(oldPhone.get());
            validatePhone(newPhone.get());
            validateCode();
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }

        subscribeWithRetry(localRepository.changePhone(oldPhone.get(), newPhone.get(), verifyCode.get()), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((JsonMsg) o);
            }
            // Unlike sendSmsCode, this reads msg without a null check, then closes the screen
            // after the toast.
            public void handleResult(JsonMsg msg) {
                ToastUtils.showShort(msg.getMessage());
                activity.finish();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        }), false);
    }
}
