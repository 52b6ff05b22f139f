// Stand-in for the video intercom SDK's transparent-message callback, written for this project from its callers.
package com.yzxtcp.listener;

public interface OnRecvTransUCSListener {
    /**
     * A transparent message: s = message id, s1 = the message body (JSON), s2 = sender,
     * s3 = extra data, as the stand-in delivers them.
     */
    void onRecvTranslate(String s, String s1, String s2, String s3);
}
