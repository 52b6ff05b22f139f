/*
 * Decides from an ApkVersion given by the caller whether to offer an update. It then hands the
 * download address and size to DownLoadService in a start intent and leaves the work to that
 * service. checkVersion is the entry point; startDownload runs either straight from it or from the
 * dialog's positive button.
 */
package cn.ralmetia.lizeapp.update;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.utils.DateUtils;

/**
 * Offers the server's newer APK and, when the user agrees, has DownLoadService download and
 * install it.
 */
public class UpdateManager {
    private final AppCompatActivity activity;
    private final ApkVersion apkVersion;

    public UpdateManager(AppCompatActivity activity, ApkVersion apkVersion) {
        this.activity = activity;
        this.apkVersion = apkVersion;
    }

    /**
     * When the server's version is newer than the installed one, asks whether to update
     * (showDialog) or starts the download at once. Otherwise toastLatest shows "already latest".
     */
    public void checkVersion(boolean toastLatest, boolean showDialog) {
        // Only a result of -1 from compareVersion(installed, server) counts as an update. A
        // missing ApkVersion, an empty version or any other result ends here, with the toast only
        // when toastLatest asks for it.
        if (apkVersion == null || TextUtils.isEmpty(apkVersion.getVersion())
                || DateUtils.compareVersion(AppUtils.getAppVersionName(), apkVersion.getVersion()) != -1) {
            if (toastLatest) {
                ToastUtils.showShort("已是最新版本");
            }
            return;
        }
        if (!showDialog) {
            startDownload();
            return;
        }
        // No dialog is attached to an activity that is going away. The non-dialog path above needs
        // no window, so it runs even then.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + apkVersion.getVersion())
                .setMessage(TextUtils.isEmpty(apkVersion.getContent()) ? "是否更新到新版本？" : apkVersion.getContent())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> startDownload())
                .show();
    }

    /**
     * DownLoadService reads the address from "file_url" and the size in bytes from "apkSize".
     */
    public void startDownload() {
        if (TextUtils.isEmpty(apkVersion.getUrl())) {
            ToastUtils.showShort("下载地址为空");
            return;
        }
        // The service learns what to do from the action "downloadApk" and the two extras. A
        // started service is not tied to this activity's lifetime.
        Intent intent = new Intent(activity, DownLoadService.class);
        intent.setAction("downloadApk");
        intent.putExtra("file_url", apkVersion.getUrl());
        intent.putExtra("apkSize", apkVersion.getSize());
        activity.startService(intent);
        ToastUtils.showShort("正在后台下载新版本");
    }
}
