/*
 * Converts dp to pixels using the system display density.
 */
package com.ralmetia.commmodule.utils;

import android.content.res.Resources;

/**
 * 像素密度工具
 */
public class DensityUtils {
    /**
     * dp转为px单位
     *
     * @param dpValue dpValue
     * @return int int
     */
    public static int dpToPx(float dpValue) {
        final float s = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28 px.
        return (int) (dpValue * s + 0.5f);
    }
}
