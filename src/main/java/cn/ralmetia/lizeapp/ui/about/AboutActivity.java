/*
 * Shows the about screen, binding an AboutViewModel, and shows a marker when a newer version is
 * known. On create it compares the running version name with the ApkVersion cached in UserSession
 * and shows aboutText only when compareVersion returns -1; with no cached version the marker is
 * hidden. It registers with EventBus in onCreate and unregisters in onDestroy, so the "update_red"
 * event posted when the user taps update hides the marker.
 */
package cn.ralmetia.lizeapp.ui.about;

import android.os.Bundle;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityAboutBinding;

import com.blankj.utilcode.util.AppUtils;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.UserSession;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AboutActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createAboutPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ((ActivityAboutBinding) binding).setViewModel((AboutViewModel) presenter);

        ApkVersion apkVersion = UserSession.getApkVersion();
        if (apkVersion != null) {
            if (-1 == DateUtils.compareVersion(AppUtils.getAppVersionName(), apkVersion.getVersion())) {
                ((ActivityAboutBinding) binding).aboutText.setVisibility(View.VISIBLE);
            } else {
                ((ActivityAboutBinding) binding).aboutText.setVisibility(View.GONE);
            }
        } else {
            ((ActivityAboutBinding) binding).aboutText.setVisibility(View.GONE);
        }
    }

    /**
     * The String payload is ignored; only the tag matters.
     */
    @Subscriber(tag = "update_red")
    public void update_red(String s) {
        ((ActivityAboutBinding) binding).aboutText.setVisibility(View.GONE);
    }


    /**
     * An override must still return an AboutViewModel, because onCreate casts presenter to that
     * type.
     */
    protected AboutViewModel createAboutPresenter() {
        return new AboutViewModel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
