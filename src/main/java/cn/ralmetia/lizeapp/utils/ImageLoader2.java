/*
 * Static helpers that first check the context is still usable, then hand the source to Glide for
 * the given view. A null view or a gone context means nothing is loaded and no error is raised.
 */
package cn.ralmetia.lizeapp.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralmetia.commmodule.BaseApplication;

import java.io.File;

/**
 * Loads pictures into image views with Glide: from a URL or path, or from a drawable resource. A
 * path that is no local file is one on the server (as WebActivity reads an ad's image and url):
 * it is loaded from the app's host.
 */
public class ImageLoader2 {

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (isGone(context) || imageView == null) {
            return;
        }
        // E.g. "/upload/a.png" with no such file on the device becomes the host string followed by
        // "/upload/a.png". A full URL or an existing local path is loaded as given.
        if (url != null && url.startsWith("/") && !new File(url).exists()) {
            url = BaseApplication.getInstance().getHostString() + url;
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
        // A null context counts as gone, so callers may pass one without checking it.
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
