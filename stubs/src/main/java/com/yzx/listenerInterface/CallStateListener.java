// Stand-in for the video intercom SDK's call callback, written for this project from its callers.
package com.yzx.listenerInterface;

import com.yzxtcp.data.UcsReason;

/** Told of calls to and from this client (the stand-in UCSCall fires these on the main looper). */
public interface CallStateListener {
    /** A door unit calls: callerNumber is its intercom client id, nickName its name. */
    void onIncomingCall(String callId, String callerNumber, String nickName);

    void onAnswer(String callId);

    void onHangUp(String callId, UcsReason reason);
}
