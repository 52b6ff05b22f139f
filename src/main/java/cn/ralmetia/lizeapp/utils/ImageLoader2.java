package cn.ralmetia.lizeapp.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into image views with Glide: from a URL or path, or from a drawable resource.
 */
public class ImageLoader2 {

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (isGone(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageResource(Context context, int resId, ImageView imageView) {
        if (isGone(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Glide refuses to start a load for a destroyed activity.
     */
    private static boolean isGone(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
