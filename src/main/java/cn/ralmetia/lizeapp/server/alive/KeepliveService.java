/*
 * Hands its lifecycle to KeepLiveManager: the screen receiver is registered in onCreate and
 * removed in onDestroy, and each start command puts the service in the foreground.
 */
package cn.ralmetia.lizeapp.server.alive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 保活服务
 */

public class KeepliveService extends Service {


    /**
     * 创建Service
     */
    @Override
    public void onCreate() {
        super.onCreate();
        KeepLiveManager.getInstance().registerScreenReceiver(this);
    }

    /**
     * 开启Service
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeepLiveManager.getInstance().keepAlive(this);
        // START_STICKY asks the system to recreate the service after it is killed, later calling
        // onStartCommand with a null intent.
        return START_STICKY;
    }

    /**
     * 销毁Service
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        KeepLiveManager.getInstance().unregisterScreenReceiver(this);
    }

    /**
     * 绑定Service
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
