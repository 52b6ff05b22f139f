// Stand-in for the video intercom SDK's call API, written for this project from its callers.
package com.yzx.api;

/**
 * Only the current call id exists: a test sets it with simulateIncomingCall and clears it with
 * simulateCallEnded. (The app registers no call listener with UCSService, so nothing is told.)
 */
public class UCSCall {
    private static volatile String currentCallId = "";

    /** The id of the call in progress, "" when there is none. */
    public static String getCurrentCallId() {
        return currentCallId;
    }

    // ---- for tests ----

    public static void simulateIncomingCall(String callId) {
        currentCallId = callId == null ? "" : callId;
    }

    public static void simulateCallEnded() {
        currentCallId = "";
    }
}
