// Stand-in for the share service's SDK entry point, written for this project from its callers.
package com.mob;

import android.content.Context;

/** Only records that the app initialised it; no share service is reached. */
public class MobSDK {
    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /** For tests: whether init has been called. */
    public static boolean isInitialized() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }
}
