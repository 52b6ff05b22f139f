/*
 * Main-screen presenter that adds an app version check, push token upload and an observable
 * community list to MainPresenter's loading chain. A newer version found by VersionPresenter is
 * stored in UserSession and broadcast on "event_bus_tag", which MeFragment uses to show its about
 * marker.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.presenter.ApkVersionView;
import cn.ralmetia.lizeapp.presenter.PushTokenPresenter;
import cn.ralmetia.lizeapp.presenter.VersionPresenter;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.utils.UserSession;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.simple.eventbus.EventBus;

public class MainViewModel extends MainPresenter implements ApkVersionView {

    private VersionPresenter versionChecker;
    private boolean versionChecked;
    public final ObservableList<Community> communities;
    protected PushTokenPresenter storage;
    RxPermissions permissions2;

    public MainViewModel(AppCompatActivity activity) {
        super(activity);
        this.versionChecked = false;
        this.communities = new ObservableArrayList<>();
        this.permissions2 = new RxPermissions(activity);
        this.versionChecker = new VersionPresenter(this);
        this.storage = new PushTokenPresenter();
    }

    public void checkVersion() {
        // versionChecker is set in the constructor; results arrive at onVersionChecked.
        if (this.versionChecker != null) {
            this.versionChecker.checkVersion();
        }
    }

    public void saveToken(String token) {
        this.storage.updatePushToken(token);
    }

    /**
     * Refresh that always shows the loading dialog; refresh2 lets the caller choose.
     */
    public void refresh() {
        this.refresh(true);
    }

    public void refresh2(boolean lader) {
        this.refresh(lader);
    }

    @Override
    public void onVersionChecked(int versionStatus, ApkVersion version) {
        // -1 signals that a newer version is available
        if (versionStatus == -1) {
            // Stored before posting, so subscribers reading UserSession see the new version; other
            // status values are ignored.
            UserSession.setApkVersion(version);
            LogUtils.d("发现新版本:" + version.getVersion());
            EventBus.getDefault().post(version, "event_bus_tag");
        }
    }
}
