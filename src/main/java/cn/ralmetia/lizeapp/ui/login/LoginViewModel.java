/*
 * Holds the login form state and runs the login request, plus the navigation actions the login
 * screen exposes. login validates both fields and sends them through the repository. On a usable
 * response it stores the token, user and phone in the session, then opens the main screen and
 * closes the login activity. The remaining actions open the forgot-password, register or offline
 * door screens, or the host selection dialog.
 */
package cn.ralmetia.lizeapp.ui.login;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import cn.ralmetia.lizeapp.MainActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.ui.door.BluetoothDoorListActivity;
import cn.ralmetia.lizeapp.ui.forget.ForgetActivity;
import cn.ralmetia.lizeapp.ui.register.RegisterActivity;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.AuthUtils;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.DictionaryData;
import com.ralmetia.commmodule.utils.SessionUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

public class LoginViewModel extends BasePresenter {
    /**
     * Phone and password are filled by LoginActivity from the saved session and from event-bus
     * posts. They are read only when login runs.
     */
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    public LoginViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity);
    }

    public void login() {
        // An IllegalArgumentException raised by either check has its message shown as a short
        // toast and ends login before any request is sent. The phone is checked first, so an empty
        // phone is reported even when the password is also empty.
        try {
            DateUtils.checkArgument(!TextUtils.isEmpty(phone.get()), "账号不能为空");
            DateUtils.checkArgument(!TextUtils.isEmpty(password.get()), "密码不能为空");
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        subscribeWithRetry(localRepository.login(phone.get(), password.get()), new SubscriberCallBack<>(new ResultCallBack<JsonMsg<LoginInfoResult>>() {
            @Override
            public void onSuccess(JsonMsg<LoginInfoResult> msg) {
                handleLoginResult(msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request is only logged; the user gets no message from this path.
                Log.d("LoginViewModel", "onClickLogin() onFailure code = " + code + ",msg = " + msg);
            }

            @Override
            public void onCompleted() {

            }

            public void handleLoginResult(JsonMsg<LoginInfoResult> msg) {
                // A response missing its data or user is dropped silently, and the user stays on
                // the login screen.
                if (msg != null && msg.getData() != null && msg.getData().getUser() != null) {
                    //save data
                    SessionUtils.saveToken(msg.getData().getToken());
                    UserSession.saveUser(msg.getData().getUser());
                    SessionUtils.markLoggedIn();

                    // The phone is saved only when the server returns one. A null keeps the
                    // previously stored phone, which LoginActivity prefills.
                    if (msg.getData().getUser().getPhone() != null) {
                        LogUtils.dTag("LoginViewModel", "账号 = " + msg.getData().getUser().getPhone());
                        SessionUtils.savePhone(msg.getData().getUser().getPhone());
                    }

                    ActivityNavigator.startActivity(activity, MainActivity.class);
                    activity.finish();
                }
            }
        }), false);

    }

    public void openForget() {
        ActivityNavigator.startActivity(activity, ForgetActivity.class);
    }

    public void openRegister() {
        RegisterActivity.start(activity);
    }

    public void openHostSettings() {
        DialogUtil.showHostSelectDialog(activity, DictionaryData.getHosts());
    }

    public void openOfflineDoors() {
        // Opening doors offline is refused with a toast when the stored login is no longer valid.
        if (!AuthUtils.isLoginValid()) {
            ToastUtils.showShort("登陆已过期,请重新登陆");
            return;
        }
        Bundle args = new Bundle();
        // The boolean extra under key_is_offline_open is set to true for the door list screen to
        // read.
        args.putBoolean("key_is_offline_open", true);
        ActivityNavigator.startActivity(activity, BluetoothDoorListActivity.class, args);
    }
}
