/*
 * Sets up the application process. Only the main process does the full setup: it creates the
 * activity list and listener fields, sets the default view states, starts the SDKs on a background
 * thread, registers activity lifecycle callbacks and starts ConnectionService. The lifecycle
 * callbacks keep activities in creation order, which getCurrentActivity reads. They also track
 * foreground state, posting an EventBus event on return to the foreground and starting
 * KeepliveService when no foreground process has the main process name. Connection callbacks from
 * the call SDK lead into handleConnectionState, which clears connecting and posts a success or
 * failure result; scheduleReconnect arms a 60-second check that reports failure if the connection
 * is still down.
 */
package cn.ralmetia.lizeapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import cn.jpush.android.api.JPushInterface;
import cn.ralmetia.lizeapp.server.alive.KeepliveService;
import cn.ralmetia.lizeapp.ui.video.player.VideoConfig;
import cn.ralmetia.lizeapp.ui.video.config.VideoConstants;
import cn.ralmetia.lizeapp.ui.video.service.ConnectionService;
import cn.ralmetia.lizeapp.widgets.state.ErrorState;
import cn.ralmetia.lizeapp.widgets.state.LoadingState;
import cn.ralmetia.lizeapp.widgets.state.core.VaryViewHelperController;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.MobSDK;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.bean.VideoConverseMsg;
import com.ralmetia.commmodule.utils.UserSession;
import com.yzx.api.UCSCall;
import com.yzx.api.UCSService;
import com.yzx.listenerInterface.ConnectionListener;
import com.yzxtcp.UCSManager;
import com.yzxtcp.data.UcsLoginResponse;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;
import com.yzxtcp.listener.OnRecvTransUCSListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class App extends BaseApplication implements ConnectionListener, ILoginListener {
    /**
     * Assigned at the start of onCreate in every process. Both getters return it and are null
     * before then.
     */
    private static App instance;
    /**
     * This field and loginListener point at this App in the main process and stay null in other
     * processes.
     */
    public ConnectionListener connectionListener;
    public ILoginListener loginListener;
    private List<Activity> activities;
    private ActivityManager activityManager;
    private ReconnectHandler reconnectHandler;
    /**
     * Cleared by handleConnectionState on every success or failure; nothing in this class sets it
     * to true.
     */
    public boolean connecting;
    /**
     * Filled on the SDK init thread when the OCR token request succeeds. It stays empty until
     * then, and stays empty if the request fails.
     */
    public String accessToken = "";
    /**
     * 是否在前台, 默认运行后就是激活状态
     */
    private boolean inForeground = true;

    /**
     * Returns the same value as getInstance; the SDK init thread reaches the application through
     * this one.
     */
    public static synchronized App getInstance2() {
        return instance;
    }

    /**
     * Hides BaseApplication.getInstance() so app code gets this class and its members.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the process check so getInstance also works in processes that skip the
        // setup below.
        instance = this;
        String processName = ProcessUtils.getCurrentProcessName();

        LogUtils.dTag("Application", "processName = " + processName);
        // Only the main process, named "cn.ralmetia.lianju", runs this setup. In any other process,
        // activities, the listeners and reconnectHandler stay null, so getCurrentActivity returns
        // null and scheduleReconnect must not be called there.
        if (TextUtils.equals(processName, "cn.ralmetia.lianju")) {
            initHostInfo();
            activities = new ArrayList<>();
            // This App serves as its own ConnectionListener and ILoginListener.
            connectionListener = this;
            loginListener = this;

            // Registers ErrorState and LoadingState as the view states the state helper can switch
            // between.
            new VaryViewHelperController.Builder()
                    .addState(new ErrorState())
                    .addState(new LoadingState())
                    .setDefaultState(LoadingState.class)//设置默认加载中
                    .commit();

            // SDK setup runs on its own thread, so onCreate returns before it finishes;
            // accessToken and the SDKs may not be ready when the first activity starts.
            initSdks();
            // 检测App在前台/后台状态
            registerLifecycleCallbacks();
            // Started here with no action; handleConnectionState starts it again with
            // ACTION_CONNECTED after a successful connection.
            startService(new Intent(this, ConnectionService.class));
            // Created on the main thread inside onCreate, so the no-argument Handler binds to the
            // main looper and its checks run there.
            reconnectHandler = new ReconnectHandler();
        }

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed in attachBaseContext, before onCreate, so classes in
        // secondary dex files can load.
        MultiDex.install(this);
    }

    private void initSdks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Lowers this thread's priority so SDK setup competes less with UI work during
                // startup.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                //arouter
                ARouter.init(App.getInstance2());
                // Android开发工具类库
                Utils.init(App.getInstance2());
                initLog();
                // mob share sdk
                MobSDK.init(App.getInstance2());
                // jpush
                JPushInterface.setDebugMode(false);
                // Debug mode is turned off before init so the push SDK starts without verbose
                // logging.
                JPushInterface.init(App.getInstance2());
                // ytx
                UCSService.addConnectionListener(App.getInstance2());

                //crash
                initCrashHandler();

                //视频设置
                VideoConfig.getInstance().init(App.getInstance2());

                //baidu ocr
                OCR.getInstance(App.getInstance2()).initAccessToken(new OnResultListener<AccessToken>() {
                    // Success path of the asynchronous token request; it stores the token in
                    // accessToken for other code to read.
                    @Override
                    public void onResult(AccessToken result) {
                        LogUtils.dTag("Application", "onResult:  onSuccess");
                        String token = result.getAccessToken();
                        accessToken = token;

                    }

                    @Override
                    public void onError(OCRError error) {
                        // On failure, accessToken keeps its previous value, which is empty unless
                        // an earlier request succeeded.
                        LogUtils.eTag("Application", "onResult: onError" + error.getMessage());

                    }
                }, getApplicationContext());

                // Logged once the init calls above have returned; the OCR token may still be
                // pending, because initAccessToken reports through its listener.
                LogUtils.dTag("Application", "SDKS init finished");
            }
        }).start();

    }


    /**
     * 使用registerActivityLifecycleCallbacks来检测App首次启动/后台切换/返回到前台
     */
    private void registerLifecycleCallbacks() {

        // Lifecycle callbacks run on the main thread, so the activities list is changed only on
        // that thread.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are appended in creation order, so the last entry is the newest one
                // still alive.
                activities.add(activity);
                LogUtils.dTag("Application", "onActivityCreated() activity = " + activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            /**
             * ActivityResumed是在ActivityStarted之后的,因此在处理App切换到后台/前台状态时
             * 推荐在ActivityResumed和ActivityStopped的生命周期中处理
             */
            @Override
            public void onActivityResumed(Activity activity) {
                // The event fires only on the switch back from the background, not on every
                // resume. inForeground starts true, so the first launch posts nothing.
                if (!inForeground) {
                    inForeground = true;
                    EventBus.getDefault().post(inForeground, "Event_Bus_Switch_ForeGround");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

                // Checked on every stop. When one activity opens another, the new one is already
                // resumed by the time the old one stops, so the process still reports foreground
                // and nothing happens.
                if (!isAppInForeground()) {
                    inForeground = false;
                    // In the background the keep-alive service holds the process (foreground
                    // notification, one-pixel window while the screen is off).
                    startService(new Intent(App.this, KeepliveService.class));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils.dTag("Application", "onActivityDestroyed() activity = " + activity.getLocalClassName());
                // Removing destroyed activities keeps getCurrentActivity from returning one of
                // them.
                activities.remove(activity);
            }
        });
    }

    /**
     * Returns the live list itself, not a copy; it is null outside the main process.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    @Override
    public Activity getCurrentActivity() {
        // The null check covers processes where onCreate skipped setup.
        if (activities != null && activities.size() > 0) {
            // Returns the most recently created live activity. Null when none exist.
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    private void initCrashHandler() {
        // Crash screen settings: error details are shown, a restart button relaunches
        // MainActivity, errors are logged on restart, and crashes must be at least 2000 ms apart.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(Integer.valueOf(R.mipmap.ic_launcher))
                .restartActivity(MainActivity.class)
                .apply();
    }

    /**
     * Not called from this class. It configures the BLE manager with one reconnect retry after
     * 5000 ms, 20-byte write chunks, a 10000 ms connect timeout and a 5000 ms operation timeout,
     * then binds it to this application.
     */
    public void initBle(){
        //蓝牙相关配置修改
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
        BleManager.getInstance().init(this);
    }
    public void initLog() {

        // setLogSwitch and setConsoleSwitch are both false, so LogUtils output is off, including
        // the messages this class logs. The file settings below take effect only if those switches
        // are turned on.
        LogUtils.Config config = LogUtils.getConfig()
                .setLogSwitch(false)// 设置 log 总开关，包括输出到控制台和文件，默认开
                .setConsoleSwitch(false)// 设置是否输出到控制台开关，默认开
                .setGlobalTag(null)// 设置 log 全局标签，默认为空
                // 当全局标签不为空时，我们输出的 log 全部为该 tag， 为空时，如果传入的 tag 为空那就显示类名，否则显示 tag
                .setLogHeadSwitch(true)// 设置 log 头信息开关，默认为开
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关，默认关
                .setDir(UserSession.getStorageDir(getInstance2())+"/log/")// 当自定义路径为空时，写入应用的/cache/log/目录中
                .setFilePrefix("lianju_error")// 当文件前缀为空时，默认为"util"，即写入文件为"util-MM-dd.txt"
                .setBorderSwitch(true)// 输出日志是否带边框开关，默认开
                .setSingleTagSwitch(true)// 一条日志仅输出一条，默认开，为美化 AS 3.1 的 Logcat
                .setConsoleFilter(LogUtils.V)// log 的控制台过滤器，和 android 过滤器一样，默认 Verbose
                .setFileFilter(LogUtils.V)// log 文件过滤器，和 logcat 过滤器一样，默认 Verbose
                .setStackDeep(1)// log 栈深度，默认为 1
                .setStackOffset(0)// 设置栈偏移，比如二次封装的话就需要设置，默认为 0
                .setSaveDays(3)// 设置日志可保留天数，默认为 -1 表示无限时长
                // 新增 ArrayList 格式化器，默认已支持 Array, Throwable, Bundle, Intent 的格式化输出
                .addFormatter(new LogUtils.IFormatter<ArrayList>() {
                    @Override
                    public String format(ArrayList arrayList) {
                        // Prints ArrayList arguments through toString inside a labelled wrapper.
                        return "LogUtils Formatter ArrayList { " + arrayList.toString() + " }";
                    }
                });
        LogUtils.d(config.toString());
    }

    /*****************************************************   YTX  SDK  **********************************************/


    @Override
    public void onConnectionFailed(UcsReason reason) {
        // A second line with the message is logged only when the message is non-empty.
        LogUtils.e("CONNECTION_FAILED:" + reason.getReason());
        if (reason.getMsg().length() > 0) {
            LogUtils.e("CONNECTION_FAILED:" + reason.getMsg());
        }
        // Reason code 300207 also broadcasts ACTION_KICKED_OFFLINE, before the failure is handled
        // like any other below.
        if (reason.getReason() == 300207) {
            LogUtils.e("被踢下线了");
            sendBroadcast(new Intent(VideoConstants.ACTION_KICKED_OFFLINE));
        }
        handleConnectionState(false);
    }

    @Override
    public void onConnectionSuccessful() {
        LogUtils.dTag("Application", "onConnectionSuccessful()");
        // The transparent-message listener is attached again on each successful connection.
        UCSManager.setOnRecvTransUCSListener(translateListener);
        handleConnectionState(true);
    }

    /**
     * Parses the second argument as VideoConverseMsg JSON and posts the result on EventBus under
     * event_bus_videoconversemsg_tag. The other three arguments are only logged.
     */
    OnRecvTransUCSListener translateListener = new OnRecvTransUCSListener() {

        @Override
        public void onRecvTranslate(String s, String s1, String s2, String s3) {
            LogUtils.dTag("Application", "onRecvTranslate() s = " + s + ",s1 = " + s1 + ",s2 = " + s2 + ",s3 = " + s3);
            Gson gson = new Gson();

            VideoConverseMsg converseMsg = gson.fromJson(s1, new TypeToken<VideoConverseMsg>() {
            }.getType());
            // Gson returns null for a null or empty string, in which case nothing is posted.
            if (converseMsg != null) {
                EventBus.getDefault().post(converseMsg, "event_bus_videoconversemsg_tag");
            }
        }

    };

    /**
     * Both outcomes post on tag USCConnectResult, with the string USCConnectSuccess or
     * USCConnectFailed. Only success also sends ACTION_CONNECTED to ConnectionService. Called from
     * the SDK callbacks and from the delayed check in ReconnectHandler.
     */
    public void handleConnectionState(boolean success) {
        connecting = false;

        if (success) {
            Intent intent = new Intent(App.this, ConnectionService.class);
            intent.setAction(ConnectionService.ACTION_CONNECTED);
            startService(intent);

            EventBus.getDefault().post("USCConnectSuccess", "USCConnectResult");
        } else {
            EventBus.getDefault().post("USCConnectFailed", "USCConnectResult");
        }
    }

    @Override
    public void onLogin(UcsReason ucsReason) {
        // Only logs the call id and the static login fields; the login result is not otherwise
        // acted on.
        LogUtils.dTag("Application", "UCSCall.getCurrentCallId() = " + UCSCall.getCurrentCallId());
        LogUtils.dTag("Application", "clientNumber= " + UcsLoginResponse.clientNumber);
        LogUtils.dTag("Application", "appid= " + UcsLoginResponse.appid);
        LogUtils.dTag("Application", "phone= " + UcsLoginResponse.phone);
        LogUtils.dTag("Application", "SSID= " + UcsLoginResponse.SSID);
        LogUtils.dTag("Application", "loginType= " + UcsLoginResponse.loginType);
    }

    private class ReconnectHandler extends Handler {

        protected ReconnectHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 129 is the message code that scheduleReconnect posts; other codes are ignored.
            // Failure is reported only if the SDK still has no connection when the delay ends; if
            // it has reconnected, nothing is posted.
            if (msg.what == 129) {
                LogUtils.dTag("Application", "connect ucs 1 minute UCSManager.isConnect() = " + UCSManager.isConnect());
                if (!UCSManager.isConnect()) {
                    handleConnectionState(false);
                }
            }
        }
    }

    /*********************************************  YTX END **********************************************/

    private boolean isAppInForeground() {
        // The ActivityManager is looked up on the first call and cached.
        if (activityManager == null) {
            activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        }

        // Returns true when a foreground-importance process has the main process name
        // "cn.ralmetia.lianju".
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        if (!appProcessList.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
                if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    //当前应用程序位于前台
                    LogUtils.i("Application", "current processName = " + appProcessInfo.processName);
                    if (appProcessInfo.processName.equals("cn.ralmetia.lianju")) {

                        //也可通过比较processName来判断包名
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getVillageId() {
        // "" when no user is logged in. Not named getUserId: Context has an int getUserId() of its own.
        return UserSession.getUser() != null ? UserSession.getUser().getId() : "";
    }

    /**
     * 60s后检查一次连接状态
     */
    public void scheduleReconnect() {
        // Any pending check is removed first, so repeated calls restart the 60-second window
        // instead of stacking checks. For example, calls at 0 s and at 30 s give a single check at
        // 90 s.
        if (reconnectHandler.hasMessages(129)) {
            reconnectHandler.removeMessages(129);
        }
        Message msg = Message.obtain();
        msg.what = 129;
        reconnectHandler.sendMessageDelayed(msg, 60000);
    }
}
