package cn.ralmetia.lizeapp.widgets.glide;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * An ImageView that loads a web address or a local file path with Glide.
 */
public class GlideImageView extends AppCompatImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the picture centre-cropped. An empty address leaves the current image.
     */
    public void loadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(this).load(url).apply(new RequestOptions().centerCrop()).into(this);
    }

    /**
     * Loads a head image cut to a circle. An empty address leaves the current image.
     */
    public void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }
}
