/*
 * Drives the settings and profile screens end to end under Robolectric, against a ManageServer
 * started for each test. Each test logs in through Host and opens screens by tapping their visible
 * text. It then checks the store's users row for what was saved and, where it matters, logs in or
 * opens the screen again to see the saved value come back. The picture and sound tests also act
 * for the system: helpers answer the gallery, chooser and crop requests with PNG files written to
 * the cache directory, and Sounds serves a media store listing to the ringtone screen.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.ralmetia.lizeapp.widgets.SwitchView;

import cn.ralmetia.lizeapp.widgets.glide.GlideImageView;
import cn.ralmetia.lizeapp.ui.login.LoginActivity;

import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.ManageServer;

/** The settings and profile jobs, from the program's start (logged in), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private ManageServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, stopped in tearDown, and the same not-first-launch flag,
        // so startup always takes the same path.
        server = ManageServer.start(0);
        AppPreferences.setFirstLaunch(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Map<String, Object> user(String id) {
        // The users row as the server stores it; tests compare its fields with what the screens
        // sent.
        return server.store().byId("users", id);
    }

    /** Starts the program, logs in on the login screen and opens the main screen's 我的 tab. */
    private Activity meTab(String phone, String password) throws Exception {
        Activity main = Host.logIn(server.port(), phone, password);
        // Leaves the 我的 tab shown, so its entries can be tapped on the returned main screen.
        Host.tap(main, "我的");
        return main;
    }

    /** Taps the toolbar's 完成 item. */
    private static void finish(Activity screen) {
        // Handled as if the toolbar item with id nav_finish were chosen, so no menu has to be
        // inflated.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.nav_finish));
    }

    /** The shown text view (or check box) with this text. */
    private static TextView shown(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text containing the string, ignoring case, so the loop
        // below picks the exact and shown match; each match is taken to be a TextView.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no view shows " + text + ": " + Host.texts(screen));
    }

    private static void toast(String text) throws InterruptedException {
        // Used for toasts that follow a server answer and so arrive later; toasts from a screen's
        // own checks are asserted at once with assertEquals.
        Host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Activity account(Activity main) throws Exception {
        Host.tap(main, "设置");
        Activity setting = Host.next();
        Host.tap(setting, "账号与安全");
        return Host.next();
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
        Activity main = meTab("13800000001", "123456");
        Host.tap(account(main), "修改密码");
        Activity pwd = Host.next();
        // With only the phone filled in and the passwords blank, the screen's own check refuses
        // before any request.
        Host.type(pwd, "请输入手机号", "13800000001");
        finish(pwd);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        Host.type(pwd, "请输入原密码", "123456");
        Host.type(pwd, "请输入新密码", "abc789");
        // The confirmation differs from the new password by one character.
        Host.type(pwd, "请再次输入新密码", "abc788");
        finish(pwd);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        // A matching confirmation with a wrong old password passes the screen's checks, so the
        // refusal comes from the server and the screen stays open.
        Host.type(pwd, "请输入原密码", "wrong1");
        Host.type(pwd, "请再次输入新密码", "abc789");
        finish(pwd);
        toast("原密码错误");
        assertFalse(pwd.isFinishing());

        Host.type(pwd, "请输入原密码", "123456");
        finish(pwd);
        Host.until(pwd::isFinishing);
        // Once the screen finishes, the store already holds the new password.
        assertEquals("abc789", user("usr1").get("password"));

        // Logging out and back in with abc789 shows that the server accepts the new password.
        Host.tap(main, "退出登录");
        Activity login = Host.next();
        assertEquals(LoginActivity.class, login.getClass());
        Host.type(login, "请输入手机号", "13800000001");
        Host.type(login, "请输入密码", "abc789");
        Host.tap(login, "登录");
        Host.until(login::isFinishing);
        assertEquals(MainActivity.class, Host.next().getClass());
    }

    @Test
    public void changeThePhoneWithAVerifyCode() throws Exception {
        Host.tap(account(meTab("13800000001", "123456")), "修改手机号");
        Activity tel = Host.next();
        // With both phone fields empty, the send-code tap is refused on the screen.
        Host.tap(tel, "发送验证码");
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());

        Host.type(tel, "请输入原手机号", "13800000001");
        Host.type(tel, "请输入新手机号", "13900000011");
        Host.tap(tel, "发送验证码");
        // The code is read from the store once the server has recorded one for the new number, and
        // then typed in as the user would.
        Host.until(() -> server.store().lastVerifyCode("13900000011") != null);
        Host.type(tel, "请输入验证码", server.store().lastVerifyCode("13900000011"));
        finish(tel);
        Host.until(tel::isFinishing);
        assertEquals("13900000011", user("usr1").get("phone"));
    }

    @Test
    public void setCallTransferToAPhoneNumber() throws Exception {
        Host.tap(meTab("13800000001", "123456"), "呼叫转移");
        Activity turn = Host.next();
        Host.type(turn, "请输入转接电话号码", "13700000007");
        finish(turn);
        Host.until(turn::isFinishing);
        assertEquals("13700000007", user("usr1").get("calltransfer"));
    }

    @Test
    public void doNotDisturbAndTheRingingSwitchAreStoredAndShownAgain() throws Exception {
        Activity main = meTab("13800000001", "123456");
        Host.tap(main, "设置");
        Activity setting = Host.next();
        Host.tap(setting, "免打扰设置");
        Activity disturb = Host.next();
        Host.tap(disturb, "全天免打扰");
        finish(disturb);
        // The full-day option is saved as rest_start 00:00:01 and rest_end 24:00:00; the wait
        // covers the save's round trip.
        Host.until(() -> "00:00:01".equals(user("usr1").get("rest_start")));
        assertEquals("24:00:00", user("usr1").get("rest_end"));

        // setting is still the settings screen under the closed do-not-disturb screen, so its
        // switch can be used directly.
        SwitchView ringing = setting.findViewById(R.id.switch2);
        assertTrue(ringing.isOpened());
        ringing.performClick();
        // String.valueOf lets the check pass whether the store keeps ringing as a number or as
        // text.
        Host.until(() -> "0".equals(String.valueOf(user("usr1").get("ringing"))));

        // Shown again: log in anew and open both screens.
        Host.tap(main, "退出登录");
        Activity login = Host.next();
        Host.type(login, "请输入手机号", "13800000001");
        Host.type(login, "请输入密码", "123456");
        Host.tap(login, "登录");
        Host.until(login::isFinishing);
        main = Host.next();
        Host.tap(main, "我的");
        Host.tap(main, "设置");
        setting = Host.next();
        // After a new login the switch shows the stored 0, not a state kept in the old screen.
        assertFalse(((SwitchView) setting.findViewById(R.id.switch2)).isOpened());
        Host.tap(setting, "免打扰设置");
        disturb = Host.next();
        // The full-day box is checked and the night box is not, matching what was saved earlier.
        assertTrue(((CheckBox) shown(disturb, "全天免打扰")).isChecked());
        assertFalse(((CheckBox) shown(disturb, "夜间免打扰")).isChecked());
    }

    /** The first shown view of this type on the screen (for pictures, which show no text). */
    private static <T extends View> T first(View view, Class<T> type) {
        // Depth-first with parents before children; null comes back when no shown view of the type
        // exists.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A photo in the phone's storage, as the gallery hands it on. */
    private static Uri photo(String name) throws Exception {
        // A 30 × 40 solid red bitmap; PNG is lossless, so the quality value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Written to the external cache directory, where a second call with the same name
        // overwrites the file; a file Uri is handed on, as from the gallery.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The screen that `screen` started for a result with this action (the system's gallery or crop screen). */
    private static Intent asked(Activity screen, String action) {
        // Drains the screen's start-for-result requests in order, and any requests before the
        // match are consumed and lost, so actions must be asked for in the order the screen made
        // them.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        throw new AssertionError("nothing asked for " + action);
    }

    /** That screen answers OK with this data. */
    private static void answer(Activity screen, Intent asked, Intent data) {
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, data);
        // Idling the main looper runs whatever the result handling posted before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void changeTheHeadImageAndSeeTheUserInfo() throws Exception {
        Activity main = meTab("13800000001", "123456");
        Host.tap(main, "个人信息");
        Activity info = Host.next();
        Host.until(() -> Host.texts(info).contains("张三"));
        assertTrue(Host.texts(info).contains("13800000001"));

        // The head picture shows no text, so it is found by its type.
        first(info.getWindow().getDecorView(), GlideImageView.class).performClick();
        Activity picker = Host.next();
        // The picker asks for a chooser; answering it with a photo Uri makes the picker finish
        // with a result of its own.
        answer(picker, asked(picker, Intent.ACTION_CHOOSER), new Intent().setData(photo("head.png")));
        assertTrue(picker.isFinishing());
        // The picker's result code and data are delivered by hand to info, against the request
        // info made when it started the picker.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        toast("头像修改成功");
        String url = (String) user("usr1").get("head_image");
        // The stored head_image is a URL under this server's files/ path, so the picture went to
        // the server's file store.
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));

        // Opened again, the user info shows the stored head image, fetched from the stand-in.
        info.finish();
        Host.tap(main, "个人信息");
        Activity again = Host.next();
        // Waiting for a drawable, instead of a fixed pause, lets the image load finish at its own
        // pace.
        Host.until(() -> first(again.getWindow().getDecorView(), GlideImageView.class).getDrawable() != null);
    }

    @Test
    public void uploadAFacePhotoFromTheGallery() throws Exception {
        Activity account = account(meTab("13800000001", "123456"));
        Host.tap(account, "人脸录入");
        Activity face = Host.next();
        // The click opens a choice dialog; idling lets it show before its list is read.
        face.findViewById(R.id.face_img_container).performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);  // 从相册选择
        // The crop request follows the answered pick, so asked is called for the pick first.
        answer(face, asked(face, Intent.ACTION_PICK), new Intent().setData(photo("face.png")));
        // The crop screen writes its picture where it was asked to.
        Intent crop = asked(face, "com.android.camera.action.CROP");
        // EXTRA_OUTPUT carries the file Uri the crop should write to; copying a new PNG there does
        // the crop screen's part.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(photo("cropped.png").getPath()).toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The crop answers with an empty intent, so the picture can only come from that output
        // file.
        answer(face, crop, new Intent());

        Host.tap(face, "确定");
        toast("人脸录入成功");
        String url = (String) user("usr1").get("face");
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
        // The session's user info holds the same URL, so the app took the server's answer into its
        // own state.
        assertEquals(url, UserSession.getUserInfo().getFace());
        byte[] sent = Files.readAllBytes(new File(out.getPath()).toPath());
        // The bytes in the output file equal what the server stored under the URL's last path
        // segment, e.g. a URL ending files/abc.png gives abc.png.
        assertArrayEquals(sent, server.store().file(url.substring(url.lastIndexOf('/') + 1)));

        // Opened again, the screen shows the stored photo, fetched from the stand-in.
        face.finish();
        Host.tap(account, "人脸录入");
        Activity again = Host.next();
        GlideImageView photo = again.findViewById(R.id.face_img);
        Host.until(() -> photo.getDrawable() != null);
    }

    /** The phone's notification sounds, as its media store lists them (the host has none of its own). */
    public static class Sounds extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor keeps the caller's projection, so a URI other than internal audio gets an
            // empty cursor with the asked-for columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) {
                for (int id = 1; id <= 3; id++) {
                    Object[] row = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        String column = projection[c];
                        // _id gets the row id, a column asked for as a quoted literal comes back
                        // as its text without the quotes, and any other column reads sound plus
                        // the id, e.g. sound2 for row 2.
                        row[c] = "_id".equals(column) ? id : column.startsWith("\"") ? column.replace("\"", "") : "sound" + id;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as ogg audio, and inserts, deletes and updates change nothing.
            return "audio/ogg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void chooseARingtoneItPlaysAndIsKept() throws Exception {
        // Registered under MediaStore.AUTHORITY so the app's media store queries reach Sounds.
        Robolectric.setupContentProvider(Sounds.class, MediaStore.AUTHORITY);
        // The URI of row 2, the sound the test will pick.
        Uri second = ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, 2);
        DataSource sound = DataSource.toDataSource(RuntimeEnvironment.getApplication(), second);
        // ShadowMediaPlayer is given info for this source: 1000 ms long, prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is collected, so the one made last can be
        // checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        Activity main = meTab("13800000001", "123456");
        Host.tap(main, "设置");
        Activity setting = Host.next();
        Host.tap(setting, "语音设置");
        Activity voice = Host.next();
        // Waiting for 音效3 means all three rows have been listed.
        Host.until(() -> Host.texts(voice).contains("音效3"));
        Host.tap(voice, "音效2");
        // The player created last is the one the tap on 音效2 started; its source is row 2's URI, so
        // 音效2 stands for _id 2.
        MediaPlayer playing = players.get(players.size() - 1);
        assertTrue(playing.isPlaying());
        assertEquals(sound, shadowOf(playing).getDataSource());
        Host.tap(voice, "保存");
        // Saving finishes the screen at once, since the assertion does not wait.
        assertTrue(voice.isFinishing());

        Host.tap(setting, "语音设置");
        Activity again = Host.next();
        Host.until(() -> Host.texts(again).contains("音效3"));
        // In each row the RadioButton is the second child of the label's parent; the saved 音效2 is
        // checked and 音效1 is not.
        assertTrue(((RadioButton) ((ViewGroup) shown(again, "音效2").getParent()).getChildAt(1)).isChecked());
        assertFalse(((RadioButton) ((ViewGroup) shown(again, "音效1").getParent()).getChildAt(1)).isChecked());
    }
}
