/*
 * Runs the key-related jobs end to end: log in through Host against a fresh ManageServer, drive
 * the screens, then check both what the screens show and what the server's Store holds. setUp
 * marks first launch as done and clears the last recorded share. tearDown stops the server and
 * clears the OCR and camera results a test may have queued. Helpers such as keyScreen,
 * switchEastGate and slideToOpen chain Host calls and wait on server replies with Host.until, so
 * the order of steps inside a test matters. One test calls Store rules directly without any UI,
 * and another calls the app's ManageAppApi directly.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel;
import cn.ralmetia.lizeapp.ui.door_admin.house.HouseAddActivity;
import cn.ralmetia.lizeapp.widgets.SwitchView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.NewKeyCardNoBean;
import com.ralmetia.commmodule.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.ManageServer;
import standin.server.Store;

/** The key jobs, from the program's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KeyTest {
    /**
     * A new server is started in each test, and its port is read back with port() for the login.
     */
    private ManageServer server;

    @Before
    public void setUp() {
        server = ManageServer.start(0);
        AppPreferences.setFirstLaunch(false);
        OnekeyShare.clearShared();
    }

    @After
    public void tearDown() {
        server.stop();
        // These static results are cleared so that a picture or ID result queued by one test is
        // never consumed by the next.
        OCR.setIdCardResult(null);
        CameraActivity.setNextPicture(null);
    }

    private Activity mainScreen(String phone, String password) throws Exception {
        return Host.logIn(server.port(), phone, password);
    }

    /** Opens 钥匙管理 from the main screen, with the keys loaded. */
    private static Activity keyScreen(Activity main) throws Exception {
        Host.tap(main, "钥匙管理");
        Activity keys = Host.next();
        // The key list arrives from the server after the screen opens, so the helper waits until a
        // key's name shows.
        Host.until(() -> Host.texts(keys).contains("东门"));
        return keys;
    }

    /**
     * Collects depth-first, so switches come in layout order. Unlike Host's collector it does not
     * skip hidden views, and it does not look inside a SwitchView.
     */
    private static List<SwitchView> switches(View view, List<SwitchView> into) {
        if (view instanceof SwitchView) {
            into.add((SwitchView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                switches(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void keyManagementListsOnesDoorsWithTheirSwitches() throws Exception {
        Activity keys = keyScreen(mainScreen("13800000001", "123456"));
        // The logged-in user holds two keys. The screen title comes first because texts() orders
        // views by their position on screen.
        assertEquals(Arrays.asList("钥匙管理", "东门", "1栋1单元门"), Host.texts(keys));
        List<SwitchView> switches = switches(keys.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2, switches.size());
        assertTrue(switches.get(0).isOpened() && switches.get(1).isOpened());

        // A row's down button moves its key below the next one; its name field renames it.
        ViewGroup firstRow = (ViewGroup) switches.get(0).getParent();
        // Child 2 of a row is taken as its down button. Clicked on the first row, it swaps the two
        // keys, which the reordered texts then confirm.
        firstRow.getChildAt(2).performClick();
        Host.until(() -> Host.texts(keys).equals(Arrays.asList("钥匙管理", "1栋1单元门", "东门")));
        // Switches are collected again after the swap, so index 1 is now the east gate's row.
        // Child 0 of that row is its name field.
        EditText name = (EditText) ((ViewGroup) switches(keys.getWindow().getDecorView(), new ArrayList<>()).get(1).getParent()).getChildAt(0);
        name.setText("小区东门");
        // The done action is what sends the rename. The test then polls the server's ud1 record
        // until its mennane value holds the new name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.until(() -> "小区东门".equals(server.store().byId("user_devices", "ud1").get("mennane")));
    }

    /** Switches the east gate's key in 钥匙管理 and goes back to the main screen. */
    private static void switchEastGate(Activity main, String answer) throws Exception {
        Activity keys = keyScreen(main);
        // Index 0 is the first key in the list, which the list test shows is the east gate before
        // any reordering.
        switches(keys.getWindow().getDecorView(), new ArrayList<>()).get(0).performClick();
        // The toast text says which way the switch went, so waiting for it also waits for the
        // server's reply.
        Host.until(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        keys.onBackPressed();
        Host.settle();
        // The toast record is reset so that the next wait on a toast cannot match this one.
        ShadowToast.reset();
    }

    /** Taps the door's key card on the main screen and slides the dialog's bar to the end (as DoorTest). */
    private static void slideToOpen(Activity main, String door) throws Exception {
        Host.until(() -> Host.texts(main).contains(door));
        Host.tap(main, door);
        // settle() lets the key dialog show. The bar's progress is then set to 100, which is taken
        // as a full slide.
        Host.settle();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek)).setProgress(100);
    }

    @Test
    public void aKeySwitchedOffIsRefusedAtTheDoorAndAcceptedWhenOnAgain() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        // The reference is held across the test. The asserts below rely on this list reflecting
        // open events the server adds later.
        List<Map<String, Object>> opens = server.store().table("open_door_events");
        switchEastGate(main, "钥匙已停用");
        // After switching the key off, the server's ud1 record holds state 0.
        assertEquals(0, Store.num(server.store().byId("user_devices", "ud1"), "state"));
        slideToOpen(main, "东门");
        Host.until(() -> "钥匙已停用".equals(ShadowToast.getTextOfLatestToast()));
        // A refused open records no event.
        assertTrue(opens.isEmpty());

        switchEastGate(main, "钥匙已启用");
        slideToOpen(main, "东门");
        Host.until(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one event, recorded against device d1.
        assertEquals(1, opens.size());
        assertEquals("d1", opens.get(0).get("device_id"));
    }

    /** Taps the last visible view showing this text (the hub's entry under its toolbar of that title). */
    private static void tapLast(Activity activity, String text) {
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case. The
        // last match is used because the toolbar title comes before the entry in tree order. With
        // no match, get(-1) throws IndexOutOfBoundsException.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(found.size() - 1);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anApprovedResidentHoldsTheHousesKeysForTheStayChosenOnTheAddForm() throws Exception {
        AdminTest.cardToRead();

        // The manager walks 门禁管理 -> 1栋 -> 1单元 -> 101 -> + 添加住户 (as in AdminTest).
        Activity main = mainScreen("13800000002", "admin123");
        Host.tap(main, "我的");
        Host.tap(main, "门禁管理");
        Activity hub = Host.next();
        tapLast(hub, "门禁管理");
        Activity screen = Host.next();
        // Each step waits for its label, taps it and takes the screen it opens. at is a fresh
        // effectively final copy because the lambda cannot capture screen, which is reassigned.
        for (String step : new String[]{"1栋", "1单元", "101", "+ 添加住户"}) {
            Activity at = screen;
            Host.until(() -> Host.texts(at).contains(step));
            Host.tap(at, step);
            screen = Host.next();
        }
        Activity form = screen;
        AdminTest.takePicture(form, "拍身份证正面");
        // The name on the form is awaited between the two pictures, which shows the first
        // picture's result has reached the form before the second is taken.
        Host.until(() -> Host.texts(form).contains("钱七"));
        AdminTest.takePicture(form, "拍手持身份证");

        // The stay ends a year after the form's default end day.
        AddResidentViewModel fields = (AddResidentViewModel) ((HouseAddActivity) form).presenter;
        // Tapping the end-date text opens the picker, which is then looked up by its fragment tag
        // "all".
        Host.tap(form, fields.endDate.get());
        DialogFragment picker = (DialogFragment) ((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("all");
        View pickerView = picker.getDialog().getWindow().getDecorView();
        NumberPicker year = firstPicker(pickerView);
        // The first NumberPicker in the dialog is taken as the year column. Raising it by one
        // moves the end date a year later.
        year.setValue(year.getValue() + 1);
        ArrayList<View> sure = new ArrayList<>();
        pickerView.findViewsWithText(sure, "确认", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        ShadowLooper.idleMainLooper();
        // Both dates are read from the view model after confirming, and both must then appear on
        // the form.
        String start = fields.startDate.get();
        String end = fields.endDate.get();
        assertTrue(Host.texts(form).containsAll(Arrays.asList(start, end)));

        // Without a phone the form's own check stops it and nothing is sent.
        int users = server.store().table("users").size();
        // The nav_finish menu item submits the form.
        shadowOf(form).clickMenuItem(R.id.nav_finish);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        Host.settle();
        assertFalse(form.isFinishing());
        // An unchanged user count shows that no request created a user.
        assertEquals(users, server.store().table("users").size());

        Host.type(form, "请输入手机号", "13900000077");
        shadowOf(form).clickMenuItem(R.id.nav_finish);
        Host.until(form::isFinishing);
        String user = (String) server.store().userByPhone("13900000077").get("id");
        // Submitting creates the resident's user, but it holds no keys until the application is
        // approved.
        assertTrue(server.store().where("user_devices", "user_id", user).isEmpty());

        // Approved in 入住审核, the resident holds the keys of 101's doors for that stay.
        Host.tap(hub, "入住审核");
        // The hub screen from earlier is still live, so tapping it opens the audit list directly.
        Activity audit = Host.next();
        Host.until(() -> Host.texts(audit).contains("钱七"));
        Host.tap(audit, "钱七");
        // next() idles only once, and this start does not happen within one idle, so the test
        // polls for it first.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity application = Host.next();
        Host.until(() -> Host.texts(application).contains("通过"));
        Host.tap(application, "通过");
        Host.until(application::isFinishing);
        List<Map<String, Object>> keys = server.store().where("user_devices", "user_id", user);
        // Two keys, one for each door of the house. Every key spans whole days: midnight on the
        // start day up to the last second of the end day.
        assertEquals(2, keys.size());
        for (Map<String, Object> key : keys) {
            assertEquals(start + " 00:00:00", key.get("start_time"));
            assertEquals(end + " 23:59:59", key.get("end_time"));
        }
    }

    /**
     * Depth-first search that returns null if the tree holds no NumberPicker, in which case the
     * caller fails when it uses the result.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sharingAVisitorsPassHandsItsTextToTheShareService() throws Exception {
        Host.tap(mainScreen("13800000001", "123456"), "访客登记");
        Activity form = Host.next();
        Host.type(form, "请输入访客姓名", "赵六");
        Host.type(form, "请输入访客手机号码", "13911112222");
        Host.type(form, "请输入来访事由", "送快递");
        Host.tap(form, "下一步");
        Activity doors = Host.next();
        Host.until(() -> Host.texts(doors).contains("1栋1单元门"));
        Host.tap(doors, "生成密码");
        Host.until(doors::isFinishing);
        Activity pass = Host.next();
        // The server's visitor record holds the generated passwords, and the first one is the
        // password the pass screen shares.
        Map<String, Object> visitor = server.store().first("visitors", "name", "赵六");
        @SuppressWarnings("unchecked")
        String password = (String) ((List<Map<String, Object>>) visitor.get("passwords")).get(0).get("password");
        // Rewrites the first three dash-separated number groups of visit_date into the 年/月/日 form
        // used by the share text. Leading zeros are kept as stored.
        String day = ((String) visitor.get("visit_date")).replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日");

        // OnekeyShare.lastShared() returns what the app handed to the share call. setUp cleared
        // it, so it can only come from this tap.
        Host.tap(pass, "分享");
        assertEquals("【联居】您的访客密码为" + password + "，有效日期" + day + " 08:00-12:00，请在有效时间内使用。",
                OnekeyShare.lastShared().getText());
        Host.tap(pass, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) pass.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the link puts a URL on the clipboard, built on the server's base URL with the
        // password as a query parameter.
        assertEquals(server.baseUrl() + "manage_app/vistor_share?password=" + password,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aKeyOpensOnlyWhenValidOnAndInsideItsPeriod() {
        // Works on the Store alone, without the app, to check the rules openRefusal applies: a
        // null result allows the open, and a string is the refusal message.
        Store store = server.store();
        Map<String, Object> gate = store.byId("devices", "d1");
        Map<String, Object> unitDoor = store.byId("devices", "d2");
        // 王五 rents 102 from tomorrow: the gate and his unit's door, not yet.
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        // The date is tomorrow by the current clock, since 86400000 ms is one day. giveHouseKeys
        // returns the keys it granted, one for each of the house's two doors. Each later call
        // gives the same keys a new period, and openRefusal reflects the latest period.
        assertEquals(2, store.giveHouseKeys("usr3", "h2", tomorrow, "2099-12-31").size());
        assertEquals("钥匙尚未生效", store.openRefusal("usr3", unitDoor));
        store.giveHouseKeys("usr3", "h2", "2024-05-01", "2025-04-30");
        // A period that has already ended is refused as expired.
        assertEquals("开门权限已过期", store.openRefusal("usr3", gate));
        store.giveHouseKeys("usr3", "h2", "2024-05-01", "");
        // An empty end date leaves the period open-ended, so the open is allowed.
        assertNull(store.openRefusal("usr3", gate));
        store.byId("user_devices", "ud4").put("status", 2);
        // Setting status 2 on the ud4 record withdraws the key even though its period is valid.
        assertEquals("开门权限已被收回", store.openRefusal("usr3", gate));
        // usr2 holds no key to this door at all.
        assertEquals("无开门权限", store.openRefusal("usr2", unitDoor));
    }

    @Test
    public void aDisabledDoorCardWithdrawsItsHoldersKeysUntilEnabledAgain() throws Exception {
        // Logging in sets the app's host and session. The calls below then go straight through
        // ManageAppApi without any screen.
        mainScreen("13800000002", "admin123");
        ManageAppApi api = App.getInstance2().getAppComponent().getManageAppApi();
        Map<String, Object> door = server.store().byId("devices", "d1");

        // blockingFirst() waits on this thread for the first response the call emits.
        assertEquals("门禁卡已禁用", api.disableDoorCard("dc1").blockingFirst().getMessage());
        // Disabling card dc1 also withdraws its holder's door access, and enabling it restores
        // that access.
        assertEquals("开门权限已被收回", server.store().openRefusal("usr1", door));
        assertEquals("门禁卡已启用", api.enableDoorCard("dc1").blockingFirst().getMessage());
        assertNull(server.store().openRefusal("usr1", door));

        // C2001 is the only card number offered for usr2. Binding C1001 is rejected, and once
        // C2001 is bound the offer list is empty.
        assertEquals(Arrays.asList("C2001"), cardNumbers(api.getNewKeyCardNos("usr2").blockingFirst().getData()));
        assertEquals("卡号不可用", api.bindDoorCard("dc1", "C1001").blockingFirst().getMessage());
        assertEquals("换卡成功", api.bindDoorCard("dc1", "C2001").blockingFirst().getMessage());
        assertTrue(api.getNewKeyCardNos("usr2").blockingFirst().getData().isEmpty());
    }

    private static List<String> cardNumbers(List<NewKeyCardNoBean> cards) {
        List<String> numbers = new ArrayList<>();
        for (NewKeyCardNoBean card : cards) {
            numbers.add(card.getCard_no());
        }
        return numbers;
    }
}
