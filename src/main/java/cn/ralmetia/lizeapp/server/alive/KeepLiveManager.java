/*
 * Ties a screen-state receiver to a one-pixel activity and puts a service in the foreground. After
 * registerScreenReceiver, screen-off launches PixelActivity and unlock finishes whichever
 * PixelActivity was last handed to setPixelActivity. keepAlive chooses its foreground path by API
 * level. The receiver and activity references live on the single instance, so register and
 * unregister calls must pair up with the same context.
 */
package cn.ralmetia.lizeapp.server.alive;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

/**
 * 保活管理类
 */

public class KeepLiveManager {
    private ScreenReceiver screenReceiver;//锁屏监听广播
    private PixelActivity pixelActivity;//像素Activity
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static KeepLiveManager instance = new KeepLiveManager();

    public static KeepLiveManager getInstance() {
        return instance;
    }

    public void setPixelActivity(PixelActivity pixelActivity) {
        this.pixelActivity = pixelActivity;
    }

    /**
     * 注册屏幕监听广播
     */
    public void registerScreenReceiver(Context context) {
        // Each call builds a new receiver and overwrites the field, so only the latest one can
        // later be unregistered.
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(screenReceiver, filter);
    }

    /**
     * 取消注册
     */
    public void unregisterScreenReceiver(Context context) {
        // Guards the case where unregister runs before any register.
        if (screenReceiver != null) {
            context.unregisterReceiver(screenReceiver);
        }
    }

    /**
     * 开启前台服务
     */
    public void keepAlive(Service service) {
        // API levels below 18, exactly 18 (the middle test is strictly greater) and 25 or higher
        // take a plain foreground start with id 1001; only levels 19 to 24 first start
        // GrayInnerService.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            service.startForeground(1001, new Notification());
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            Intent innerIntent = new Intent(service, GrayInnerService.class);
            service.startService(innerIntent);
            service.startForeground(1001, new Notification());
        } else {
            service.startForeground(1001, new Notification());
        }
    }

    /**
     * 屏幕监听广播
     */
    class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A switch on a String throws on a null action; the filter admits only the two actions
            // handled here.
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_OFF://灭屏
                    startPixelActivity(context);
                    break;
                case Intent.ACTION_USER_PRESENT://解锁
                    finishPixelActivity();
                    break;
            }
        }
    }

    /**
     * 开启1像素Activity
     */
    private void startPixelActivity(Context context) {
        Intent intent = new Intent(context, PixelActivity.class);
        // The receiver's context is not an activity, so starting an activity from it needs the
        // new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 关闭1像素Activity
     */
    private void finishPixelActivity() {
        // Stays null until setPixelActivity has been called; the reference is kept after finish.
        if (pixelActivity != null) {
            pixelActivity.finish();
        }
    }

    /**
     * 在前台服务里启动的gray服务
     */
    public static class GrayInnerService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Goes foreground with the same id 1001 as the outer service, then drops its own
            // foreground state with its notification removed, and stops itself.
            startForeground(1001, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
