package cn.ralmetia.lizeapp.widgets.galley;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picked picture (a local file path) into an ImageView for the image picker.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
