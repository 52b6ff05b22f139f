// Stand-in for the video intercom SDK's service entry, written for this project from its callers.
package com.yzx.api;

import com.yzx.listenerInterface.ConnectionListener;
import com.yzxtcp.data.UcsReason;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the connection listeners. The stand-in UCSManager tells them of connection changes
 * (tests drive those with UCSManager.simulate...); nothing else is reached.
 */
public class UCSService {
    private static final List<ConnectionListener> CONNECTION_LISTENERS = new CopyOnWriteArrayList<ConnectionListener>();

    public static void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !CONNECTION_LISTENERS.contains(listener)) {
            CONNECTION_LISTENERS.add(listener);
        }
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
    }
}
