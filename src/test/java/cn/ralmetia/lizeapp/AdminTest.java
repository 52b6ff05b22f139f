/*
 * Drives the door-admin screens end to end under Robolectric against a per-test ManageServer:
 * estates, buildings, units, houses, residents, audit and resident forms. Helpers find views by
 * visible text, content description or fragment argument. They tap the nearest clickable parent
 * and run the main looper afterwards. The OCR and camera results that resident forms read come
 * from statics, set by cardToRead and reset in tearDown. Checks cover both what screens show and
 * rows in the server's store.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralmetia.lizeapp.ui.door_admin.PerfectUserInfo.PerfectUserInfoActivity;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.IdCardValidator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import standin.server.ManageServer;

/** The door-admin jobs (estates, houses, residents, audit), from the program's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    private ManageServer server;

    @Before
    public void setUp() throws Exception {
        server = ManageServer.start(0);
        AppPreferences.setFirstLaunch(false);
    }

    @After
    public void tearDown() {
        server.stop();
        // The OCR card and camera picture are static, so they are reset here; otherwise a later
        // test would read this test's card.
        OCR.setIdCardResult(null);
        CameraActivity.setNextPicture(null);
    }

    /** Logs in and opens the door-admin hub from the main screen's Me tab. */
    private Activity adminHub(String phone, String password) throws Exception {
        Activity main = Host.logIn(server.port(), phone, password);
        // Lets the work started by login finish before the Me tab is tapped.
        Host.settle();
        Host.tap(main, "我的");
        Host.tap(main, "门禁管理");
        return Host.next();
    }

    /** Taps the last visible view showing this text (under a toolbar of the same title). */
    private static void tapLast(Activity activity, String text) {
        // Views are gathered depth-first in tree order, so the last match is the one latest in the
        // tree. The toolbar title comes before the screen's own item with the same text.
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        TextView found = null;
        for (TextView v : views) {
            if (text.equals(v.getText().toString())) {
                found = v;
            }
        }
        if (found == null) {
            throw new AssertionError("no view shows " + text + ": " + Host.texts(activity));
        }
        View view = found;
        // The text view itself is often not clickable, so the tap goes to the nearest clickable
        // ancestor. With none, the climb stops at the root view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs what the click posted to the main looper before the caller inspects the screen.
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<TextView> into) {
        // isShown is false for a hidden view and for anything inside a hidden parent, so whole
        // hidden subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void waitFor(Activity activity, String text) throws InterruptedException {
        // Lists are loaded from the server, so their rows are waited for rather than read at once.
        Host.until(() -> Host.texts(activity).contains(text));
    }

    /** The houses of building 1, unit 1, walked to as a person does: estate admin, buildings, units. */
    private Activity housesOfUnit() throws Exception {
        Activity hub = adminHub("13800000002", "admin123");
        // Uses tapLast, not Host.tap, because the hub's toolbar carries the same title as the
        // entry to tap.
        tapLast(hub, "门禁管理");
        Activity buildings = Host.next();
        waitFor(buildings, "1栋");
        Host.tap(buildings, "1栋");
        Activity units = Host.next();
        waitFor(units, "1单元");
        Host.tap(units, "1单元");
        Activity houses = Host.next();
        waitFor(houses, "101");
        return houses;
    }

    /** The house's page (its residents). */
    private static Activity housePage(Activity houses, String houseNo) throws Exception {
        Host.tap(houses, houseNo);
        return Host.next();
    }

    @Test
    public void walkEstateBuildingUnitHouseToItsResidents() throws Exception {
        Activity house = housePage(housesOfUnit(), "102");
        waitFor(house, "王五");
        // The house page's first visible text is its number.
        assertEquals("102", Host.texts(house).get(0));
    }

    /** Taps the image that a person knows by this description. */
    private static void tapDescribed(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches content descriptions rather than shown text, as image views have; with no match,
        // get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /** Taps the photo field and runs the camera screen it starts (its picture is the stand-in's). */
    static void takePicture(Activity form, String description) throws Exception {
        tapDescribed(form, description);
        // Takes the started-for-result record, whose intent carries what the form asked of the
        // camera screen.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // The same start is also queued on the application. Popping it here means later
        // peekNextStartedActivity calls wait for the next screen instead of seeing the camera.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs the camera screen's lifecycle. Its result code and intent are then handed
        // back to the form, as if the camera screen had finished.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        shadowOf(form).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Lets the form's handling of the result finish; after the front photo, callers then wait
        // for the card's fields to appear.
        Host.settle();
    }

    /** The ID card the OCR stand-in reads next (钱七), and the camera stand-in's picture. */
    static void cardToRead() {
        IDCardResult card = new IDCardResult();
        card.setName("钱七");
        card.setGender("男");
        card.setEthnic("汉族");
        card.setBirthday("19920304");
        card.setAddress("杭州市西湖区文一路8号");
        card.setIdNumber("330106199203041242");
        // The next OCR read returns this card; its ID number is the one the form must later
        // accept.
        OCR.setIdCardResult(card);
        // The camera screen hands these bytes back as the picture.
        CameraActivity.setNextPicture(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
    }

    @Test
    public void registerAResidentByTheIdCardReaderAndTheyArePending() throws Exception {
        cardToRead();

        Activity house = housePage(housesOfUnit(), "101");
        waitFor(house, "张三");
        Host.tap(house, "+ 添加住户");
        Activity add = Host.next();
        takePicture(add, "拍身份证正面");
        waitFor(add, "钱七");
        assertTrue(Host.texts(add).containsAll(Arrays.asList("汉族", "1992-03-04", "杭州市西湖区文一路8号")));
        takePicture(add, "拍手持身份证");
        Host.type(add, "请输入手机号", "13900000077");

        // This number differs from the card's only in its last character. The form refuses it with
        // a toast before anything is sent.
        Host.type(add, "请输入身份证号", "330106199203041243");
        shadowOf(add).clickMenuItem(R.id.nav_finish);
        assertEquals("请正确的证件号", ShadowToast.getTextOfLatestToast());

        Host.type(add, "请输入身份证号", "330106199203041242");
        // The corrected number matches the card, so the submit goes through and the screen
        // finishes.
        shadowOf(add).clickMenuItem(R.id.nav_finish);
        Host.until(add::isFinishing);
        Map<String, Object> user = server.store().userByPhone("13900000077");
        assertEquals("钱七", user.get("name"));
        // The new user is linked to house h1 with check_status "0", the state the test name calls
        // pending.
        Map<String, Object> link = server.store().where("user_houses", "user_id", user.get("id")).get(0);
        assertEquals("h1", link.get("house_id"));
        assertEquals("0", link.get("check_status"));
        // Both photos the form took must have been uploaded and stored under the names saved on
        // the user.
        assertTrue(server.store().file((String) user.get("photo")) != null && server.store().file((String) user.get("photo_take")) != null);
    }

    /** 住户认证: the tenant awaiting approval finds the unit by a door's number, chooses a house and is pending there. */
    @Test
    public void aTenantDeclaresTheirStayByTheFormAndItIsPending() throws Exception {
        cardToRead();
        Activity form = adminHub("13800000003", "123456");
        Host.tap(form, "住户认证");
        form = Host.next();
        // Submitting with nothing filled in is refused first for the missing house.
        shadowOf(form).clickMenuItem(R.id.nav_finish);
        assertEquals("请填选择房屋", ShadowToast.getTextOfLatestToast());

        Host.type(form, "输入设备号搜索单元", "LZ0002");
        ArrayList<View> search = new ArrayList<>();
        // The search field is found by the device number just typed into it. It is then given the
        // keyboard's search action to start the lookup.
        form.getWindow().getDecorView().findViewsWithText(search, "LZ0002", View.FIND_VIEWS_WITH_TEXT);
        ((TextView) search.get(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(form, "丽泽花园-1栋-1单元");
        Host.tap(form, "请选择房屋");
        Activity houses = Host.next();
        waitFor(houses, "101");
        Host.tap(houses, "101");
        // Choosing a house closes the house list at once, with no wait needed.
        assertTrue(houses.isFinishing());
        waitFor(form, "101");

        tapDescribed(form, "选择用户类型");
        Activity types = Host.next();
        Host.tap(types, "租客");
        waitFor(form, "租客");

        takePicture(form, "拍身份证正面");
        waitFor(form, "钱七");
        takePicture(form, "拍手持身份证");
        shadowOf(form).clickMenuItem(R.id.nav_finish);
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(PerfectUserInfoActivity.class, Host.next().getClass());
        // Rows come back in insertion order, so index 1 is the link this form added after the
        // user's existing one. Type "3" is what choosing the 租客 option stored.
        List<Map<String, Object>> declared = server.store().where("user_houses", "user_id", "usr3");
        assertEquals(2, declared.size());
        assertEquals("h1", declared.get(1).get("house_id"));
        assertEquals("3", declared.get(1).get("type"));
        assertEquals("0", declared.get(1).get("check_status"));
    }

    /** The texts the audit screen's tab shows (0 pending, 1 audited). */
    private static List<String> tab(Activity audit, int index) {
        // Empty texts are dropped so the list holds only what a person would read.
        List<String> names = new ArrayList<>();
        for (TextView v : tabViews(audit, index)) {
            if (v.getText().length() > 0) {
                names.add(v.getText().toString());
            }
        }
        return names;
    }

    private static List<TextView> tabViews(Activity audit, int index) {
        // Each audit tab's fragment carries its index as the "tag" argument; fragments without
        // arguments are skipped.
        for (Fragment page : ((FragmentActivity) audit).getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("tag") == index) {
                List<TextView> views = new ArrayList<>();
                collect(page.getView(), views);
                return views;
            }
        }
        // Reached when no fragment carries this index yet.
        throw new AssertionError("no tab " + index);
    }

    /** Taps the row showing this text in the audit screen's tab. */
    private static void tapInTab(Activity audit, int index, String text) {
        for (TextView v : tabViews(audit, index)) {
            // contentEquals compares the text whatever CharSequence type the view holds.
            if (text.contentEquals(v.getText())) {
                View view = v;
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("tab " + index + " shows no " + text);
    }

    /** Opens the pending resident's application from the audit list and answers it. */
    private static void answer(Activity audit, String name, String answer) throws Exception {
        // The pending tab is filled from the server, so the name is waited for first; the
        // application screen is also started asynchronously.
        Host.until(() -> tab(audit, 0).contains(name));
        tapInTab(audit, 0, name);
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity application = Host.next();
        waitFor(application, name);
        Host.tap(application, answer);
        Host.until(application::isFinishing);
    }

    @Test
    public void auditApprovesOneAndRejectsAnotherAndTheListsFollow() throws Exception {
        Activity hub = adminHub("13800000002", "admin123");
        Host.tap(hub, "入住审核");
        Activity audit = Host.next();
        answer(audit, "王五", "通过");
        assertEquals("1", server.store().byId("user_houses", "uh2").get("check_status"));
        // user_villages keeps check_status as a number while user_houses keeps it as text, hence 1
        // here against "1" above.
        assertEquals(1, server.store().byId("user_villages", "uv4").get("check_status"));

        Host.tap(audit, "已审核");
        Host.tap(audit, "未审核");
        answer(audit, "赵六", "驳回");
        // Rejecting leaves the link with check_status "3".
        assertEquals("3", server.store().byId("user_houses", "admuh1").get("check_status"));

        Host.tap(audit, "已审核");
        // Both answered residents move to the audited tab and leave the pending one.
        Host.until(() -> tab(audit, 1).containsAll(Arrays.asList("王五", "赵六")));
        Host.tap(audit, "未审核");
        Host.until(() -> !tab(audit, 0).contains("王五") && !tab(audit, 0).contains("赵六"));
    }
    @Test
    public void aLandlordAuditsOnlyHisHousesAndAnAnsweredApplicationIsReadOnly() throws Exception {
        Activity hub = adminHub("13800000001", "123456");
        Host.tap(hub, "入住审核");
        Activity audit = Host.next();
        Host.until(() -> tab(audit, 0).contains("孙八"));
        // This account's pending list holds only applications for its own houses, so the
        // application from the other admin's house is absent.
        assertFalse(tab(audit, 0).contains("赵六"));
        answer(audit, "孙八", "通过");
        assertEquals("1", server.store().byId("user_houses", "admuh2").get("check_status"));

        Host.tap(audit, "已审核");
        Host.until(() -> tab(audit, 1).contains("孙八"));
        tapInTab(audit, 1, "孙八");
        Activity answered = Host.next();
        waitFor(answered, "孙八");
        // Opened from the audited tab, the application shows neither an approve nor a reject
        // button.
        assertFalse(Host.texts(answered).contains("通过"));
        assertFalse(Host.texts(answered).contains("驳回"));
    }

    @Test
    public void idCardNumbersNeedTheirCheckCharacterAndARealBirthDate() {
        // Both upper- and lower-case X check characters are accepted. The third case keeps the
        // digits with a wrong check character and the fourth changes the date digits. The fifth
        // has only 17 characters, and null is refused rather than throwing.
        assertTrue(IdCardValidator.isValid("11010519491231002X"));
        assertTrue(IdCardValidator.isValid("11010519491231002x"));
        assertFalse(IdCardValidator.isValid("110105194912310021"));
        assertFalse(IdCardValidator.isValid("110105194902300020"));
        assertFalse(IdCardValidator.isValid("11010519491231002"));
        assertFalse(IdCardValidator.isValid(null));
    }
    /** Presses the positive button of the confirmation the screen shows. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets what the positive button started run before the caller waits on its outcome.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aResidentRentsAgainMovesHouseAndLeaves() throws Exception {
        Activity houses = housesOfUnit();
        Activity house = housePage(houses, "102");
        waitFor(house, "王五");
        Host.tap(house, "王五");
        Activity resident = Host.next();
        waitFor(resident, "102");

        // rent again: one year later than the picker's first day
        Host.tap(resident, "续租");
        // The picker dialog is reached through its fragment tag "all".
        TimePickerDialog picker = (TimePickerDialog) ((FragmentActivity) resident).getSupportFragmentManager().findFragmentByTag("all");
        View pickerView = picker.getDialog().getWindow().getDecorView();
        ArrayList<View> sure = new ArrayList<>();
        pickerView.findViewsWithText(sure, "确认", View.FIND_VIEWS_WITH_TEXT);
        // The year column is taken to be the first NumberPicker in the dialog's tree.
        NumberPicker year = findYear(pickerView);
        year.setValue(year.getValue() + 1);
        sure.get(0).performClick();
        // The expected year comes from the device calendar, so this matches only when the picker
        // opens on the current year: with current year Y, end_date must start with "Y+1-".
        String nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-";
        Host.until(() -> String.valueOf(server.store().byId("user_houses", "uh2").get("end_date")).startsWith(nextYear));

        // move to another house of the unit
        Host.tap(resident, "换房");
        Activity change = Host.next();
        waitFor(change, "101");
        // The list of houses to move to leaves out the one the resident is in.
        assertFalse(Host.texts(change).contains("102"));
        Host.tap(change, "101");
        confirm();
        Host.until(change::isFinishing);
        // The move changes the house of the same link row uh2 rather than adding a new link.
        assertEquals("h1", server.store().byId("user_houses", "uh2").get("house_id"));

        // leave, from the new house's page
        Activity moved = housePage(houses, "101");
        waitFor(moved, "王五");
        Host.tap(moved, "王五");
        Activity again = Host.next();
        waitFor(again, "101");
        Host.tap(again, "注销");
        confirm();
        Host.until(again::isFinishing);
        // Leaving deletes the link row, so the lookup gives null.
        assertEquals(null, server.store().byId("user_houses", "uh2"));
    }

    private static NumberPicker findYear(View view) {
        // Searches depth-first; the first picker found wins, and null means none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findYear(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    /** Opens the field's option list and chooses its first option; returns the option. */
    private static String chooseFirst(Activity activity, String hint) {
        Host.tap(activity, hint);
        ListView options = findList(activity.getWindow().getDecorView());
        // Builds a fresh view for option 0 from the adapter instead of reading a laid-out row, and
        // assumes that view is a TextView.
        View first = options.getAdapter().getView(0, null, options);
        String option = ((TextView) first).getText().toString();
        // Passes position 0 and id 0, which the list's item-click listener receives.
        options.performItemClick(first, 0, 0);
        ShadowLooper.idleMainLooper();
        return option;
    }

    private static ListView findList(View view) {
        // Only visible lists count, so a closed option list is not picked up.
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are walked from last to first, so the list added most recently, drawn on
            // top, is found before older ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewResidentCompletesTheirInfoAndLandsOnTheMainScreen() throws Exception {
        Activity login = Host.start();
        Host.useServer(server.port());
        Host.type(login, "请输入手机号", "13800000014");
        Host.type(login, "请输入密码", "123456");
        Host.tap(login, "登录");
        Host.until(login::isFinishing);
        Host.next();
        Host.settle();
        // The first screen started after login is passed over; after settling, the next one is the
        // info form.
        Activity info = Host.next();
        assertEquals(PerfectUserInfoActivity.class, info.getClass());

        shadowOf(info).clickMenuItem(R.id.nav_finish);
        // Submitting the empty form names the household-type field first.
        assertEquals("请填写户籍类型", ShadowToast.getTextOfLatestToast());
        // The chosen option's text is kept to compare with the stored address_type.
        String addressType = chooseFirst(info, "请选择户籍类型");
        // Every remaining list field takes its first option; each prompt is built as "请选择" plus
        // the field name.
        for (String field : new String[]{"婚姻状况", "文化程度", "职业", "居住处所类型", "来自地区", "居住事由", "与户主关系"}) {
            chooseFirst(info, "请选择" + field);
        }
        Host.type(info, "请输入紧急联系人", "赵母");
        Host.type(info, "请输入紧急联系人电话", "13800000099");
        shadowOf(info).clickMenuItem(R.id.nav_finish);
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, Host.next().getClass());
        // The details row is looked up by user_all_id "admu1", the id the test expects for this
        // account.
        Map<String, Object> details = server.store().first("user_details", "user_all_id", "admu1");
        assertEquals(addressType, details.get("address_type"));
        assertEquals("13800000099", details.get("emergency_contact_num"));
    }
}
