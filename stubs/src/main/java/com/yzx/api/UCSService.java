// Stand-in for the video intercom SDK's service entry, written for this project from its callers.
package com.yzx.api;

import com.yzx.listenerInterface.CallStateListener;
import com.yzx.listenerInterface.ConnectionListener;
import com.yzxtcp.data.UcsReason;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the connection and call listeners. The stand-in UCSManager tells them of connection changes
 * (tests drive those with UCSManager.simulate...); nothing else is reached.
 */
public class UCSService {
    private static final List<ConnectionListener> CONNECTION_LISTENERS = new CopyOnWriteArrayList<ConnectionListener>();

    public static void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !CONNECTION_LISTENERS.contains(listener)) {
            CONNECTION_LISTENERS.add(listener);
        }
    }

    private static final List<CallStateListener> CALL_LISTENERS = new CopyOnWriteArrayList<CallStateListener>();

    public static void addCallStateListener(CallStateListener listener) {
        if (listener != null && !CALL_LISTENERS.contains(listener)) {
            CALL_LISTENERS.add(listener);
        }
    }

    public static void removeCallStateListener(CallStateListener listener) {
        CALL_LISTENERS.remove(listener);
    }

    static List<CallStateListener> callStateListeners() {
        return CALL_LISTENERS;
    }

    // ---- stand-in plumbing, called by UCSManager on the main thread ----

    public static void fireConnectionSuccessful() {
        for (ConnectionListener listener : CONNECTION_LISTENERS) {
            listener.onConnectionSuccessful();
        }
    }

    public static void fireConnectionFailed(UcsReason reason) {
        for (ConnectionListener listener : CONNECTION_LISTENERS) {
            listener.onConnectionFailed(reason);
        }
    }

    /** For tests: drops every listener (e.g. between tests). */
    public static void clearConnectionListeners() {
        CONNECTION_LISTENERS.clear();
        CALL_LISTENERS.clear();
    }
}
