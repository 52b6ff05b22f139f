package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.SeekBar;

import cn.ralmetia.lizeapp.ui.door.DoorRecordFragment;
import cn.ralmetia.lizeapp.ui.door.QrCaptureActivity;

import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.QrCodeUtils;
import com.ralmetia.commmodule.utils.encrypt.EncryptUtils;

import org.junit.After;
import org.simple.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.DoorEndpoints;
import standin.server.ManageServer;
import standin.server.Store;

/** The door jobs, from the program's start, logged in, against the server and BLE stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoorTest {
    private ManageServer server;
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ManageServer.start(0);
        AppPreferences.setFirstLaunch(false);
        serveAppContentIfMissing();
        // ARouter is set up once per process and keeps the first test's application as the context
        // it starts screens from; on a phone there is one application, so here it is the current one.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        // The event bus outlives the test: screens of this test must not answer the next one's events.
        for (Activity activity : created) {
            EventBus.getDefault().unregister(activity);
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
        }
    }

    /**
     * The main screen's content (userallApp, the main screen issue's endpoint) carries the keys
     * the door screens read. Until that endpoint is served, the test serves the part the door
     * screens need, computed from the stand-in's data; once it is served this does nothing.
     */
    private void serveAppContentIfMissing() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "manage_app/userallApp").openConnection();
        c.setRequestMethod("POST");
        if (c.getResponseCode() != 404) {
            return;
        }
        server.register("userallApp", true, req -> {
            Map<String, Object> content = Store.copy(req.store().byId("villages", req.text("village_all_id")));
            content.put("user_all_id", req.userId());
            content.put("user_has_device_unit", DoorEndpoints.keys(req.store(), req.userId(), req.text("village_all_id")));
            content.put("user_message", new java.util.ArrayList<>());
            return ManageServer.Reply.ok(content, 1);
        });
    }

    private Activity mainScreen(String phone, String password) throws Exception {
        Activity login = Host.start();
        Host.useServer(server.port());
        Host.type(login, "请输入手机号", phone);
        Host.type(login, "请输入密码", password);
        Host.tap(login, "登录");
        Host.until(login::isFinishing);
        Activity main = Host.next();
        Host.settle();
        return main;
    }

    /** Taps the key card of the door and slides the bar of the dialog that opens to the end. */
    private void slideToOpen(Activity main, String door) throws Exception {
        Host.until(() -> Host.texts(main).contains(door));
        Host.tap(main, door);
        Host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek)).setProgress(100);
    }

    private List<Map<String, Object>> opens() {
        return server.store().table("open_door_events");
    }

    @Test
    public void openADoorByPhoneFromItsKeyCard() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        slideToOpen(main, "东门");
        Host.until(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, opens().size());
        assertEquals("d1", opens().get(0).get("device_id"));
        assertEquals(3, opens().get(0).get("open_type"));
    }

    /** The texts the record tab at this position shows. */
    private static List<String> tab(Activity records, int position) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : ((AppCompatActivity) records).getSupportFragmentManager().getFragments()) {
            if (f instanceof DoorRecordFragment && f.getArguments().getInt("tag") == position && f.getView() != null) {
                collect(f.getView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void doorRecordsListTheOpensNewestFirstInTheirTabs() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        slideToOpen(main, "东门");
        Host.until(() -> opens().size() == 1);
        slideToOpen(main, "1栋1单元门");
        Host.until(() -> opens().size() == 2);
        Host.tap(main, "开门记录");
        Activity records = Host.next();
        Host.until(() -> tab(records, 0).contains("东门"));
        assertTrue(tab(records, 0).indexOf("1栋1单元门") < tab(records, 0).indexOf("东门"));
        Host.tap(records, "远程开门");
        Host.until(() -> tab(records, 1).contains("东门"));
        assertTrue(tab(records, 1).indexOf("1栋1单元门") < tab(records, 1).indexOf("东门"));
        Host.tap(records, "蓝牙开门");
        Host.until(() -> tab(records, 2).equals(Arrays.asList("暂无数据")));
    }

    @Test
    public void showTheOpenDoorCodeThenScanADoorsCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = mainScreen("13800000001", "123456");
        Host.until(() -> Host.texts(main).contains("东门"));
        Host.tap(main, "扫码开门");
        Activity scan = Host.next();
        // ARouter hands the capture screen over from its own thread.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        QrCaptureActivity capture = (QrCaptureActivity) Host.next();
        Host.until(() -> Host.texts(capture).contains("可开门禁2个, 请将开门码对准门口机"));
        ImageView code = find(capture.getWindow().getDecorView(), ImageView.class);
        String issued = (String) server.store().table("open_door_qrcodes").get(0).get("qrcode");
        assertEquals(issued, QrCaptureActivity.decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        // The door station's code: its number, estate and time, encrypted as the scan screen reads it.
        String door = EncryptUtils.encrypt("{\"device_no\":\"LZ0002\",\"villageID\":\"v1\",\"time\":\""
                + System.currentTimeMillis() + "\"}", "YOUR_QR_AES_KEY_");
        capture.onFrame(QrCodeUtils.createQrCode(door, 300, 300));
        Host.until(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(scan.isFinishing());
        assertEquals("d2", opens().get(0).get("device_id"));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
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

    @Test
    public void anExpiredKeyShowsTheServersMessageAndOpensNothing() throws Exception {
        Activity main = mainScreen("13800000003", "123456");
        slideToOpen(main, "东门");
        Host.until(() -> "开门权限已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(opens().isEmpty());
    }
}
