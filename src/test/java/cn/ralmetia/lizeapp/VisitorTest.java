/*
 * Tests the visitor screens against a local ManageServer: inviting through the form, the checks on
 * empty fields, the paged list, search, voiding a pass, an expired pass and sharing. records opens
 * the list and waits for its first page, and detailOf opens one row and waits for its state text.
 * tapIn, find, pickers and pick work on views in their own windows, such as dialogs and popups, by
 * walking the view tree directly. Each test starts a fresh server and clears the last share.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.ralmetia.lizeapp.ui.key.KeyCreateActivity;
import cn.ralmetia.lizeapp.ui.visitor.VisitorDetailActivity;
import cn.ralmetia.lizeapp.ui.visitor.VisitorRecordActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.ManageServer;
import standin.server.Store;

/**
 * The visitor jobs, from the program's start, logged in, against the server stand-in. Its visitor
 * seed gives the resident 13800000001 eleven past invitations (访客01..访客11, their passes
 * expired) and, newest, one for 钱七 on 2030-06-01 08:00-18:00 whose pass is valid.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    private ManageServer server;

    @Before
    public void setUp() throws Exception {
        server = ManageServer.start(0);
        AppPreferences.setFirstLaunch(false);
        // Cleared so that lastShared reflects only the current test.
        OnekeyShare.clearShared();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity mainScreen() throws Exception {
        // Unlike VideoPushTest it does not wait for the estate to load.
        return Host.logIn(server.port(), "13800000001", "123456");
    }

    /** The visitor records, opened from the main screen's entry, with their first page shown. */
    private Activity records() throws Exception {
        Host.tap(mainScreen(), "访客记录");
        Activity list = Host.next();
        // The list fills in asynchronously, so the wait ends once the first page has arrived.
        Host.until(() -> rows(list) > 0);
        return list;
    }

    private Activity detailOf(Activity list, String name, String state) throws Exception {
        Host.tap(list, name);
        Activity detail = Host.next();
        // The state text appears only after the detail loads, so waiting for it also waits for the
        // load.
        Host.until(() -> Host.texts(detail).contains(state));
        return detail;
    }

    private static int rows(Activity list) {
        RecyclerView view = list.findViewById(R.id.recycler_view);
        // Counts adapter items, not laid-out views, so rows scrolled off screen count too.
        return view.getAdapter().getItemCount();
    }

    /** Taps the view showing this text inside a window of its own (a dialog, a popup). */
    private static void tapIn(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text to its nearest clickable ancestor, since the text may sit
        // inside the clickable row or button.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        // Searches depth-first in child order and returns the first exact match of the whole text,
        // or null if none is found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pickers(View view, List<NumberPicker> into) {
        // Collects the pickers in tree order, and pick relies on that order to match values to
        // wheels by index.
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Taps a date or time field, turns the picker's wheels to the values given (null leaves a wheel
     * as it is, -1 turns it to its last value) and confirms.
     */
    private static void pick(Activity form, String field, Integer... values) {
        Host.tap(form, field);
        // The form shows its picker as a dialog fragment under the tag "all".
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("all");
        View root = dialog.getDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(root, wheels);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // A negative value picks the wheel's maximum: on a wheel whose max is 30, -1 sets
                // 30.
                wheels.get(i).setValue(values[i] < 0 ? wheels.get(i).getMaxValue() : values[i]);
            }
        }
        tapIn(root, "确定");
    }

    @Test
    public void invitingAVisitorShowsThePassTheServerIssued() throws Exception {
        Host.tap(mainScreen(), "访客登记");
        Activity form = Host.next();
        Host.type(form, "请输入访客姓名", "赵六");
        Host.type(form, "请输入访客手机号码", "13911112222");
        Host.type(form, "请输入来访事由", "送快递");
        // The date: the last day the picker offers this month; the visit ends at 23:59.
        String tomorrow = Host.texts(form).get(Host.texts(form).indexOf("来访日期") + 1);
        // The first two wheels stay as they are and the third turns to its last value.
        pick(form, tomorrow, null, null, -1);
        // The time field starting at 12:00 is set to 23 and 59, which becomes the 截止时间.
        pick(form, "12:00", 23, 59);
        // Read again after picking; the server's visit_date and the pass text must both equal it.
        String date = Host.texts(form).get(Host.texts(form).indexOf("来访日期") + 1);
        assertEquals("23:59", Host.texts(form).get(Host.texts(form).indexOf("截止时间") + 1));

        Host.tap(form, "下一步");
        Activity doors = Host.next();
        Host.until(() -> Host.texts(doors).contains("1栋1单元门"));
        // Generating the pass finishes the door list and opens the pass screen.
        Host.tap(doors, "生成密码");
        Host.until(doors::isFinishing);
        Activity pass = Host.next();

        assertEquals(KeyCreateActivity.class, pass.getClass());
        Map<String, Object> visitor = server.store().first("visitors", "name", "赵六");
        assertEquals("13911112222", visitor.get("phone"));
        assertEquals(date, visitor.get("visit_date"));
        @SuppressWarnings("unchecked")
        Map<String, Object> issued = ((List<Map<String, Object>>) visitor.get("passwords")).get(0);
        assertEquals("LZ0001", issued.get("device_no"));
        List<String> shown = Host.texts(pass);
        assertTrue(shown.toString(), shown.contains(issued.get("password")));
        // The validity line joins the chosen date with the 08:00 start and the chosen end.
        assertTrue(shown.toString(), shown.contains("该密码有效期" + date + " 08:00-23:59"));
    }

    @Test
    public void anEmptyNameOrPhoneIsStoppedBeforeAnythingIsSent() throws Exception {
        Host.tap(mainScreen(), "访客登记");
        Activity form = Host.next();
        Host.tap(form, "下一步");
        // The name is checked before the phone: the phone message appears only once a name is
        // typed.
        assertEquals("请填写访客姓名", ShadowToast.getTextOfLatestToast());
        Host.type(form, "请输入访客姓名", "赵六");
        Host.tap(form, "下一步");
        assertEquals("请填写访客手机号码", ShadowToast.getTextOfLatestToast());

        assertFalse(form.isFinishing());
        assertNull(Host.next());
        // The seed's 12 visitors are still all there is, so nothing was sent.
        assertEquals(12, server.store().table("visitors").size());
    }

    @Test
    public void theVisitorListShowsTheInvitationsNewestFirstPageByPage() throws Exception {
        Activity list = records();
        // The first page holds 10 rows, with the newest, valid invitation at index 2 of the
        // screen's texts.
        assertEquals(10, rows(list));
        assertEquals("钱七", Host.texts(list).get(2));

        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        // The second page adds the remaining 2 of the 12.
        Host.until(() -> rows(list) == 12);
        // Past the last page nothing is added, and the next pull asks for that page again.
        assertTrue(refresh.autoLoadMore());
        Host.settle();
        assertEquals(12, rows(list));
        // A refresh goes back to the first page only, so the count drops to 10.
        assertTrue(refresh.autoRefresh());
        Host.until(() -> rows(list) == 10);
    }

    @Test
    public void searchFindsVisitorsByName() throws Exception {
        Activity list = records();
        Host.tap(list, "搜索");
        Activity search = Host.next();
        Host.type(search, "请输入访客姓名", "访客1");
        Host.tap(search, "搜索");
        Host.until(() -> rows(search) > 0);

        // "访客1" matches only 访客10 and 访客11, listed newest first.
        assertEquals(2, rows(search));
        List<String> shown = Host.texts(search);
        assertTrue(shown.toString(), shown.indexOf("访客11") < shown.indexOf("访客10"));
        assertFalse(shown.contains("访客01"));

        // a search that finds no one clears the earlier results
        Host.type(search, "请输入访客姓名", "无此人");
        Host.tap(search, "搜索");
        Host.until(() -> rows(search) == 0);
        assertEquals(0, rows(search));

        // with no user kept (logged out elsewhere) the search and the list are refused and their loading dialogs close
        UserSession.clearUser();
        Host.tap(search, "搜索");
        Host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Robolectric.buildActivity(VisitorRecordActivity.class).setup();
        Host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void invalidatingAPassChangesItsStateInTheList() throws Exception {
        Activity list = records();
        Activity detail = detailOf(list, "钱七", "(有效)");
        List<String> shown = Host.texts(detail);
        // The detail shows the pass and the visitor's fields from the seed.
        assertTrue(shown.toString(), shown.containsAll(List.of("246810", "13900000012", "浙A12345", "装修", "2")));
        assertNotNull(((ImageView) detail.findViewById(R.id.qr_code_img)).getDrawable());

        Host.tap(detail, "删除");
        Host.until(detail::isFinishing);
        assertEquals("动态密码已作废", ShadowToast.getTextOfLatestToast());

        // Opened again from the list, the invitation shows its new state and cannot be voided twice.
        Activity again = detailOf(list, "钱七", "(已作废)");
        Host.tap(again, "删除");
        assertFalse(again.isFinishing());
        // The invalid count stays 1 after the second tap, so a voided pass is not sent to be
        // voided again.
        assertEquals(1, Store.num(server.store().byId("visitors", "912"), "invalid"));
    }

    @Test
    public void anExpiredPassShowsItAndIsNotSentToBeVoided() throws Exception {
        Activity detail = detailOf(records(), "访客11", "(已失效)");
        Host.tap(detail, "删除");
        assertEquals("动态密码已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // The expired visitor's invalid count stays 0 on the server.
        assertEquals(0, Store.num(server.store().byId("visitors", "911"), "invalid"));
    }

    @Test
    public void sharingThePassHandsItsTextToTheShareService() throws Exception {
        Activity detail = detailOf(records(), "钱七", "(有效)");
        // The nav_home menu item opens the share popup.
        shadowOf(detail).clickMenuItem(R.id.nav_home);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapIn(popup, "微信");

        // The shared text is built from the password and the pass's validity period.
        assertEquals("【联居】您的访客密码为246810，有效日期2030年06月01日 08:00-18:00，请在有效时间内使用。",
                OnekeyShare.lastShared().getText());
    }
}
