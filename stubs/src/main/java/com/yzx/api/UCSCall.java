// Stand-in for the video intercom SDK's call API, written for this project from its callers.
package com.yzx.api;

import android.os.Handler;
import android.os.Looper;

import com.yzx.listenerInterface.CallStateListener;
import com.yzxtcp.data.UcsReason;

/**
 * No media flows. The app dials, answers and hangs up here; a test makes a door unit call with
 * simulateIncomingCall, answer an outgoing call with simulateAnswered, or hang up with
 * simulateRemoteHangUp. Listeners added to UCSService are told on the main looper.
 */
public class UCSCall {
    private static volatile String currentCallId = "";
    private static volatile boolean answered;
    private static volatile String lastDialed;
    private static int callCount;

    /** The id of the call in progress, "" when there is none. */
    public static String getCurrentCallId() {
        return currentCallId;
    }

    /** Calls the intercom client calledNumber (a door unit). */
    public static synchronized void dial(String calledNumber) {
        lastDialed = calledNumber;
        answered = false;
        currentCallId = "out-" + (++callCount);
    }

    /** Answers the ringing call. */
    public static void answer(final String callId) {
        if (callId == null || !callId.equals(currentCallId)) {
            return;
        }
        answered = true;
        main().post(() -> {
            for (CallStateListener listener : UCSService.callStateListeners()) {
                listener.onAnswer(callId);
            }
        });
    }

    /** Ends the call in progress. */
    public static void hangUp(String callId) {
        endCall(callId, new UcsReason(0, "hang up"));
    }

    // ---- for tests ----

    public static boolean isAnswered() {
        return answered;
    }

    /** The client id of the last dial, or null. */
    public static String getLastDialed() {
        return lastDialed;
    }

    /** The door unit with this intercom client id calls; returns the call id. */
    public static synchronized String simulateIncomingCall(final String callerNumber, final String nickName) {
        final String callId = "in-" + (++callCount);
        currentCallId = callId;
        answered = false;
        main().post(() -> {
            for (CallStateListener listener : UCSService.callStateListeners()) {
                listener.onIncomingCall(callId, callerNumber, nickName);
            }
        });
        return callId;
    }

    /** The other side picks up the outgoing call. */
    public static void simulateAnswered() {
        answer(currentCallId);
    }

    /** The other side hangs up. */
    public static void simulateRemoteHangUp() {
        endCall(currentCallId, new UcsReason(300221, "remote hang up"));
    }

    private static void endCall(final String callId, final UcsReason reason) {
        if (callId == null || callId.isEmpty() || !callId.equals(currentCallId)) {
            return;
        }
        currentCallId = "";
        answered = false;
        main().post(() -> {
            for (CallStateListener listener : UCSService.callStateListeners()) {
                listener.onHangUp(callId, reason);
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** Back to the first state. */
    public static void reset() {
        currentCallId = "";
        answered = false;
        lastDialed = null;
    }
}
