package cn.ralmetia.lizeapp.widgets.ad;

import android.content.Context;

/**
 * dp to pixel conversion with the density of the given context's display.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
