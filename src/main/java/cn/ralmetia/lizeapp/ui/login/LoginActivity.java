/*
 * Shows the login screen, binds it to a LoginViewModel and keeps the view model's phone and
 * password and the server label in step with values posted on the event bus. onCreate fills the
 * server label from the app's stored host and prefills the phone from the saved session. Event
 * subscribers then overwrite those values as posts arrive. Registration with the event bus in
 * onCreate is paired with unregistration in onDestroy. Pressing back stops the connection service
 * and finishes the activity instead of taking the default back path.
 */
package cn.ralmetia.lizeapp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.ActivityLoginBinding;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.ui.video.service.ConnectionService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;
import com.ralmetia.commmodule.bean.HostInfoBean;
import com.ralmetia.commmodule.utils.SessionUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createViewModel so a subclass can supply the view model, but onCreate and
        // every subscriber cast presenter to LoginViewModel, so any replacement must still be one.
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // NEW_TASK lets callers pass a non-activity context such as the application instance, as
        // LogoutHelper does. CLEAR_TASK removes the other activities in the task, so login becomes
        // the only screen.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Must stay paired with the unregister in onDestroy, or the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        ((ActivityLoginBinding) binding).setViewModel((LoginViewModel) presenter);
        // An empty host address means no server has been chosen yet, so the label asks the user to
        // pick one. Otherwise the stored host's name is shown.
        if (!TextUtils.isEmpty(App.getInstance().getHostAddress())) {
            ((ActivityLoginBinding) binding).serverView.setText(App.getInstance().hostInfoBean.getHostName());
        } else {
            ((ActivityLoginBinding) binding).serverView.setText(getResources().getString(R.string.select_host));
        }
        ((LoginViewModel) presenter).phone.set(SessionUtils.getPhone());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    protected LoginViewModel createViewModel() {
        return new LoginViewModel(this);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "phone")
    public void onPhone(String phone) {
        ((LoginViewModel) presenter).phone.set(phone);
    }


    @Subscriber(tag = "pwd")
    public void onPwd(String pwd) {
        ((LoginViewModel) presenter).password.set(pwd);
    }

    @Subscriber(tag = "HostInfoBean")
    public void onHostModify(HostInfoBean hostInfoBean) {
        // Null posts and blank host names are ignored, leaving the current label as it is.
        if (hostInfoBean != null && !TextUtils.isEmpty(hostInfoBean.getHostName())) {
            ((ActivityLoginBinding) binding).serverView.setText(hostInfoBean.getHostName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips super: the connection service is stopped and the activity finished, so
        // leaving the login screen also ends that service.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopServiceAndExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void stopServiceAndExit() {
        Intent serviceIntent = new Intent(this, ConnectionService.class);
        stopService(serviceIntent);
        finish();
    }
}
