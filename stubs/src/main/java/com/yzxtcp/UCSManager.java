// Stand-in for the video intercom SDK's connection manager, written for this project from its callers.
package com.yzxtcp;

import android.os.Handler;
import android.os.Looper;

import com.yzx.api.UCSService;
import com.yzxtcp.data.UcsLoginResponse;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;
import com.yzxtcp.listener.OnRecvTransUCSListener;

/**
 * No intercom server is reached. connect records the token and waits; a test answers it with
 * simulateConnected / simulateConnectionFailed, drops or kicks the connection, and delivers
 * transparent messages with simulateTransMessage. Every callback runs on the main looper (tests
 * idle it), as the app's listeners expect.
 */
public class UCSManager {
    /** Reason code of "logged in elsewhere": the connection is kicked offline. */
    public static final int REASON_KICKED_OFFLINE = 300207;

    private static volatile boolean connected;
    private static volatile String lastToken;
    private static volatile int connectCount;
    private static volatile ILoginListener loginListener;
    private static volatile OnRecvTransUCSListener transListener;

    public static void connect(String token, ILoginListener listener) {
        lastToken = token;
        connectCount++;
        loginListener = listener;
    }

    public static boolean isConnect() {
        return connected;
    }

    public static void disconnect() {
        connected = false;
    }

    public static void setOnRecvTransUCSListener(OnRecvTransUCSListener listener) {
        transListener = listener;
    }

    // ---- for tests ----

    /** The token of the last connect call, or null. */
    public static String getLastToken() {
        return lastToken;
    }

    public static int getConnectCount() {
        return connectCount;
    }

    /**
     * The server accepts the login: the connection is up, UcsLoginResponse is filled, the
     * pending login listener gets onLogin (reason 0) and connection listeners onConnectionSuccessful.
     */
    public static void simulateConnected(final String clientNumber, final String phone) {
        main().post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                UcsLoginResponse.clientNumber = clientNumber == null ? "" : clientNumber;
                UcsLoginResponse.phone = phone == null ? "" : phone;
                UcsLoginResponse.appid = "stand-in-app";
                UcsLoginResponse.SSID = lastToken == null ? "" : Integer.toHexString(lastToken.hashCode());
                UcsLoginResponse.loginType = 1;
                ILoginListener listener = loginListener;
                loginListener = null;
                if (listener != null) {
                    listener.onLogin(new UcsReason(0, ""));
                }
                UCSService.fireConnectionSuccessful();
            }
        });
    }

    /**
     * The login fails or the connection drops with the given reason: the connection is down, a
     * pending login listener gets onLogin with the reason, connection listeners onConnectionFailed.
     */
    public static void simulateConnectionFailed(final int reason, final String msg) {
        main().post(new Runnable() {
            @Override
            public void run() {
                connected = false;
                UcsReason ucsReason = new UcsReason(reason, msg);
                ILoginListener listener = loginListener;
                loginListener = null;
                if (listener != null) {
                    listener.onLogin(ucsReason);
                }
                UCSService.fireConnectionFailed(ucsReason);
            }
        });
    }

    /** The account logged in elsewhere: failure with REASON_KICKED_OFFLINE. */
    public static void simulateKickedOffline() {
        simulateConnectionFailed(REASON_KICKED_OFFLINE, "kicked offline");
    }

    /** A transparent message arrives (body is the JSON the app reads). */
    public static void simulateTransMessage(final String msgId, final String body, final String sender, final String extra) {
        main().post(new Runnable() {
            @Override
            public void run() {
                OnRecvTransUCSListener listener = transListener;
                if (listener != null) {
                    listener.onRecvTranslate(msgId, body, sender, extra);
                }
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** Back to the first state (not connected, nothing recorded). */
    public static void reset() {
        connected = false;
        lastToken = null;
        connectCount = 0;
        loginListener = null;
        transListener = null;
    }
}
