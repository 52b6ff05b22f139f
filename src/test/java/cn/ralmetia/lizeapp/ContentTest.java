/*
 * Drives the resident's content screens end to end under Robolectric. Each test starts its own
 * ManageServer and logs in through Host. It walks the UI by tapping shown texts, then checks both
 * what the screens show and what the server's store holds afterwards. Every step follows the same
 * order: a tap, then Host.next() to take the screen it started, then Host.until to wait for the
 * asynchronous reply to be drawn before asserting. The server is replaced before each test and
 * stopped after it.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.ralmetia.lizeapp.ui.about.HelpActivity;
import cn.ralmetia.lizeapp.ui.suggest.SuggestDescActivity;
import cn.ralmetia.lizeapp.ui.web.WebActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Adv;
import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.ManageServer;

/** Messages, notices, suggestions, reports, the web screen, About and Help: from the start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Replaced in every setUp and stopped in tearDown; tests read its store to check what the app
     * sent.
     */
    private ManageServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, and the tests always read the real port back through server.port() or
        // baseUrl() rather than assuming one.
        server = ManageServer.start(0);
        // Set before any test launches the app, so every launch in these tests is a repeat launch.
        AppPreferences.setFirstLaunch(false);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so no server outlives its test.
        server.stop();
    }

    /** Logs in as the resident 张三 (estate 丽泽花园) and returns the main screen. */
    private Activity mainScreen() throws Exception {
        // settle lets pending main-thread work finish, so callers can tap the main screen's texts
        // right away.
        Activity main = Host.logIn(server.port(), "13800000001", "123456");
        Host.settle();
        return main;
    }

    /** Taps the message icon in the shown page's title bar: the icon beside the unread badge's one. */
    private static void tapMessageIcon(Activity main) {
        // The main screen holds several pages, and each may carry its own msg_icon badge, so every
        // match is tried.
        for (View badge : byId(main.getWindow().getDecorView(), R.id.msg_icon)) {
            // A badge that is not shown fails the loop condition at once and is skipped. For a
            // shown one, the walk climbs one parent per step, so the nearest clickable ImageView
            // sharing an ancestor with the badge wins.
            for (View bar = badge; badge.isShown() && bar.getParent() instanceof ViewGroup; bar = (View) bar.getParent()) {
                ViewGroup group = (ViewGroup) bar.getParent();
                for (int i = 0; i < group.getChildCount(); i++) {
                    // The branch the climb came up from is excluded, so the badge's own subtree is
                    // never tapped.
                    if (group.getChildAt(i) != bar && group.getChildAt(i) instanceof ImageView && group.getChildAt(i).isClickable()) {
                        group.getChildAt(i).performClick();
                        return;
                    }
                }
            }
        }
        // Reached only when no shown badge has a clickable ImageView anywhere among its ancestors'
        // children.
        throw new AssertionError("no message icon shown");
    }

    /**
     * Unlike findViewById, which stops at the first match, this collects every matching view depth
     * first, root included. The cast to T is unchecked, so the caller's expected type must match.
     */
    private static <T extends View> List<T> byId(View root, int id) {
        List<T> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add((T) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(byId(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /**
     * Depth first, so the first view of the type in layout order is returned; null when none
     * exists.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theMessageListShowsTheUsersMessagesAndOpeningOneMarksItRead() throws Exception {
        Activity main = mainScreen();
        tapMessageIcon(main);
        Activity list = Host.next();
        // The list is filled from the server after the screen opens, so the test waits for the
        // last message before reading.
        Host.until(() -> Host.texts(list).contains("访客到访"));
        // The exact list fixes order and content: the title bar text, then title, body and time
        // for each message.
        assertEquals(List.of("消息中心", "物业费提醒", "您的物业费将于本月底到期。", "09:00", "访客到访", "您的访客已通过东门进入小区。", "18:20"),
                Host.texts(list));

        Host.tap(list, "访客到访");
        Activity detail = Host.next();
        Host.until(() -> Host.texts(detail).contains("您的访客已通过东门进入小区。"));
        assertTrue(Host.texts(detail).contains("访客到访"));
        // Opening the detail is what sets is_readed on m1 in the store; it is compared as the
        // integer 1.
        assertEquals(1, server.store().byId("messages", "m1").get("is_readed"));
    }

    @Test
    public void theEstatesNoticesAreListedAndOneOpens() throws Exception {
        Activity main = mainScreen();
        // The notices entry sits on the 门禁 page, so that tab is selected first.
        Host.tap(main, "门禁");
        Host.tap(main, "通知公告");
        Activity list = Host.next();
        Host.until(() -> Host.texts(list).contains("电梯年检"));
        // Newest first, and only those of the user's estate (消防演练 is another estate's).
        assertEquals(List.of("小区公告", "电梯年检", "09:00", "1栋电梯将于下周一进行年检，期间暂停使用。",
                "停水通知", "08:30", "本周六9:00-12:00因管道检修停水，请提前储水。"), Host.texts(list));
        Host.tap(list, "停水通知");
        Activity detail = Host.next();
        Host.until(() -> Host.texts(detail).contains("本周六9:00-12:00因管道检修停水，请提前储水。"));
        assertTrue(Host.texts(detail).contains("发布时间: 2024-06-01"));
    }

    @Test
    public void aSuggestionIsSubmittedListedAndShownAndAnEmptyOneIsStoppedFirst() throws Exception {
        Activity main = mainScreen();
        Host.tap(main, "我的");
        Host.tap(main, "意见反馈");
        Activity suggest = Host.next();
        // Tapped with the field still empty: the toast appears without waiting, as no request is
        // made.
        Host.tap(suggest, "提交");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // The padding around the text lets the store check below show that the app trims it before
        // sending.
        Host.type(suggest, "请输入您的意见或建议", "  小区东门晚上灯太暗  ");
        Host.tap(suggest, "提交");
        Host.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小区东门晚上灯太暗", server.store().where("reports", "user_id", "usr1").get(0).get("report"));

        Host.tap(suggest, "反馈记录");
        Activity history = Host.next();
        Host.until(() -> Host.texts(history).contains("小区东门晚上灯太暗"));
        Host.tap(history, "小区东门晚上灯太暗");
        Activity desc = Host.next();
        // The exact class is checked, so a different screen that happens to show the same text
        // would fail.
        assertEquals(SuggestDescActivity.class, desc.getClass());
        Host.until(() -> Host.texts(desc).contains("小区东门晚上灯太暗"));
    }

    @Test
    public void aReportGoesToTheCurrentEstate() throws Exception {
        Activity main = mainScreen();
        Host.tap(main, "门禁");
        Host.tap(main, "投诉报事");
        Activity report = Host.next();
        Host.type(report, "请描述您要反映的问题", "2栋门口垃圾没人清理");
        Host.tap(report, "完成");
        Host.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> row = server.store().where("reports", "user_id", "usr1").get(0);
        assertEquals("2栋门口垃圾没人清理", row.get("report"));
        // v1 is the estate the logged-in user is in, so the report is tied to it without the user
        // choosing one.
        assertEquals("v1", row.get("village_all_id"));
    }

    @Test
    public void anAdOpensTheWebScreenOnThePageTheServerServes() throws Exception {
        mainScreen();
        // The app content with the ads arrives after login, so the test waits for it before
        // reading the first ad.
        Host.until(() -> UserSession.getAppContent() != null);
        // What a tap on the estate's first ad in the main screen's banner does (HomeFragment).
        Adv adv = UserSession.getAppContent().getApp_ad().get(0);
        // Navigates by route with the ad as an object extra, the same call a banner tap makes.
        ARouter.getInstance().build("/app/web").withObject("adv", adv).navigation();
        Activity web = Host.next();
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("详情", Host.texts(web).get(0));
        // Robolectric's WebView loads nothing itself; its shadow records the URL the screen asked
        // for.
        String url = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "manage_app/ad_page?id=ad1", url);
        // Fetching the URL directly shows the server really serves the ad's page at that address.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>丽泽花园夏日游园会</h1>"));
        }
    }

    @Test
    public void aboutShowsTheVersionAndLeadsToHelp() throws Exception {
        Activity main = mainScreen();
        Host.tap(main, "我的");
        Host.tap(main, "关于");
        Activity about = Host.next();
        // The stand-in has a newer release (1.2.0) than this one: the new-version mark shows.
        assertEquals(List.of("关于", "版本更新", "1.0", "new", "使用帮助"), Host.texts(about));
        Host.tap(about, "使用帮助");
        Activity help = Host.next();
        assertEquals(HelpActivity.class, help.getClass());
        assertEquals("使用帮助", Host.texts(help).get(0));
        // The second text is the help body, which mentions the message centre.
        assertTrue(Host.texts(help).get(1).contains("消息中心"));
    }
}
