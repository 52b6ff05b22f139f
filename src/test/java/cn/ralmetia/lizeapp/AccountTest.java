/*
 * Drives the login, registration, password-reset and logout screens end to end under Robolectric,
 * through Host helpers. Those helpers start the app, type into fields named by their prompt text
 * and tap views named by their text. Each test gets a fresh ManageServer in setUp and points the
 * app at its port once the first screen is up. Checks cover both what the screens show and what
 * the server's store holds.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.ralmetia.lizeapp.ui.login.LoginActivity;

import com.ralmetia.commmodule.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ManageServer;

/** The account jobs, from the program's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ManageServer server;

    @Before
    public void setUp() {
        // Port 0 lets the server take a free port, which the tests read back through
        // server.port().
        server = ManageServer.start(0);
        // Every test runs as a launch that is not the first one.
        AppPreferences.setFirstLaunch(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The app starts before the server is chosen, so useServer must run before any tap that
     * reaches the network.
     */
    private Activity loginScreen() throws Exception {
        Activity login = Host.start();
        Host.useServer(server.port());
        return login;
    }

    @Test
    public void logInOpensTheMainScreen() throws Exception {
        Activity login = loginScreen();
        Host.type(login, "请输入手机号", "13800000001");
        Host.type(login, "请输入密码", "123456");
        Host.tap(login, "登录");
        Host.until(login::isFinishing);
        Activity main = Host.next();
        assertEquals(MainActivity.class, main.getClass());
        // After a successful login, AppPreferences keeps the typed phone number as the account.
        assertEquals("13800000001", AppPreferences.getAccount());
    }

    private Activity logIn(Activity login, String phone, String password) throws Exception {
        Host.type(login, "请输入手机号", phone);
        Host.type(login, "请输入密码", password);
        Host.tap(login, "登录");
        return login;
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndEmptyFieldsAreStoppedFirst() throws Exception {
        Activity login = loginScreen();
        // No wait before this assert: the empty-field check answers at once, before any server
        // call. The wrong-password case below needs Host.until because the server's reply arrives
        // later.
        Host.tap(login, "登录");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        logIn(login, "13800000001", "654321");
        Host.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithTheIssuedCodeThenLogIn() throws Exception {
        Activity login = loginScreen();
        Host.tap(login, "注册");
        Activity register = Host.next();
        Host.type(register, "请输入手机号", "13900000009");
        Host.tap(register, "发送验证码");
        Host.until(() -> server.store().lastVerifyCode("13900000009") != null);
        Host.type(register, "请输入密码", "secret9");
        Host.type(register, "请再次输入密码", "secret9");

        // Picks a code certain to differ from the issued one: if the server issued "000000" the
        // test types "111111", otherwise "000000".
        Host.type(register, "请输入验证码", "000000".equals(server.store().lastVerifyCode("13900000009")) ? "111111" : "000000");
        Host.tap(register, "注册");
        Host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        // Typing again replaces the wrong code with the issued one on the same screen.
        Host.type(register, "请输入验证码", server.store().lastVerifyCode("13900000009"));
        Host.tap(register, "注册");
        Host.until(register::isFinishing);
        // The new account is handed back to the login screen, which logs in with it.
        Host.tap(login, "登录");
        Host.until(login::isFinishing);
        assertEquals(MainActivity.class, Host.next().getClass());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        Activity login = loginScreen();
        Host.tap(login, "忘记密码");
        Activity forget = Host.next();
        Host.type(forget, "请输入手机号", "13800000003");
        Host.tap(forget, "发送验证码");
        Host.until(() -> server.store().lastVerifyCode("13800000003") != null);
        Host.type(forget, "请输入验证码", server.store().lastVerifyCode("13800000003"));
        Host.type(forget, "请输入密码", "newpass3");
        Host.type(forget, "请再次输入密码", "newpass3");
        Host.tap(forget, "提交");
        Host.until(forget::isFinishing);

        // The old password "123456" must now fail, which shows the reset reached the server.
        logIn(login, "13800000003", "123456");
        Host.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "13800000003", "newpass3");
        Host.until(login::isFinishing);
        assertEquals(MainActivity.class, Host.next().getClass());
    }

    @Test
    public void logOutFromTheMeTabReturnsToLogin() throws Exception {
        Activity login = logIn(loginScreen(), "13800000001", "123456");
        Host.until(login::isFinishing);
        Activity main = Host.next();
        Host.tap(main, "我的");
        Host.tap(main, "退出登录");
        assertEquals(LoginActivity.class, Host.next().getClass());
        // Logging out leaves an empty token, not a missing one.
        assertEquals("", AppPreferences.getToken());
    }

    @Test
    public void aSessionTheServerEndedSendsTheUserBackToLogin() throws Exception {
        Activity login = logIn(loginScreen(), "13800000001", "123456");
        Host.until(login::isFinishing);
        Host.next();
        // Ends the session on the server only; the app still holds the token locally.
        server.store().closeSession(AppPreferences.getToken());
        // The next launch keeps the saved session and opens the main screen; its first call, for
        // the user's estates, is answered 403 and the "/app/loginActivity" route opens login.
        assertEquals(MainActivity.class, Host.start().getClass());
        // The 403 answer arrives asynchronously, so the test waits until some activity has been
        // started before taking it.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class, Host.next().getClass());
    }
}
