package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;

import com.ralmetia.commmodule.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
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

    @Before
    public void setUp() throws Exception {
        server = ManageServer.start(0);
        AppPreferences.setFirstLaunch(false);
        serveAppContentIfMissing();
    }

    @After
    public void tearDown() {
        server.stop();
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

    @Test
    public void anExpiredKeyShowsTheServersMessageAndOpensNothing() throws Exception {
        Activity main = mainScreen("13800000003", "123456");
        slideToOpen(main, "东门");
        Host.until(() -> "开门权限已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(opens().isEmpty());
    }
}
