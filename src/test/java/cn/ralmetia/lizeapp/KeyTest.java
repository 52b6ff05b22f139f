package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.ralmetia.lizeapp.presenter.DoorPermissionPresenter;
import cn.ralmetia.lizeapp.presenter.PermissionListener;
import cn.ralmetia.lizeapp.ui.key.KeyConfigActivity;
import cn.ralmetia.lizeapp.ui.key.KeyConfigViewModel;
import cn.ralmetia.lizeapp.ui.key.KeyCreateActivity;
import cn.ralmetia.lizeapp.widgets.SwitchView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.DynamicCodeBean;
import com.ralmetia.commmodule.bean.NewKeyCardNoBean;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.server.ManageServer;
import standin.server.Store;

/** The key jobs, from the program's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KeyTest {
    private ManageServer server;

    @Before
    public void setUp() {
        server = ManageServer.start(0);
        AppPreferences.setFirstLaunch(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity mainScreen(String phone, String password) throws Exception {
        Activity login = Host.start();
        Host.useServer(server.port());
        Host.type(login, "请输入手机号", phone);
        Host.type(login, "请输入密码", password);
        Host.tap(login, "登录");
        Host.until(login::isFinishing);
        return Host.next();
    }

    /** Logs in as 张三 and opens 钥匙管理 from the main screen, with the keys loaded. */
    private Activity keyScreen() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        Host.tap(main, "钥匙管理");
        Activity keys = Host.next();
        Host.until(() -> Host.texts(keys).contains("东门"));
        return keys;
    }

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

    private static KeyConfigViewModel model(Activity keys) {
        return (KeyConfigViewModel) ((KeyConfigActivity) keys).presenter;
    }

    /** The answer of the phone-open check (what a tap on a key's card on the main screen runs). */
    private static String phoneOpenCheck(KeyDevice device) throws Exception {
        String[] answer = new String[1];
        new DoorPermissionPresenter(device, new PermissionListener() {
            @Override
            public void notifyError2(int code, String msg) {
                answer[0] = msg;
            }

            @Override
            public void notifyPermission(KeyDevice keyDevice, boolean hasPermission) {
                answer[0] = "opens";
            }
        }).checkOpenStatus();
        Host.until(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void keyManagementListsOnesDoorsWithTheirSwitches() throws Exception {
        Activity keys = keyScreen();
        assertEquals(Arrays.asList("钥匙管理", "东门", "1栋1单元门"), Host.texts(keys));
        List<SwitchView> switches = switches(keys.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2, switches.size());
        assertTrue(switches.get(0).isOpened() && switches.get(1).isOpened());

        // A row's down button moves its key below the next one; its name field renames it.
        ViewGroup firstRow = (ViewGroup) switches.get(0).getParent();
        firstRow.getChildAt(2).performClick();
        Host.until(() -> Host.texts(keys).equals(Arrays.asList("钥匙管理", "1栋1单元门", "东门")));
        EditText name = (EditText) ((ViewGroup) switches(keys.getWindow().getDecorView(), new ArrayList<>()).get(1).getParent()).getChildAt(0);
        name.setText("小区东门");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.until(() -> "小区东门".equals(server.store().byId("user_devices", "ud1").get("mennane")));
    }

    @Test
    public void aKeySwitchedOffIsRefusedAtTheDoorAndAcceptedWhenOnAgain() throws Exception {
        Activity keys = keyScreen();
        KeyDevice eastGate = model(keys).keyList.get(0).translate2KeyDevice();
        Map<String, Object> row = server.store().byId("user_devices", "ud1");

        switches(keys.getWindow().getDecorView(), new ArrayList<>()).get(0).performClick();
        Host.until(() -> "钥匙已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Store.num(row, "state"));
        assertEquals("钥匙已停用", phoneOpenCheck(eastGate));

        Host.until(() -> !switches(keys.getWindow().getDecorView(), new ArrayList<>()).get(0).isOpened());
        switches(keys.getWindow().getDecorView(), new ArrayList<>()).get(0).performClick();
        Host.until(() -> "钥匙已启用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("opens", phoneOpenCheck(eastGate));
    }

    @Test
    public void sharingAPasswordHandsItsTextToTheShareService() throws Exception {
        Activity keys = keyScreen();
        // The screen the visitor-password flow (PwdOpenViewModel) opens, with its extras.
        DynamicCodeBean.DynamicPwd pwd = new DynamicCodeBean.DynamicPwd();
        pwd.setPassword("482913");
        DynamicCodeBean code = new DynamicCodeBean();
        code.setVistorTime("2030-05-01");
        code.setVisitTimeBegin("09:00");
        code.setVisitTimeEnd("18:00");
        code.setDynamicPasswordQrList(Collections.singletonList(pwd));
        Bundle args = new Bundle();
        args.putSerializable("pwd", code);
        args.putSerializable("door", new ArrayList<KeyDetail>(model(keys).keyList));
        Activity share = Robolectric.buildActivity(KeyCreateActivity.class,
                new Intent(keys, KeyCreateActivity.class).putExtras(args)).setup().get();

        assertTrue(Host.texts(share).contains("482913"));
        Host.tap(share, "分享");
        assertEquals("【联居】您的访客密码为482913，有效日期2030年05月01日 09:00-18:00，请在有效时间内使用。",
                OnekeyShare.lastShared().getText());
        Host.tap(share, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl() + "manage_app/vistor_share?password=482913",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aKeyOpensOnlyWhenValidOnAndInsideItsPeriod() {
        Store store = server.store();
        Map<String, Object> gate = store.byId("devices", "d1");
        Map<String, Object> unitDoor = store.byId("devices", "d2");
        // 王五 rents 102 from tomorrow: the gate and his unit's door, not yet.
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        assertEquals(2, store.giveHouseKeys("usr3", "h2", tomorrow, "2099-12-31").size());
        assertEquals("钥匙尚未生效", store.openRefusal("usr3", unitDoor));
        store.giveHouseKeys("usr3", "h2", "2024-05-01", "2025-04-30");
        assertEquals("开门权限已过期", store.openRefusal("usr3", gate));
        store.giveHouseKeys("usr3", "h2", "2024-05-01", "");
        assertNull(store.openRefusal("usr3", gate));
        store.byId("user_devices", "ud4").put("status", 2);
        assertEquals("开门权限已被收回", store.openRefusal("usr3", gate));
        assertEquals("无开门权限", store.openRefusal("usr2", unitDoor));
    }

    @Test
    public void aDisabledDoorCardWithdrawsItsHoldersKeysUntilEnabledAgain() throws Exception {
        mainScreen("13800000002", "admin123");
        ManageAppApi api = App.getInstance2().getAppComponent().getManageAppApi();
        Map<String, Object> door = server.store().byId("devices", "d1");

        assertEquals("门禁卡已禁用", api.disableDoorCard("dc1").blockingFirst().getMessage());
        assertEquals("开门权限已被收回", server.store().openRefusal("usr1", door));
        assertEquals("门禁卡已启用", api.enableDoorCard("dc1").blockingFirst().getMessage());
        assertNull(server.store().openRefusal("usr1", door));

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
