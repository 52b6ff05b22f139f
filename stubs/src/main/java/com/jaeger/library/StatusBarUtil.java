// Stand-in for the status bar helper library (com.jaeger.library), written for this project from its callers.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the colour of an activity window's status bar.
 */
public final class StatusBarUtil {

    /** Alpha of the dark veil a translucent status bar gets. */
    private static final int TRANSLUCENT_ALPHA = 112;

    private StatusBarUtil() {
    }

    /** Status bar drawn in the given colour, content below it. */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour is used exactly as given, whereas the library's setColor first darkens it
        // with its default alpha of 112.
        window.setStatusBarColor(color);
    }

    /** Content drawn up under the status bar, which shows as a half-transparent dark veil. */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(TRANSLUCENT_ALPHA, 0, 0, 0));
    }
}
