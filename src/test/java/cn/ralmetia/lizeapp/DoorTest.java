/*
 * Drives the door features end to end under Robolectric: each test starts a fresh ManageServer on
 * a free port, logs a seeded user in through Host and works the screens as a user would, then
 * checks the server's tables, the toasts and the packets written to FakeBle. The Bluetooth tests
 * play the lock's side themselves: readPacket checks the layout of what the app wrote and
 * FakeBle.sendNotification feeds the lock's answers back, so a test must answer the digest packet
 * before the open or inspect command is written. The view walkers read screens and dialogs depth
 * first.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.SeekBar;

import cn.ralmetia.lizeapp.ui.door.BluetoothCmdActivity;
import cn.ralmetia.lizeapp.ui.door.BluetoothOpen2Activity;
import cn.ralmetia.lizeapp.ui.door.DoorRecordFragment;
import cn.ralmetia.lizeapp.ui.door.PwdOpenActivity;
import cn.ralmetia.lizeapp.ui.door.QrCaptureActivity;
import cn.ralmetia.lizeapp.ui.login.LoginActivity;
import cn.ralmetia.lizeapp.utils.ble.PacketUtils;

import com.clj.fastble.FakeBle;

import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.QrCodeUtils;
import com.ralmetia.commmodule.utils.UserSession;
import com.ralmetia.commmodule.utils.encrypt.EncryptUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.DoorEndpoints;
import standin.server.ManageServer;

/** The door jobs, from the program's start, logged in, against the server and BLE stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoorTest {
    private ManageServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; Host.logIn is given server.port() so the app
        // reaches this instance.
        server = ManageServer.start(0);
        // Marks the first launch as done before any screen starts, so every test begins past it.
        AppPreferences.setFirstLaunch(false);
    }

    @After
    public void tearDown() {
        // Stops the server after each test, since setUp starts a new one every time.
        server.stop();
    }

    private Activity mainScreen(String phone, String password) throws Exception {
        Activity main = Host.logIn(server.port(), phone, password);
        // Lets the work queued by the login finish before a test reads the screen.
        Host.settle();
        return main;
    }

    /** Taps the key card of the door and slides the bar of the dialog that opens to the end. */
    private void slideToOpen(Activity main, String door) throws Exception {
        // The key cards arrive from the server after login, so the test waits for the door's text
        // before tapping it.
        Host.until(() -> Host.texts(main).contains(door));
        Host.tap(main, door);
        Host.settle();
        // The dialog the tap opened is the latest one; setting its seek bar to 100 is the slide to
        // the end that starts the open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek)).setProgress(100);
    }

    private List<Map<String, Object>> opens() {
        // Every open the server recorded, as rows of the open_door_events table in the order the
        // store holds them.
        return server.store().table("open_door_events");
    }

    @Test
    public void openADoorByPhoneFromItsKeyCard() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        slideToOpen(main, "东门");
        // The toast shows the open went through; the row checks then pin key d1 and open type 3
        // for an open through a key card.
        Host.until(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, opens().size());
        assertEquals("d1", opens().get(0).get("device_id"));
        assertEquals(3, opens().get(0).get("open_type"));
    }

    /** The texts the record tab at this position shows. */
    private static List<String> tab(Activity records, int position) {
        // Collects from each DoorRecordFragment whose tag argument equals position and whose view
        // exists; fragments of other tabs, or not yet built, add nothing, so the result can be
        // empty.
        List<String> texts = new ArrayList<>();
        for (Fragment f : ((AppCompatActivity) records).getSupportFragmentManager().getFragments()) {
            if (f instanceof DoorRecordFragment && f.getArguments().getInt("tag") == position && f.getView() != null) {
                collect(f.getView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> into) {
        // Only shown TextViews with text count, so hidden tabs and empty labels are left out; the
        // walk is depth first, so the list keeps the on-screen order that the newest-first checks
        // compare with indexOf.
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
        // Waiting for the first row before the second open keeps the two opens in a known order,
        // east gate first, then the unit door.
        Host.until(() -> opens().size() == 1);
        slideToOpen(main, "1栋1单元门");
        Host.until(() -> opens().size() == 2);
        Host.tap(main, "开门记录");
        Activity records = Host.next();
        Host.until(() -> tab(records, 0).contains("东门"));
        // Newest first: the unit door, opened second, must come before the east gate in tab 0.
        assertTrue(tab(records, 0).indexOf("1栋1单元门") < tab(records, 0).indexOf("东门"));
        // Each tab is read only after its title is tapped, with until allowing for its load.
        Host.tap(records, "远程开门");
        Host.until(() -> tab(records, 1).contains("东门"));
        assertTrue(tab(records, 1).indexOf("1栋1单元门") < tab(records, 1).indexOf("东门"));
        Host.tap(records, "蓝牙开门");
        // Neither open went over Bluetooth, so tab 2 shows nothing but its empty-list text.
        Host.until(() -> tab(records, 2).equals(Arrays.asList("暂无数据")));
    }

    @Test
    public void showTheOpenDoorCodeThenScanADoorsCode() throws Exception {
        // The capture screen uses the camera, so the permission is granted up front to keep a
        // permission request out of the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = mainScreen("13800000001", "123456");
        Host.until(() -> Host.texts(main).contains("东门"));
        Host.tap(main, "扫码开门");
        Activity scan = Host.next();
        // ARouter hands the capture screen over from its own thread.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The second started activity is the capture screen; scan stays the screen before it and
        // is checked for finishing at the end.
        QrCaptureActivity capture = (QrCaptureActivity) Host.next();
        // The header counts the doors the open code covers, here the user's two keys.
        Host.until(() -> Host.texts(capture).contains("可开门禁2个, 请将开门码对准门口机"));
        ImageView code = find(capture.getWindow().getDecorView(), ImageView.class);
        // The shown code must decode to the one the server issued in open_door_qrcodes, so the
        // image was built from the server's answer.
        String issued = (String) server.store().table("open_door_qrcodes").get(0).get("qrcode");
        assertEquals(issued, QrCaptureActivity.decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        // The door station's code: its number, estate and time, encrypted as the scan screen reads it.
        String door = EncryptUtils.encrypt("{\"device_no\":\"LZ0002\",\"villageID\":\"v1\",\"time\":\""
                + System.currentTimeMillis() + "\"}", "YOUR_QR_AES_KEY_");
        // The station's code is handed straight to onFrame as a bitmap, as if the camera saw it;
        // its time field carries the current clock reading.
        capture.onFrame(QrCodeUtils.createQrCode(door, 300, 300));
        Host.until(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful scan closes the screen the scan began from, and the open is recorded
        // against d2, the door whose number the code carries.
        assertTrue(scan.isFinishing());
        assertEquals("d2", opens().get(0).get("device_id"));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth first; the first view of the type wins, and null comes back when the tree holds
        // none.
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

    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        // Empty when no dialog was shown or the latest one is closed, so waits on dialogTexts keep
        // polling until it is up.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Taps the view inside root that shows the text (or its first clickable parent). */
    private static void tapIn(View root, String text) {
        List<TextView> views = new ArrayList<>();
        textViews(root, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                View target = view;
                // Climbs to the nearest clickable ancestor, since rows often take clicks rather
                // than their labels; if none is clickable, the top view of the tree gets the
                // click.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                // Runs what the click posted on the main looper before the test continues.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // textViews takes hidden views too, unlike collect, so this fails only when no TextView in
        // the tree holds exactly that text.
        throw new AssertionError("nothing shows " + text);
    }

    private static void textViews(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * The east gate lock's address: mainScreenNearTheEastGate puts a device with it in range, and
     * the Bluetooth tests pick, answer and check that device.
     */
    private static final String EAST_GATE_MAC = "A1:B2:C3:D4:E5:01";

    /** The lock's side: checks a packet's layout and checks and gives its command and its data. */
    private static byte[] readPacket(byte[] packet, int command) {
        // Layout: byte 0 is 0x88, bytes 1 and 2 go into the outer sum, byte 3 is the frame length,
        // the frame follows and the byte after it is the outer checksum; inside the frame, byte 0
        // is its checksum, byte 1 the command, byte 2 the data length, then the data.
        assertEquals(0x88, packet[0] & 0xFF);
        // Read as a signed byte, so frames up to 127 bytes parse here.
        int frameLength = packet[3];
        byte[] frame = Arrays.copyOfRange(packet, 4, 4 + frameLength);
        byte[] data = Arrays.copyOfRange(frame, 3, 3 + frame[2]);
        assertEquals(command, frame[1]);
        // Both checksums keep the low 7 bits of a sum: for command c, data length n and data sum
        // s, frame[0] must equal (c + n + s) & 0x7F.
        assertEquals((frame[1] + frame[2] + PacketUtils.sum(data)) & 0x7F, frame[0]);
        assertEquals((packet[1] + packet[2] + frameLength + PacketUtils.sum(frame)) & 0x7F, packet[4 + frameLength]);
        return data;
    }

    /** The packets written since the first n, joined (the app writes a long one in 20-byte pieces). */
    private static byte[] writtenAfter(int n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<FakeBle.Write> writes = FakeBle.writes();
        // Writes are joined in the order FakeBle recorded them, so a packet split across writes
        // comes back whole.
        for (FakeBle.Write write : writes.subList(n, writes.size())) {
            out.write(write.getData(), 0, write.getData().length);
        }
        return out.toByteArray();
    }

    /** The main screen, once its content (the keys) came, with the east gate's lock in range. */
    private Activity mainScreenNearTheEastGate(String phone, String password) throws Exception {
        // Location permission and an enabled GPS provider are set before the app scans for the
        // lock.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Clears devices and writes of earlier tests before the lock is added, so write counts
        // start at zero.
        FakeBle.reset();
        // Advertised under the name that the door LZ0001's lock answers to.
        FakeBle.addDevice("Done.LZ0001", EAST_GATE_MAC);
        Activity main = mainScreen(phone, password);
        Host.until(() -> Host.texts(main).contains("东门"));
        return main;
    }

    /** From a Bluetooth door list to the Bluetooth screen of the east gate (a list of one opens it itself). */
    private Activity bluetoothScreen(Activity list, boolean tap) throws Exception {
        Host.until(() -> Host.texts(list).contains("东门"));
        // tap is false when the list opens its single door's screen by itself.
        if (tap) {
            Host.tap(list, "东门");
        }
        // Waits for the next started activity, then returns it built.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.next();
    }

    @Test
    public void openADoorOverBluetooth() throws Exception {
        Activity main = mainScreenNearTheEastGate("13800000001", "123456");
        // A second lock with the same name but another address makes the app ask which one to use.
        FakeBle.addDevice("Done.LZ0001", "A1:B2:C3:D4:E5:11");
        Host.tap(main, "蓝牙开门");
        bluetoothScreen(Host.next(), true);
        // Two locks answer to the door's name: both are listed, the user picks the one at its address.
        Host.until(() -> dialogTexts().contains("选择蓝牙设备") && dialogTexts().contains("A1:B2:C3:D4:E5:11"));
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EAST_GATE_MAC);
        // The lock reads the digest check the server issued for it and answers with its key byte.
        Host.until(() -> FakeBle.writes().size() == 1);
        // The first packet must equal, byte for byte, the digest packet the server computed for
        // this door number and this lock's address.
        assertArrayEquals(PacketUtils.hexToBytes(DoorEndpoints.digestPacketHex("LZ0001", EAST_GATE_MAC)), FakeBle.lastWrite());
        readPacket(FakeBle.lastWrite(), PacketUtils.CMD_DIGEST);
        // The lock's answer: first byte 1 accepts the digest, second byte 0x5A is the key the open
        // command is scrambled with.
        FakeBle.sendNotification(EAST_GATE_MAC, PacketUtils.buildPacket(PacketUtils.CMD_DIGEST, new byte[]{1, 0x5A}));

        // Then it reads the open command: the user and the door, scrambled with that key.
        Host.until(() -> writtenAfter(1).length > 0 && writtenAfter(1).length % 20 == 0);
        // The wait above ends once the writes after the digest come to a non-empty multiple of 20
        // bytes; readPacket then parses them as one packet.
        byte[] data = readPacket(writtenAfter(1), PacketUtils.CMD_OPEN_DOOR);
        // Unscrambling with the same key 0x5A must give the user id and the door number joined by
        // @@.
        assertEquals("usr1@@LZ0001", new String(PacketUtils.scramble(data, (byte) 0x5A), StandardCharsets.UTF_8));
        FakeBle.sendNotification(EAST_GATE_MAC, PacketUtils.buildPacket(PacketUtils.CMD_OPEN_DOOR, new byte[]{3, 1}));
        Host.until(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the lock's answer the app lets it go, so no connection is left open.
        assertFalse(FakeBle.isConnected(EAST_GATE_MAC));
    }

    @Test
    public void runAnInspectionFromTheCommandScreen() throws Exception {
        Activity main = mainScreenNearTheEastGate("13800000002", "admin123");
        Host.tap(main, "我的");
        Host.tap(main, "门禁管理");
        Activity admin = Host.next();
        // the lock answers the digest at once, as the write lands
        FakeBle.setResponder((device, service, characteristic, data) -> FakeBle.writes().size() == 1
                ? PacketUtils.buildPacket(PacketUtils.CMD_DIGEST, new byte[]{1, 0x33}) : null);
        // The responder is set before the tap, so the digest answer with key 0x33 comes back as
        // the first write lands; later writes get no automatic answer.
        Host.tap(admin, "蓝牙门禁");
        Activity cmd = bluetoothScreen(Host.next(), false);
        // The admin's path leads to the command screen, not the open screen.
        assertEquals(BluetoothCmdActivity.class, cmd.getClass());
        Host.until(() -> writtenAfter(1).length > 0 && writtenAfter(1).length % 20 == 0);
        byte[] data = readPacket(writtenAfter(1), PacketUtils.CMD_INSPECT);
        // The inspect data, unscrambled with 0x33, is the user's phone and the door number twice,
        // joined by @.
        assertEquals("13800000002@LZ0001@LZ0001", new String(PacketUtils.scramble(data, (byte) 0x33), StandardCharsets.UTF_8));
        // Data byte 1 answers the inspect command as done.
        FakeBle.sendNotification(EAST_GATE_MAC, PacketUtils.buildPacket(PacketUtils.CMD_INSPECT, new byte[]{1}));
        Host.until(() -> "巡检指令下发成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fromTheLoginScreenTheKeptKeysStillReachTheLockWhenTheServerRefuses() throws Exception {
        mainScreenNearTheEastGate("13800000001", "123456");
        // Closing the saved session makes the server refuse this token on the next start.
        server.store().closeSession(AppPreferences.getToken());
        // The next start's first calls are answered 403, and each opens the login screen.
        Host.start();
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Host.settle();
        Intent last = null;
        // Drains every started intent and keeps the last, since each refused call opened the login
        // screen once.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            last = i;
        }
        // The login screen is built from that last intent.
        Activity login = Robolectric.buildActivity(LoginActivity.class, last).setup().get();
        // The offline open works from the kept keys: the same digest packet as online must reach
        // the lock although the server refuses the session.
        Host.tap(login, "离线开门");
        Activity open = bluetoothScreen(Host.next(), true);
        assertEquals(BluetoothOpen2Activity.class, open.getClass());
        Host.until(() -> FakeBle.writes().size() == 1);
        assertArrayEquals(PacketUtils.hexToBytes(DoorEndpoints.digestPacketHex("LZ0001", EAST_GATE_MAC)), FakeBle.lastWrite());
    }

    @Test
    public void aLockThatRefusesTheDigestGetsNoOpenCommand() throws Exception {
        Activity main = mainScreenNearTheEastGate("13800000001", "123456");
        Host.tap(main, "蓝牙开门");
        bluetoothScreen(Host.next(), true);
        Host.until(() -> FakeBle.writes().size() == 1);
        // First byte 0 refuses the digest.
        FakeBle.sendNotification(EAST_GATE_MAC, PacketUtils.buildPacket(PacketUtils.CMD_DIGEST, new byte[]{0, 0}));
        Host.until(() -> "摘要校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(FakeBle.isConnected(EAST_GATE_MAC));
        // Only the digest was written; the open command never followed, and the connection was
        // dropped.
        assertEquals(1, FakeBle.writes().size());
    }

    @Test
    public void noLockInRangeIsToldAfterTheScan() throws Exception {
        Activity main = mainScreenNearTheEastGate("13800000001", "123456");
        FakeBle.removeDevice(EAST_GATE_MAC);
        Host.tap(main, "蓝牙开门");
        bluetoothScreen(Host.next(), true);
        // Ten seconds of main-looper time let the scan run out; with the lock removed nothing was
        // found and nothing written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("未扫描到蓝牙设备", ShadowToast.getTextOfLatestToast());
        assertTrue(FakeBle.writes().isEmpty());
    }

    @Test
    public void aLockThatDoesNotAnswerIsLetGoAfterTwentySeconds() throws Exception {
        Activity main = mainScreenNearTheEastGate("13800000001", "123456");
        Host.tap(main, "蓝牙开门");
        bluetoothScreen(Host.next(), true);
        Host.until(() -> FakeBle.writes().size() == 1);
        // At 19 seconds the silent lock is still connected; one more second reaches 20 and the app
        // disconnects, still with only the digest written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(FakeBle.isConnected(EAST_GATE_MAC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(FakeBle.isConnected(EAST_GATE_MAC));
        assertEquals(1, FakeBle.writes().size());
    }

    /**
     * The door step of a visitor invitation (the dynamic password): the form (the visitor issue's)
     * hands its fields to PwdOpenActivity as below. A chosen key past its date stops the request.
     */
    @Test
    public void aPasswordForADoorWhoseKeyHasExpiredIsNotRequested() throws Exception {
        Activity main = mainScreen("13800000003", "123456");
        // Waits for the user's estate to be in the session before PwdOpenActivity is built.
        Host.until(() -> UserSession.getCommunity() != null);
        Bundle visitor = new Bundle();
        visitor.putString("mVisitorName", "赵六");
        visitor.putString("mVisitorPhone", "13911112222");
        visitor.putString("mVisitorDate", "2030-01-01");
        visitor.putString("mVisitingReason", "送快递");
        visitor.putString("mVisitorStartTime", "08:00");
        visitor.putString("mVisitorEndTime", "12:00");
        // The bundle keys are those the visitor form passes on; the screen is built directly with
        // them rather than through the form.
        Activity doors = Robolectric.buildActivity(PwdOpenActivity.class,
                new Intent(main, PwdOpenActivity.class).putExtras(visitor)).setup().get();
        Host.until(() -> Host.texts(doors).contains("东门"));
        Host.tap(doors, "生成密码");
        // The toast is read right after the tap: the chosen key is past its date, so the request
        // stops there, and after settling the screen is still open.
        assertEquals("东门已超过授权日期", ShadowToast.getTextOfLatestToast());
        Host.settle();
        assertFalse(doors.isFinishing());
    }

    @Test
    public void aKeyWithdrawnSinceTheCardsCameShowsTheServersMessageAndOpensNothing() throws Exception {
        Activity main = mainScreen("13800000001", "123456");
        Host.until(() -> Host.texts(main).contains("东门"));
        // The key is withdrawn on the server after the cards arrived, so the card still shows but
        // the open must be refused with the server's message and no open row.
        server.store().byId("user_devices", "ud1").put("status", 2);
        slideToOpen(main, "东门");
        Host.until(() -> "开门权限已被收回".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(opens().isEmpty());
    }
}
