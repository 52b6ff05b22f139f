// Stand-in for the utility library's ScreenUtils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen orientation and density adaptation to a design size.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static boolean isPortrait() {
        Application app = Utils.getApp();
        return app != null
                && app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Scales the activity's density so the screen width spans designWidth dp. */
    public static void adaptScreen4VerticalSlide(Activity activity, int designWidth) {
        // Only this activity's metrics change in this stub; the library also copies the new
        // density into the application's display metrics.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adapt(metrics, metrics.widthPixels, designWidth);
    }

    /** Scales the activity's density so the screen height spans designHeight dp. */
    public static void adaptScreen4HorizontalSlide(Activity activity, int designHeight) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adapt(metrics, metrics.heightPixels, designHeight);
    }

    private static void adapt(DisplayMetrics metrics, int pixels, int designSize) {
        if (designSize <= 0 || pixels <= 0) {
            return;
        }
        float fontScale = metrics.density == 0 ? 1f : metrics.scaledDensity / metrics.density;
        float density = (float) pixels / designSize;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
