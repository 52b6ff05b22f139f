/*
 * Drives the app's parking screens end to end under Robolectric, against a ManageServer that is
 * started for each test and stopped after it. Each test logs in through Host and reaches screens
 * by tapping their visible text. It then checks what the screens show and, where it matters, what
 * the server's store holds. Payments leave the app through a web view: the helpers read the page
 * the web view loaded, pull the order id out of it and report the payment through
 * ParkingEndpoints. They then reach the order detail either by running the page's script call or
 * by following its return link.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ralmetia.commmodule.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ManageServer;
import standin.server.ParkingEndpoints;

import cn.ralmetia.lizeapp.ui.month_card.PayWebActivity;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The parking jobs (cars, month cards, payments, records), from the program's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    private ManageServer server;

    @Before
    public void setUp() {
        // Port 0 is passed and the real port is read back through server.port() at login, so no
        // fixed port is needed.
        server = ManageServer.start(0);
        // Set before every test so each run starts from the same not-first-launch state, whatever
        // an earlier test stored.
        AppPreferences.setFirstLaunch(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity mainScreen(String phone) throws Exception {
        // Every account here shares this password; the phone alone picks the account, and with it
        // the cars and cards the screens show.
        return Host.logIn(server.port(), phone, "123456");
    }

    private Activity open(Activity main, String tab, String entry) throws Exception {
        // The tab is tapped first so that the entry's view is shown; the entry then starts a new
        // screen, which Host.next returns.
        Host.tap(main, tab);
        Host.tap(main, entry);
        return Host.next();
    }

    @Test
    public void bindACarAndSeeItWithItsMonthCard() throws Exception {
        Activity main = mainScreen("13800000001");
        Activity cars = open(main, "我的", "车辆管理");
        // Waiting for the existing plate first means the list has loaded before 添加 is tapped.
        Host.until(() -> Host.texts(cars).contains("浙A12345"));
        Host.tap(cars, "添加");
        Activity add = Host.next();
        Host.type(add, "请输入车牌号", "浙A88888");
        Host.type(add, "请输入车牌颜色", "蓝色");
        Host.tap(add, "提交");
        // The toast is read only once the add screen is finishing, so the bind's answer has
        // arrived by then.
        Host.until(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // A fresh list screen is opened so the plates come from a new load, not from the screen
        // that was already there.
        Activity again = open(main, "我的", "车辆管理");
        Host.until(() -> Host.texts(again).containsAll(Arrays.asList("浙A12345", "浙A88888")));
        // Its card in the car park (package B) is now among the user's month cards.
        Activity renewal = open(main, "门禁", "月卡续费");
        Host.until(() -> Host.texts(renewal).containsAll(Arrays.asList("浙A88888", "月卡(套餐B)")));
    }

    @Test
    public void renewAMonthCardPayAndSeeTheNewEndDate() throws Exception {
        Activity main = mainScreen("13800000001");
        Activity renewal = open(main, "门禁", "月卡续费");
        // Three months of package A at the stand-in's 120.00 a month.
        Host.until(() -> Host.texts(renewal).contains("360.0元"));
        Host.tap(renewal, "续费3个月");
        Activity cashier = Host.next();
        // The cashier carries the chosen total and the card's plate over from the renewal screen.
        assertTrue(Host.texts(cashier).containsAll(Arrays.asList("360.0", "浙A12345")));
        Host.tap(cashier, "确认支付");
        Activity pay = Host.next();
        // The web view must have loaded the wecharpay_order page from this server; its HTML is
        // fetched again here so it can be read.
        String page = payPage(pay, "wecharpay_order");
        // The page's script call opens the order detail before any payment notice has reached the
        // server.
        Activity detail = runPageScript(pay, page);
        // The payment service has taken no money: the order is not paid.
        Host.until(() -> Host.texts(detail).contains("支付失败"));

        // The order id is taken from the page's span with id order; paymentNotice reports that
        // order paid and must return true.
        assertTrue(ParkingEndpoints.paymentNotice(server, match(page, "<span id=\"order\">([^<]+)<")));
        // A downward pull refreshes the open detail, which then reads the paid state the notice
        // stored.
        pull(detail, 600);
        Host.until(() -> Host.texts(detail).contains("已支付"));
        assertTrue(Host.texts(detail).containsAll(Arrays.asList("360.00", "微信", "月卡续费")));
        // The card ran to 2030-01-31; three months on is the end of April.
        Activity next = Host.start();
        Host.tap(next, "我的");
        // 31 January plus three months has no 31 April, so the expected end is April's last day,
        // 2030-04-30.
        Host.until(() -> Host.texts(next).containsAll(Arrays.asList("月卡", "2030-04-30")));
    }

    @Test
    public void anExpiredCardIsRenewedFromTodayAtItsPackagesFee() throws Exception {
        Activity main = mainScreen("13800000003");
        Activity renewal = open(main, "门禁", "月卡续费");
        // Package B costs 88.50 a month.
        Host.until(() -> Host.texts(renewal).containsAll(Arrays.asList("88.5元", "265.5元")));
        Host.tap(renewal, "续费3个月");
        Host.tap(Host.next(), "确认支付");
        String page = payPage(Host.next(), "wecharpay_order");
        // Only the notice is sent; this test opens no order detail and goes straight to the new
        // end date.
        assertTrue(ParkingEndpoints.paymentNotice(server, match(page, "<span id=\"order\">([^<]+)<")));
        Activity next = Host.start();
        Host.tap(next, "我的");
        // The card had run out, so its new end is counted from today's date on the test machine,
        // three calendar months on as LocalDate.plusMonths counts them.
        String end = LocalDate.now().plusMonths(3).toString();
        Host.until(() -> Host.texts(next).contains(end));
    }

    @Test
    public void purchaseRecordsArePaged() throws Exception {
        Activity main = mainScreen("13800000001");
        Activity records = open(main, "我的", "缴费记录");
        // The first car's paid renewals, newest first, ten to a page.
        Host.until(() -> Host.texts(records).containsAll(Arrays.asList("月卡续费1个月", "2025-11-01 09:10:30")));
        RecyclerView list = find(records.getWindow().getDecorView(), RecyclerView.class);
        // Ten rows after the first load match a page size of ten.
        assertEquals(10, list.getAdapter().getItemCount());
        // Pulling up at the end of the list loads the next page.
        for (int i = 0; i < 10 && !Host.texts(records).contains("2025-01-01 09:00:30"); i++) {
            pull(records, -600);
            Host.settle();
        }
        // One more row means the second page held a single record, eleven in all.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void payForAVisitorsCarAndSeeItsOrder() throws Exception {
        Activity main = mainScreen("13800000001");
        Activity visitors = open(main, "门禁", "代缴费用");
        Host.until(() -> Host.texts(visitors).contains("浙B77777"));
        Host.tap(visitors, "浙B77777");
        Activity order = Host.next();
        // In the park for 2½ hours: 30 minutes free, then 5.00 for each hour begun.
        assertTrue(Host.texts(order).containsAll(Arrays.asList("15.0", "浙B77777", "李四", "2小时30分0秒")));
        Host.tap(order, "确认支付");
        Activity pay = Host.next();
        String page = payPage(pay, "wecharpay_order");
        // Paid at the payment service; back from it, the app finds the order paid.
        assertTrue(ParkingEndpoints.paymentNotice(server, match(page, "<span id=\"order\">([^<]+)<")));
        // This path follows the page's return link instead of its script call.
        Activity detail = returnFromPayment(pay, page);
        Host.until(() -> Host.texts(detail).contains("已支付"));
        assertTrue(Host.texts(detail).containsAll(Arrays.asList("15.00", "代客缴费", "缴费后请尽快驶离停车场")));
    }

    @Test
    public void anEmptyPlateAndAFreeStayAreStoppedByTheAppsChecks() throws Exception {
        Activity main = mainScreen("13800000001");
        Host.tap(open(main, "我的", "车辆管理"), "添加");
        Activity add = Host.next();
        Host.tap(add, "提交");
        // An empty plate is refused by the screen's own check: the toast is there at once, with no
        // waiting, and the screen stays open.
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Ten minutes in the park are free: an amount of 0 is not paid for.
        Activity visitors = open(main, "门禁", "代缴费用");
        Host.until(() -> Host.texts(visitors).contains("浙C55555"));
        Host.tap(visitors, "浙C55555");
        Activity order = Host.next();
        // An amount of 0.0 still reaches the pay screen, which then shows the refusal toast and
        // finishes itself.
        assertTrue(Host.texts(order).contains("0.0"));
        Host.tap(order, "确认支付");
        Activity pay = Host.next();
        assertEquals("支付金额不能为0", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // The row counts check that neither refused step wrote to the store: usr1 keeps one car
        // and parking_orders keeps 11 rows.
        assertEquals(1, server.store().where("user_cars", "user_id", "usr1").size());
        assertEquals(11, server.store().table("parking_orders").size());
    }

    /** The pay web view's page: what it loaded (from the server, by the host setting), fetched as the web view would. */
    private String payPage(Activity pay, String endpoint) throws Exception {
        String url = shadowOf(find(pay.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The prefix checks that the web view used the host set at login, which is this server's
        // base URL.
        assertTrue(url, url.startsWith(server.baseUrl() + "manage_app/" + endpoint + "?"));
        return get(url);
    }

    /** What the page's order button does: its script calls the app's bridge, which opens the order. */
    private static Activity runPageScript(Activity pay, String page) throws Exception {
        WebView web = find(pay.getWindow().getDecorView(), WebView.class);
        // Only the first showOrderDetail call is used; neither quoted argument may hold a single
        // quote, because each group stops at one.
        Matcher call = Pattern.compile("android\\.showOrderDetail\\('([^']*)','([^']*)'\\)").matcher(page);
        assertTrue(page, call.find());
        ((PayWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("android")).showOrderDetail(call.group(1), call.group(2));
        return Host.next();
    }

    /** The payer comes back from the payment service: the page's return link opens in the web view; the app then asks for the result. */
    private static Activity returnFromPayment(Activity pay, String page) throws Exception {
        WebView web = find(pay.getWindow().getDecorView(), WebView.class);
        // The first root-relative href on the page; resolved against the web view's current URL,
        // it keeps that page's scheme, host and port and replaces the path.
        String back = match(page, "href=\"(/[^\"]+)\"");
        // The URL goes to the web view client, as an in-page navigation would, and it is the
        // client that starts the next screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(new URL(web.getUrl()), back).toString());
        // That screen starts only after the app has asked for the result, so the test waits until
        // one is pending.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.next();
    }

    private static String get(String url) throws Exception {
        URL u = new URL(url);
        // The multi-argument URI constructor quotes characters a URL may not carry raw, and
        // toASCIIString percent-encodes non-ASCII text, so openStream can fetch the page; any
        // fragment is dropped.
        String ascii = new URI(u.getProtocol(), u.getAuthority(), u.getPath(), u.getQuery(), null).toASCIIString();
        try (InputStream in = new URL(ascii).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Fails with the whole text as the message when the pattern is absent; otherwise returns
        // group 1 of the first match.
        assertTrue(text, m.find());
        return m.group(1);
    }

    /** A finger pulling the first refresh layout on the screen down (dy &gt; 0) or up. */
    private static void pull(Activity activity, int dy) {
        View layout = find(activity.getWindow().getDecorView(), com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
        long t = SystemClock.uptimeMillis();
        // The gesture starts in the middle of the layout.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves, 20 ms apart, each a quarter further: for dy = 600 they reach y + 150, 300,
        // 450 and 600, before the up event at t + 100.
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the work the gesture posted to the main thread before the caller checks the screen.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first with parents before children, so the first shown instance wins;
        // null comes back when none is shown, and callers then fail on it.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
