package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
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
        // ARouter starts once per class loader and keeps that first test's application as the
        // context its routes start activities from; each test has a new application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in and opens the door-admin hub from the main screen's Me tab. */
    private Activity adminHub(String phone, String password) throws Exception {
        Activity login = Host.start();
        Host.useServer(server.port());
        Host.type(login, "请输入手机号", phone);
        Host.type(login, "请输入密码", password);
        Host.tap(login, "登录");
        Host.until(login::isFinishing);
        Activity main = Host.next();
        Host.settle();
        Host.tap(main, "我的");
        Host.tap(main, "门禁管理");
        return Host.next();
    }

    /** Taps the last visible view showing this text (under a toolbar of the same title). */
    private static void tapLast(Activity activity, String text) {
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
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<TextView> into) {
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
        Host.until(() -> Host.texts(activity).contains(text));
    }

    /**
     * The house's page (its residents), walked to as a person does: estate admin, buildings,
     * units, houses.
     */
    private Activity housePage(String houseNo) throws Exception {
        Activity hub = adminHub("13800000002", "admin123");
        mainScreenContent();
        tapLast(hub, "门禁管理");
        Activity buildings = Host.next();
        waitFor(buildings, "1栋");
        Host.tap(buildings, "1栋");
        Activity units = Host.next();
        waitFor(units, "1单元");
        Host.tap(units, "1单元");
        Activity houses = Host.next();
        waitFor(houses, houseNo);
        Host.tap(houses, houseNo);
        return Host.next();
    }

    /**
     * The estate's content (userallApp) that the main screen loads and keeps in the session; the
     * main screen's loading is issue 4's: until it lands, it is kept here from the chosen estate.
     */
    private static void mainScreenContent() {
        if (UserSession.getAppContent() == null && UserSession.getCommunity() != null) {
            Gson gson = new Gson();
            UserSession.setAppContent(gson.fromJson(gson.toJson(UserSession.getCommunity()), AppContent.class));
        }
    }

    @Test
    public void walkEstateBuildingUnitHouseToItsResidents() throws Exception {
        Activity house = housePage("102");
        waitFor(house, "王五");
        assertEquals("102", Host.texts(house).get(0));
    }

    /** Runs the camera screen the app started for a result and hands its result back. */
    private static void takePicture(Activity from) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        shadowOf(from).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Host.settle();
    }

    private static void tapDescribed(Activity activity, String description) {
        List<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void registerAResidentByTheIdCardReaderAndTheyArePending() throws Exception {
        IDCardResult card = new IDCardResult();
        card.setName("钱七");
        card.setGender("男");
        card.setEthnic("汉族");
        card.setBirthday("19920304");
        card.setAddress("杭州市西湖区文一路8号");
        card.setIdNumber("330106199203041242");
        OCR.setIdCardResult(card);
        CameraActivity.setNextPicture(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});

        Activity house = housePage("101");
        waitFor(house, "张三");
        Host.tap(house, "+ 添加住户");
        Activity add = Host.next();
        tapDescribed(add, "拍身份证正面");
        takePicture(add);
        waitFor(add, "钱七");
        assertTrue(Host.texts(add).containsAll(Arrays.asList("汉族", "1992-03-04", "杭州市西湖区文一路8号")));
        tapDescribed(add, "拍手持身份证");
        takePicture(add);
        Host.type(add, "请输入手机号", "13900000077");

        Host.type(add, "请输入身份证号", "330106199203041243");
        shadowOf(add).clickMenuItem(R.id.nav_finish);
        assertEquals("请正确的证件号", ShadowToast.getTextOfLatestToast());

        Host.type(add, "请输入身份证号", "330106199203041242");
        shadowOf(add).clickMenuItem(R.id.nav_finish);
        Host.until(add::isFinishing);
        Map<String, Object> user = server.store().userByPhone("13900000077");
        assertEquals("钱七", user.get("name"));
        Map<String, Object> link = server.store().where("user_houses", "user_id", user.get("id")).get(0);
        assertEquals("h1", link.get("house_id"));
        assertEquals("0", link.get("check_status"));
        assertEquals(2, server.store().where("files", "user_id", "usr2").size());
    }
}
