/*
 * Drives the app under Robolectric from the login screen through the video intercom, door calls,
 * push notifications, background keep-alive and crash handling, against a local ManageServer. Each
 * test starts a fresh server and resets the static state of UCSManager and UCSCall, then builds up
 * from mainScreen or connected. runStartedServices does the host's part for the services the app
 * queues and keeps one instance per class in the services map, so later steps can reach or destroy
 * them. Simulated intercom events are fed to UCSManager or UCSCall, and Host.until then waits for
 * the screen text to change.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import cn.jpush.android.api.JPushInterface;
import cn.ralmetia.lizeapp.crash.DefaultErrorActivity;
import cn.ralmetia.lizeapp.server.alive.KeepliveService;
import cn.ralmetia.lizeapp.server.alive.PixelActivity;
import cn.ralmetia.lizeapp.ui.msg.MsgCenterActivity;
import cn.ralmetia.lizeapp.ui.video.VideoConverseActivity;
import cn.ralmetia.lizeapp.ui.video.VideoRecordActivity;
import cn.ralmetia.lizeapp.ui.video.config.VideoConstants;
import cn.ralmetia.lizeapp.ui.video.service.ConnectionService;

import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.UserSession;
import com.yzx.api.UCSCall;
import com.yzx.api.UCSService;
import com.yzxtcp.UCSManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.server.ManageServer;

/** The intercom, push, background and crash jobs, from the program's start, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPushTest {
    /**
     * Started fresh in each setUp and stopped in tearDown, so server data written by one test
     * never reaches the next.
     */
    private ManageServer server;

    @Before
    public void setUp() {
        // Port 0 lets the server take a free port; mainScreen reads it back through server.port()
        // for the login.
        server = ManageServer.start(0);
        // Set before any screen is built, so the app starts as on a later launch.
        AppPreferences.setFirstLaunch(false);
        // the phone plays any sound the app asks for (3 s long)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Clears static intercom state such as the connect count and last token, so values from an
        // earlier test in the same JVM do not carry over.
        UCSManager.reset();
        UCSCall.reset();
        // the user allows the phone-state and storage permissions the intercom login asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        // Listeners registered on the static UCSService during the test are dropped, so the next
        // test's connection events reach only its own app.
        UCSService.clearConnectionListeners();
    }

    /** Logs usr1 in through the login screen; returns the main screen once its estate has loaded. */
    private Activity mainScreen() throws Exception {
        Activity main = Host.logIn(server.port(), "13800000001", "123456");
        assertEquals(MainActivity.class, main.getClass());
        // Login returns before the estate has loaded; waiting here keeps later taps and waits from
        // racing that load.
        Host.until(() -> UserSession.getAppContent() != null);
        return main;
    }

    /**
     * Holds one instance per service class. runStartedServices fills it, and tests read it
     * (KeepliveService) or take from it (ConnectionService). It is an instance field, so each test
     * starts with it empty.
     */
    private final Map<Class<?>, Service> services = new HashMap<>();

    /**
     * Does the host's part for services, as a phone does: each service the app started is created
     * once and handed its start intents.
     */
    private void runStartedServices() throws Exception {
        Intent intent;
        // Each getNextStartedService call removes one queued intent, so the loop ends once the app
        // has queued nothing new.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Service service = services.get(type);
            if (service == null) {
                // Only the first intent for a class creates the service, and create() also runs
                // onCreate; later intents reuse that instance, as a phone does.
                service = Robolectric.buildService(type, intent).create().get();
                services.put(type, service);
            }
            // The start id is the map's size, for example 1 once the first service class exists,
            // not a count of calls.
            service.onStartCommand(intent, 0, services.size());
        }
    }

    private static boolean shows(Activity activity, String text) {
        // Compares whole texts for equality, so a text that only contains the words does not
        // match.
        return Host.texts(activity).contains(text);
    }

    @Test
    public void afterLoginTheIntercomConnectsADropIsReconnectedAndAKickIsBroadcast() throws Exception {
        Activity main = mainScreen();
        // The server's token for usr1 reaching UCSManager shows the intercom login began after the
        // main screen loaded.
        Host.until(() -> "ucs-token-usr1".equals(UCSManager.getLastToken()));
        Host.until(() -> shows(main, "正在连接"));
        UCSManager.simulateConnected("71000001", "13800000001");
        Host.until(() -> shows(main, "视频连接"));
        assertTrue(UCSManager.isConnect());

        // After a dropped connection the tap on 视频对讲 must issue exactly one new connect, which the
        // counts before and after the tap check.
        UCSManager.simulateConnectionFailed(300001, "network lost");
        Host.until(() -> shows(main, "连接失败"));
        int connects = UCSManager.getConnectCount();
        Host.tap(main, "视频对讲");
        assertEquals(connects + 1, UCSManager.getConnectCount());
        UCSManager.simulateConnected("71000001", "13800000001");
        Host.until(() -> shows(main, "视频连接"));

        // Being kicked offline both shows the failed state and broadcasts ACTION_KICKED_OFFLINE;
        // the loop scans every broadcast the app has sent so far.
        UCSManager.simulateKickedOffline();
        Host.until(() -> shows(main, "连接失败"));
        boolean kicked = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // With |= the flag stays true once any intent matches.
            kicked |= VideoConstants.ACTION_KICKED_OFFLINE.equals(sent.getAction());
        }
        assertTrue(kicked);
    }

    @Test
    public void aConnectLeftUnansweredForAMinuteIsReportedFailedAndCanBeRetried() throws Exception {
        Activity main = mainScreen();
        Host.until(() -> shows(main, "正在连接"));
        // Checks the connect timeout at its edge. After 59 s of main-looper time the screen still
        // reads connecting, and one more second turns it to failed.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(shows(main, "正在连接"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shows(main, "连接失败"));
        int connects = UCSManager.getConnectCount();
        Host.tap(main, "视频对讲");
        assertEquals(connects + 1, UCSManager.getConnectCount());
    }

    /** Logs in and lets the intercom connect. */
    private Activity connected() throws Exception {
        Activity main = mainScreen();
        // Waits for any token, not a particular one, then connects straight away.
        Host.until(() -> UCSManager.getLastToken() != null);
        UCSManager.simulateConnected("71000001", "13800000001");
        Host.until(() -> shows(main, "视频连接"));
        // Runs the services the app queued at login, including the ConnectionService that the next
        // test takes out.
        runStartedServices();
        return main;
    }

    @Test
    public void aDoorUnitsCallRingsIsAnsweredOpensTheDoorAndIsHungUp() throws Exception {
        connected();
        // the intercom service is stopped and made again (as by the login screen's back and a new start)
        services.remove(ConnectionService.class).onDestroy();
        Robolectric.buildService(ConnectionService.class).create();
        String callId = UCSCall.simulateIncomingCall("72000001", "东门");
        // Waits until a launch is queued; the assertNull after Host.next shows the call opened
        // exactly one screen.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity call = Host.next();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(VideoConverseActivity.class, call.getClass());
        assertTrue(shows(call, "东门") && shows(call, "门口机来电"));
        assertTrue(((VideoConverseActivity) call).isRinging());

        Host.tap(call, "接听");
        assertTrue(UCSCall.isAnswered());
        Host.until(() -> shows(call, "通话中"));
        assertFalse(((VideoConverseActivity) call).isRinging());

        // The table size is read before the tap, so get(opens) returns the row this tap added
        // whatever the seed held.
        int opens = server.store().table("open_door_events").size();
        Host.tap(call, "开门");
        Host.until(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> open = server.store().table("open_door_events").get(opens);
        assertEquals("d1", open.get("device_id"));
        assertEquals("usr1", open.get("user_id"));
        // The door unit's reply arrives as a transparent message, and its msg field is the text
        // the call screen shows.
        UCSManager.simulateTransMessage("m1", "{\"userId\":\"72000001\",\"mennane\":\"东门\",\"msg\":\"门已打开\"}", "72000001", "");
        Host.until(() -> shows(call, "门已打开"));

        Host.tap(call, "挂断");
        // Hanging up finishes the screen and clears the current call id to the empty string. The
        // non-empty callId shows the incoming call did have an id to clear.
        assertTrue(call.isFinishing());
        assertEquals("", UCSCall.getCurrentCallId());
        assertFalse(callId.isEmpty());
    }

    @Test
    public void aRingingCallLeftByBackStopsRingingAndIsHungUp() throws Exception {
        connected();
        UCSCall.simulateIncomingCall("72000001", "东门");
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity call = Host.next();
        assertTrue(((VideoConverseActivity) call).isRinging());

        // Back is followed by an explicit destroy, so the checks below run after the screen's
        // whole teardown.
        call.onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(call);
        assertFalse(((VideoConverseActivity) call).isRinging());
        assertEquals("", UCSCall.getCurrentCallId());
    }

    @Test
    public void theVideoEntryListsTheDoorsAndTappingOneCallsIt() throws Exception {
        Activity main = connected();
        // In the connected state this entry opens the door list instead of reconnecting.
        Host.tap(main, "视频对讲");
        Activity doors = Host.next();
        assertEquals(VideoRecordActivity.class, doors.getClass());
        Host.until(() -> shows(doors, "1栋1单元门"));
        Host.tap(doors, "1栋1单元门");
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity call = Host.next();
        assertEquals(VideoConverseActivity.class, call.getClass());
        // The number dialed is the one tied to the tapped door in the server's device list.
        assertEquals("72000002", UCSCall.getLastDialed());
        assertTrue(shows(call, "1栋1单元门") && shows(call, "正在呼叫…"));
        UCSCall.simulateAnswered();
        Host.until(() -> shows(call, "通话中"));
        // A hang-up from the far side alone finishes the call screen.
        UCSCall.simulateRemoteHangUp();
        Host.until(call::isFinishing);
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheMessageCenter() throws Exception {
        mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        // The JSON payload's title and content become the notification's title and text.
        JPushInterface.sendCustomMessage(app, "", "{\"title\":\"访客到访\",\"content\":\"您的访客已到东门\",\"type\":\"2\"}", "", "");
        Host.settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 1000 is the id the app posts this notification under.
        Notification notification = shadowOf(manager).getNotification(1000);
        assertEquals("访客到访", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的访客已到东门", shadowOf(notification).getContentText().toString());

        // Sending the content intent stands for the user tapping the notification.
        notification.contentIntent.send();
        assertEquals(MsgCenterActivity.class, Host.next().getClass());
    }

    @Test
    public void inTheBackgroundTheKeepAliveRunsAndComingBackIsPosted() throws Exception {
        Activity main = mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> posted = new ArrayList<>();
        // Records every value posted under the foreground tag; it is unregistered at the end so
        // later tests do not feed it.
        Object listener = new Object() {
            @Subscriber(tag = "Event_Bus_Switch_ForeGround")
            public void onForeground(Boolean inForeground) {
                posted.add(inForeground);
            }
        };
        EventBus.getDefault().register(listener);

        // the user presses home: the process is no longer in the foreground and the screen stops
        process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        // Going to the background queued KeepliveService, and running it must put it in the
        // foreground with a notification.
        runStartedServices();
        Service keepAlive = services.get(KeepliveService.class);
        assertNotNull(keepAlive);
        assertNotNull(shadowOf(keepAlive).getLastForegroundNotification());

        // Screen off opens PixelActivity, and the user-present broadcast below finishes it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.settle();
        Activity pixel = Host.next();
        assertEquals(PixelActivity.class, pixel.getClass());
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Host.settle();
        assertTrue(pixel.isFinishing());

        // The process is reported as foreground before the lifecycle calls, since the app checks
        // importance when it comes back.
        process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        Host.settle();
        // Exactly one post of true: nothing was posted on going to the background.
        assertEquals(Arrays.asList(true), posted);
        EventBus.getDefault().unregister(listener);
    }

    /** What the phone reports of the app's process. */
    private static void process(int importance) {
        // Replaces the processes ActivityManager reports with this single entry, so the app's
        // foreground check sees the importance given.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = "cn.ralmetia.lianju";
        info.importance = importance;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Arrays.asList(info));
    }

    /** The process ending (System.exit), as the crash library ends it; stopped here so the test goes on. */
    private static final class ProcessEnded extends SecurityException {
    }

    @Test
    @SuppressWarnings("removal")
    public void anUncaughtCrashShowsTheErrorScreenAndRestartOpensTheMainScreen() throws Exception {
        // the phone's part at the app's start: it creates the manifest's providers (the crash
        // library's one installs its handler); Robolectric leaves that to the test
        Robolectric.setupContentProvider(CaocInitProvider.class, "cn.ralmetia.lianju.customactivityoncrashinitprovider");
        Activity main = mainScreen();
        // Kept so the finally block can restore it.
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into ProcessEnded, and the empty checkPermission allows
        // everything else, so setting the manager and the rest of the test still work.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ProcessEnded();
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            try {
                // Calls the handler the crash library installed directly, with an exception of the
                // test's own.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            } catch (ProcessEnded expected) {
                // the process ends once the error screen is asked for
            }
            // Before exiting, the handler finished the current screen and queued
            // DefaultErrorActivity with the stack trace in its intent.
            assertTrue(main.isFinishing());
            Activity error = Host.next();
            assertEquals(DefaultErrorActivity.class, error.getClass());
            assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(error.getIntent()).contains("boom"));
            try {
                // Restart also calls exit, which is caught the same way.
                Host.tap(error, "Restart app");
            } catch (ProcessEnded expected) {
                // restarting ends this process too; the main screen opens in the new one
            }
            assertEquals(MainActivity.class, Host.next().getClass());
        } finally {
            // Restores the manager and removes the crash handler, so later tests in this JVM
            // neither block exits nor hand crashes to it.
            System.setSecurityManager(before);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
