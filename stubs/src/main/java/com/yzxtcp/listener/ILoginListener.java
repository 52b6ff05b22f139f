// Stand-in for the video intercom SDK's login callback, written for this project from its callers.
package com.yzxtcp.listener;

import com.yzxtcp.data.UcsReason;

public interface ILoginListener {
    void onLogin(UcsReason reason);
}
