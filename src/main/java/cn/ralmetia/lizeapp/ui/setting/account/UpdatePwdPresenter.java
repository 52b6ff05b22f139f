/*
 * Collects the user name and old, new and confirm passwords from two-way bound fields, then
 * validates them before sending a change-password request. Validation failures surface as
 * IllegalArgumentException, whose message is shown as a toast, and nothing is sent. A non-null
 * server reply is shown as a toast and closes the screen.
 */
package cn.ralmetia.lizeapp.ui.setting.account;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class UpdatePwdPresenter extends BasePresenter {

    /**
     * These four fields are filled by the layout binding; the presenter only reads them in
     * changePassword.
     */
    public final ObservableField<String> oldPassword = new ObservableField();
    public final ObservableField<String> newPassword = new ObservableField();
    public final ObservableField<String> confirmPassword = new ObservableField();
    public final ObservableField<String> userName = new ObservableField();

    public UpdatePwdPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "修改密码", true);
    }

    /**
     * Checks run in order old, new, confirm, then equality, so the first failing rule decides the
     * toast text.
     */
    private void validatePasswords() throws IllegalArgumentException {
        String old = oldPassword.get();
        String nw = this.newPassword.get();
        String confirm = this.confirmPassword.get();
        DateUtils.require(!TextUtils.isEmpty(old), "密码不能为空");
        DateUtils.require(!TextUtils.isEmpty(nw), "密码不能为空");
        DateUtils.require(!TextUtils.isEmpty(confirm), "密码不能为空");
        // nw cannot be null here because the emptiness check above has already passed. Example:
        // new "abc" with confirm "abd" fails only on this rule.
        DateUtils.require(nw.equals(confirm) , "两次输入密码不一致");
    }

    private void validateUserName() throws IllegalArgumentException {
        DateUtils.require(!TextUtils.isEmpty(this.userName.get()), "用户名不能为空");
    }

    public void changePassword() {
        try {
            // The user name is checked first, so an empty name is reported even when the password
            // fields are also empty.
            validateUserName();
            validatePasswords();
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }

        // The repository receives the confirmation before the new password; the two are equal at
        // this point, so the order of that pair does not change the values sent.
        subscribe2(localRepository.changePassword(userName.get(), oldPassword.get(), confirmPassword.get(), newPassword.get()), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((JsonMsg) o);
            }
            public void handleResult(JsonMsg msg) {
                // A null reply shows nothing and leaves the screen open; onFailure is empty too,
                // so failed requests give no feedback here.
                if (msg != null) {
                    ToastUtils.showShort(msg.getMessage());
                    activity.finish();
                }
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
