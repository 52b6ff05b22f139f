/*
 * Exercises the main screen end to end under Robolectric against a fresh ManageServer per test: a
 * seeded user logs in through Host, the test waits for the estate's content, then taps tabs,
 * banners, pickers and the about screen and checks texts, started activities, toasts and the
 * server's tables. Seeded data is changed through server.store() before or during a test to drive
 * a case, such as an edited notice, a removed estate link or a version list cut to the installed
 * one. The update tests run DownLoadService themselves, from the intent the app started or from a
 * hand-built one aimed at a local socket that cuts the download short.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.ralmetia.lizeapp.ui.about.AboutActivity;
import cn.ralmetia.lizeapp.ui.web.WebActivity;
import cn.ralmetia.lizeapp.update.DownLoadService;
import cn.ralmetia.lizeapp.update.DownloadProgress;
import cn.ralmetia.lizeapp.utils.rx.RxBus;
import cn.ralmetia.lizeapp.widgets.MyImgScroll;

import com.ralmetia.commmodule.bean.Adv;
import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.SessionUtils;
import com.ralmetia.commmodule.utils.UserSession;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.disposables.Disposable;

import standin.server.ManageServer;

/** The main screen's jobs, from the program's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ManageServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; the app is pointed at it through Host.logIn.
        server = ManageServer.start(0);
        AppPreferences.setFirstLaunch(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in through the login screen and returns the main screen once its estate has loaded. */
    private Activity mainScreen(String phone, String password) throws Exception {
        Activity main = logIn(phone, password);
        // Ready means the app content is in the session and the screen shows the notice of the
        // session's estate; noticeOf gives "?" while no estate is chosen, a text no screen shows,
        // so the wait goes on.
        Host.until(() -> UserSession.getAppContent() != null && shows(main, noticeOf(SessionUtils.getCommunityId())));
        return main;
    }

    private Activity logIn(String phone, String password) throws Exception {
        Activity main = Host.logIn(server.port(), phone, password);
        // A login that ends on any other screen fails here rather than in a later text check.
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    private String noticeOf(String villageId) {
        // The message of the store's first notice for that estate.
        return villageId == null ? "?" : String.valueOf(server.store().first("notices", "village_all_id", villageId).get("message"));
    }

    private static boolean shows(Activity activity, String text) {
        return Host.texts(activity).contains(text);
    }

    /** The ads the visible banner holds, by title. */
    private static List<String> adTitles(Activity activity) {
        List<MyImgScroll> found = new ArrayList<>();
        // collect skips hidden subtrees, so only the banner on the visible tab is found; the list
        // is empty when no banner shows or it holds no data yet.
        collect(activity.getWindow().getDecorView(), MyImgScroll.class, found);
        List<String> titles = new ArrayList<>();
        if (!found.isEmpty() && found.get(0).getDatas() != null) {
            for (Object ad : found.get(0).getDatas()) {
                titles.add(((Adv) ad).getTitle());
            }
        }
        return titles;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        // An unshown view ends the walk of its whole subtree, so hidden tabs add nothing.
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** Taps the row of a shown list (a picker) that shows this text. */
    private static void tapListItem(Activity activity, String text) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                View row = view;
                // Climbs to the row that is a direct child of the AdapterView, since
                // performItemClick needs that row and its position.
                while (!(row.getParent() instanceof AdapterView)) {
                    row = (View) row.getParent();
                }
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                // Runs the item click's posted work before the test reads the screen.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Lists the screen's texts to show what was there instead.
        throw new AssertionError("no list row shows " + text + ": " + Host.texts(activity));
    }

    @Test
    public void theMainScreenShowsTheEstateHomeContentAndEachTab() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        List<String> home = Host.texts(main);
        // The first text is the estate's name at the head of the page.
        assertEquals("丽泽花园", home.get(0));
        assertTrue(home.contains("本周六9:00-12:00因管道检修停水，请提前储水。"));
        // The estate's banner ads, by title and in order.
        assertEquals(Arrays.asList("丽泽花园夏日游园会", "物业服务热线"), adTitles(main));
        // the user's keys in this estate, as cards
        assertTrue(home.containsAll(Arrays.asList("东门", "1栋1单元门")));
        assertTrue(home.containsAll(Arrays.asList("首页", "门禁", "我的")));
        // a key card offers its door for opening
        Host.tap(main, "东门");
        Dialog key = ShadowDialog.getLatestDialog();
        assertTrue(key.isShowing());
        assertEquals("东门", ((TextView) key.findViewById(R.id.title)).getText().toString());
        key.dismiss();

        Host.tap(main, "门禁");
        List<String> control = Host.texts(main);
        assertEquals("丽泽花园", control.get(0));
        assertTrue(control.containsAll(Arrays.asList("通知公告", "投诉报事", "月卡续费", "代缴费用")));
        // The door tab shows the estate's services, not the key cards.
        assertFalse(control.contains("东门"));
        assertEquals(Arrays.asList("丽泽花园夏日游园会", "物业服务热线"), adTitles(main));

        Host.tap(main, "我的");
        // The profile loads from the server, so the test waits for the user's name before reading
        // the tab.
        Host.until(() -> shows(main, "张三"));
        List<String> me = Host.texts(main);
        assertTrue(me.containsAll(Arrays.asList("手机号码: 13800000001", "设置", "门禁管理", "关于", "退出登录")));
        assertFalse(me.contains("通知公告"));
    }

    @Test
    public void pullingTheHomePageDownReloadsIt() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        // The notice is changed on the server after the first load, so its new text can only come
        // from a reload.
        server.store().byId("notices", "nt1").put("message", "停水取消，供水正常。");
        List<SmartRefreshLayout> refresh = new ArrayList<>();
        collect(main.getWindow().getDecorView(), SmartRefreshLayout.class, refresh);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag at x 100 from y 50 through 200 to 600, then up: a 550-pixel pull downward on the
        // refresh layout.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_UP, 600}}) {
            // All events share time t; obtain takes down time, event time, action, x, y and meta
            // state.
            MotionEvent event = MotionEvent.obtain(t, t, step[0], 100, step[1], 0);
            refresh.get(0).dispatchTouchEvent(event);
            event.recycle();
        }
        Host.until(() -> shows(main, "停水取消，供水正常。"));
    }

    @Test
    public void tappingAnAdOpensItsPage() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        Host.tap(main, "门禁");
        List<MyImgScroll> banner = new ArrayList<>();
        collect(main.getWindow().getDecorView(), MyImgScroll.class, banner);
        // Moves the banner to its second ad without animation.
        banner.get(0).setCurrentItem(1, false);
        Host.settle();
        View page = null;
        for (int i = 0; i < banner.get(0).getChildCount(); i++) {
            View child = banner.get(0).getChildAt(i);
            // The page in view is the child whose left edge equals the banner's scroll offset.
            if (child.getLeft() == banner.get(0).getScrollX()) {
                page = child;
            }
        }
        page.performClick();
        // ARouter hands the route over on its own thread first.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity web = Host.next();
        assertEquals(WebActivity.class, web.getClass());
        // The web screen received the ad that was in view, the second one.
        assertEquals("物业服务热线", ((WebActivity) web).adv.getTitle());
    }

    @Test
    public void theKeyCardsShowAgainWhenTheScreenIsRecreated() throws Exception {
        mainScreen("13800000001", "123456");
        // the phone is turned: the main screen is built anew from its saved state
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        Host.until(() -> shows(turned.get(), "东门"));
        turned.recreate();
        Host.until(() -> shows(turned.get(), "东门"));
        assertTrue(shows(turned.get(), "东门"));
    }

    @Test
    public void switchingEstateReloadsTheTabsWithItsData() throws Exception {
        Activity main = mainScreen("13800000002", "admin123");
        assertTrue(shows(main, "丽泽花园"));
        assertTrue(shows(main, "东门"));

        // Tapping the estate name opens the estate picker; choosing the second estate reloads
        // every tab.
        Host.tap(main, "丽泽花园");
        tapListItem(main, "青枫苑");
        Host.until(() -> shows(main, "本月15日下午进行消防演练，请配合。"));
        List<String> home = Host.texts(main);
        assertEquals("青枫苑", home.get(0));
        assertFalse(home.contains("东门"));
        assertEquals(Arrays.asList("青枫苑邻里节"), adTitles(main));
        // The session's community id follows the choice.
        assertEquals("v2", SessionUtils.getCommunityId());

        Host.tap(main, "门禁");
        assertEquals("青枫苑", Host.texts(main).get(0));
        Host.tap(main, "我的");
        assertEquals("青枫苑", Host.texts(main).get(0));
    }

    @Test
    public void aNewerVersionIsOfferedAndAcceptingDownloadsIt() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        Host.tap(main, "我的");
        assertTrue(shows(main, "有新版本"));
        Host.tap(main, "关于");
        Activity about = Host.next();
        assertEquals(AboutActivity.class, about.getClass());
        // Tapping the version entry asks the server for the newest version.
        Host.tap(about, "1.0");
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.2.0", alertTitle(offer));

        AtomicLong read = new AtomicLong();
        AtomicLong total = new AtomicLong();
        // Records the last progress event posted on RxBus, to compare with the file's size;
        // disposed once the install intent is found.
        Disposable progress = RxBus.getInstance().toObservable(DownloadProgress.class).subscribe(p -> {
            read.set(p.getCurrent());
            total.set(p.getTotal());
        });
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Intent download = startedDownload();
        assertNotNull(download);
        // The host runs the service the app started.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);

        // The apk lands under the app's storage path; startCommand(0, 1) above passes no flags and
        // start id 1.
        File apk = new File(UserSession.getStoragePath(RuntimeEnvironment.getApplication()), "apk/LAJ.apk");
        Intent install = null;
        // Allows up to 300 settles for the download to finish and start the install screen.
        for (int i = 0; i < 300 && install == null; i++) {
            Host.settle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        progress.dispose();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The version's announced size must equal the file written and both the last read count
        // and the total reported.
        long size = Long.parseLong(UserSession.getApkVersion().getSize());
        assertEquals(size, apk.length());
        assertEquals(size, read.get());
        assertEquals(size, total.get());
    }

    @Test
    public void aDownloadCutShortIsReportedOnceAndNotInstalled() throws Exception {
        // A server that announces 100 kB and closes after 1 kB, for two tries.
        try (ServerSocket cut = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            // Serves two connections, one per try: reads the request head up to its blank line,
            // announces 100000 bytes, sends 1000 zero bytes and closes.
            Thread sender = new Thread(() -> {
                for (int i = 0; i < 2; i++) {
                    try (Socket socket = cut.accept()) {
                        BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                        while (!request.readLine().isEmpty()) {
                            // the request's head
                        }
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes());
                        socket.getOutputStream().write(new byte[1000]);
                        socket.getOutputStream().flush();
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            sender.start();
            // The toast count before the tries, so each try can be checked to add exactly one.
            int toasts = ShadowToast.shownToastCount();
            for (int i = 1; i <= 2; i++) {
                Intent download = new Intent(RuntimeEnvironment.getApplication(), DownLoadService.class).setAction("downloadApk")
                        .putExtra("file_url", "http://" + cut.getInetAddress().getHostAddress() + ":" + cut.getLocalPort() + "/LAJ.apk")
                        .putExtra("apkSize", "100000");
                // Start id i gives each try its own start command on a new service.
                Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, i);
                int shown = toasts + i;
                Host.until(() -> ShadowToast.shownToastCount() >= shown);
                Host.settle();
                // the first try's failure is not reported again by the second
                assertEquals(shown, ShadowToast.shownToastCount());
                assertEquals("下载Apk发生异常", ShadowToast.getTextOfLatestToast());
            }
            // The sender ends after its second connection.
            sender.join();
        }
        // No install screen was started for a cut file.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The download the app asked for (other services it started, the video link's, are skipped). */
    private static Intent startedDownload() {
        Intent service;
        // Drains started services in order until the download one; others are dropped, and null
        // comes back when none was started.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (DownLoadService.class.getName().equals(service.getComponent().getClassName())) {
                return service;
            }
        }
        return null;
    }

    private static String alertTitle(Dialog dialog) {
        // The title view of the support AlertDialog.
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    @Test
    public void aUserWithoutAnEstateSeesTheBundledBanners() throws Exception {
        // Removes every estate link of usr3, so this user logs in with no estate.
        server.store().table("user_villages").removeIf(link -> "usr3".equals(link.get("user_all_id")));
        Activity main = logIn("13800000003", "123456");
        // logIn is used instead of mainScreen, whose wait needs an estate's notice; three bundled
        // ads show instead.
        Host.until(() -> adTitles(main).size() == 3);
        Host.settle();
        List<MyImgScroll> banner = new ArrayList<>();
        collect(main.getWindow().getDecorView(), MyImgScroll.class, banner);
        for (Object ad : banner.get(0).getDatas()) {
            // Every ad shown is a bundled default.
            assertTrue(((Adv) ad).isNativeDefault());
        }
        assertEquals(null, UserSession.getCommunity());
    }

    @Test
    public void thePushTokenIsSentAndStored() throws Exception {
        mainScreen("13800000001", "123456");
        String token = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // The push library's registration id must be set before the app can send it.
        assertFalse(token.isEmpty());
        // The app sends it after login, so the test waits for the server to store it under usr1.
        Host.until(() -> server.store().deviceToken("usr1") != null);
        assertEquals(token, server.store().deviceToken("usr1").get("token"));
    }

    @Test
    public void theInstalledVersionIsNotOfferedAgain() throws Exception {
        // Keeps only version 1.0, so the server has nothing newer to offer.
        server.store().table("app_versions").removeIf(v -> !"1.0".equals(v.get("version")));
        Activity main = mainScreen("13800000001", "123456");
        Host.tap(main, "我的");
        assertFalse(shows(main, "有新版本"));
        Host.tap(main, "关于");
        Activity about = Host.next();
        Host.tap(about, "1.0");
        Host.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No download service was started.
        assertEquals(null, startedDownload());
    }
}
