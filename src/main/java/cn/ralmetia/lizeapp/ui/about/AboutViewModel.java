/*
 * Backs the about screen: exposes the app version for binding, opens help and runs the update
 * check. onUpdateClicked first posts "update_red" so AboutActivity hides its marker, then
 * checkNewVersion shows the loading dialog and subscribes to localRepository.getNewVersion(). A
 * response with data goes to UpdateManager, one without data toasts that the app is up to date,
 * and a failure toasts its message. Both the success and failure paths dismiss the loading dialog;
 * onCompleted does nothing.
 */
package cn.ralmetia.lizeapp.ui.about;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.update.UpdateManager;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import org.simple.eventbus.EventBus;

public class AboutViewModel extends BasePresenter {

    public final ObservableField<String> versionName = new ObservableField<>("");//版本号

    private rx.subjects.PublishSubject<Integer> versionSubject = rx.subjects.PublishSubject.create();
    UpdateManager updateDialog;

    public AboutViewModel(AppCompatActivity activity) {
        super(activity);
        // Set once at construction and not refreshed afterwards.
        versionName.set(AppUtils.getAppVersionName());
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "关于", true);
    }

    public void openHelp() {
        ActivityNavigator.startActivity(activity, HelpActivity.class);
    }

    public void onUpdateClicked() {
        EventBus.getDefault().post("", "update_red");
        checkNewVersion();
    }

    /**
     * Creates the dialog lazily and reuses it, so repeated checks share one instance.
     */
    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
    }

    public void checkNewVersion() {
        ensureLoadingDialog();
        loadingDialog.showLoadingCancelable(false);
        subscribe2(localRepository.getNewVersion(), new SubscriberCallBack(new ResultCallBack() {

            @Override
            public void onSuccess(Object o) {
                // The callback is untyped; the result is cast to JsonMsg and passed on, expected
                // to carry an ApkVersion.
                handleVersionResponse((JsonMsg) o);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.dTag(tag, "getNewVersion() msg = " + msg + ",code = " + code);

                ToastUtils.showShort(msg);
                // Dismissed here because handleVersionResponse, which dismisses on success, is not
                // reached on failure.
                loadingDialog.dismissLoading();
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    void handleVersionResponse(JsonMsg<ApkVersion> msg) {

        // A null msg shows no toast but still reaches the dismiss below.
        if (msg != null) {
            ApkVersion data = msg.getData();
            if (data != null) {
                LogUtils.dTag(tag, "getNewVersion() data = " + data);
                // Replaces any UpdateManager kept from an earlier check.
                updateDialog = new UpdateManager(activity, data);
                updateDialog.checkVersion(true, true);
            } else {
                ToastUtils.showShort(activity.getResources().getString(R.string.already_latest_version));
            }
        }
        loadingDialog.dismissLoading();
    }
}
