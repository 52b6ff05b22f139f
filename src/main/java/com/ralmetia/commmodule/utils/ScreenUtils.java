/*
 * Reads and sets brightness on the 0 to 255 scale, converting to and from the window's 0 to 1
 * float.
 */
package com.ralmetia.commmodule.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Brightness of a screen, 0 to 255.
 */
public class ScreenUtils {

    /**
     * The brightness the activity's window asks for, or else the system brightness; 0 when
     * neither is known.
     */
    public static int getBrightness(Activity activity) {
        float windowBrightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative window value means the window follows the system setting, so the system value
        // is read instead.
        if (windowBrightness >= 0) {
            return Math.round(windowBrightness * 255);
        }
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 0;
        }
    }

    /**
     * Sets the brightness of the activity's window only (no system setting is changed), for as
     * long as the window is shown.
     */
    public static void setBrightness(Activity activity, int brightness) {
        // Out-of-range input is clamped first, so 300 becomes 255 and sets 1.0. An input of 128
        // sets about 0.502, which getBrightness rounds back to 128.
        int value = Math.max(0, Math.min(255, brightness));
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = value / 255f;
        activity.getWindow().setAttributes(params);
    }
}
