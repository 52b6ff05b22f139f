/*
 * Downloads an app update and hands it to the package installer. A start intent with action
 * "downloadApk" supplies the file URL and size. downloadApk then clears the old LAJ.apk, posts a
 * progress notification and streams the file through Retrofit into FileCallback. FileCallback's
 * hooks update the notification on progress, cancel it and install on success, and cancel it and
 * show a toast on failure. initNotification must run before updateProgress or cancelNotification,
 * because they use the builder and manager it stores.
 */
package cn.ralmetia.lizeapp.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.utils.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownLoadService extends Service {
    private String apkUrl;
    private String baseUrl;
    private int apkSize;
    private Retrofit.Builder retrofitBuilder;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Last percentage passed to updateProgress; it starts at 0 and is not reset between downloads.
     */
    private int progress = 0;
    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.dTag("DownLoadService", "onCreate()");
        context = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.dTag("DownLoadService", "onStartCommand()");
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if ("downloadApk".equals(intent.getAction())) {
            apkUrl = intent.getStringExtra("file_url");
            if (!TextUtils.isEmpty(apkUrl)) {
                // Retrofit needs a base URL ending in "/", so one is appended: ".../app.apk"
                // becomes ".../app.apk/". The full apkUrl is still passed to the @Url call, and an
                // absolute @Url replaces the base.
                if (!apkUrl.endsWith("/")) {
                    baseUrl = apkUrl + "/";
                } else {
                    baseUrl = apkUrl;
                }
            }
            LogUtils.dTag("DownLoadService", "apkDownload = " + apkUrl);
            String size = intent.getStringExtra("apkSize");
            try {
                // parseInt also throws on a missing extra, so both a null and a malformed size
                // fall back to 10 * 1024 * 1024 = 10485760 bytes.
                apkSize = Integer.parseInt(size);
            } catch (Exception e) {
                LogUtils.dTag("DownLoadService", "返回数据异常,解析包大小失败");
                apkSize = 10 * 1024 * 1024;//默认10M
            }
            downloadApk();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadApk() {
        String saveFile = UserSession.getStoragePath(this) + "/" + "apk" + File.separator;
        File file = new File(saveFile);
        if (!file.exists()) {
            boolean res = file.mkdirs();
            LogUtils.dTag("DownLoadService", "mkdirs = " + res);
        }
        File apkFile = new File(saveFile, "LAJ.apk");
        // Deleting first means no earlier APK remains at this path if the new download fails
        // before writing.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        initNotification();
        if (retrofitBuilder == null) {
            retrofitBuilder = new Retrofit.Builder();
        }
        Retrofit retrofit = retrofitBuilder.baseUrl(baseUrl)
                .client(createHttpClient())
                .build();
        DownLoadService.DownloadApi downloadApi = retrofit.create(DownLoadService.DownloadApi.class);
        Call<ResponseBody> call = downloadApi.download(apkUrl);
        call.enqueue(new FileCallback(saveFile, "LAJ.apk") {
            @Override
            public void onSuccess(File file) {
                LogUtils.dTag("DownLoadService", "onSuccess file path = " + file.getAbsolutePath());
                cancelNotification();
                installApk(file);
            }

            @Override
            public void onProgress(long current, long total) {
                // Percent is current * 100f / total, truncated by the int cast, so 5242880 of
                // 10485760 gives 50.
                updateProgress((int) (current * 100f / total));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.dTag("DownLoadService", "onFailure e = " + t.getMessage());
                cancelNotification();
                ToastUtils.showShort("下载Apk发生异常");
            }
        });
    }

    // 安装APK
    public void installApk(File url) {
        if (!url.exists()) {
            LogUtils.dTag("DownLoadService", "file not found");
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(this, "cn.ralmetia.lianju.provider", url);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(url), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Without a current activity the installer is not launched and the APK stays on disk.
        if (App.getInstance().getCurrentActivity() == null) {
            return;
        }
        App.getInstance().getCurrentActivity().startActivity(install);
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.writeTimeout(100000, TimeUnit.SECONDS);
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // Every response body is replaced by a ProgressResponseBody built from the
                // original response before Retrofit reads it.
                return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse)).build();
            }
        });
        return builder.build();
    }

    public void initNotification() {
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id "11" must match the builder's id below; on Android O and later a
            // notification without a registered channel is not shown. The channel is silent: no
            // lights, badge, vibration or sound.
            NotificationChannel channel = new NotificationChannel("11", "丽安居", NotificationManager.IMPORTANCE_DEFAULT);
            //配置通知渠道的属性
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        notificationBuilder = new NotificationCompat.Builder(context, "11")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("0%")
                .setContentTitle("丽安居更新app")
                .setProgress(100, 0, false);
        // Id 1000 is shared with updateProgress and cancelNotification, so updates replace this
        // notification in place.
        notificationManager.notify(1000, notificationBuilder.build());
    }

    @Override
    public void onDestroy() {
        LogUtils.dTag("DownLoadService", "onDestroy()");
        super.onDestroy();
    }

    public void updateProgress(int progress) {
        // The notification is redrawn only when the percentage rises, but the new value is always
        // stored, so the sequence 40, 30, 35 redraws at 40 and again at 35.
        if (this.progress < progress) {
            notificationBuilder.setContentText(progress + "%");
            notificationBuilder.setProgress(100, progress, false);
            notificationManager.notify(1000, notificationBuilder.build());
        }
        this.progress = progress;
    }

    public void cancelNotification() {
        notificationManager.cancel(1000);
    }

    public interface DownloadApi {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

}
