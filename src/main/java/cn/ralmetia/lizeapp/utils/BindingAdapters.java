/*
 * Static adapters that data binding calls when a layout sets one of the named attributes. They
 * choose a RecyclerView's layout manager and row lines, load images through Glide, wire the
 * keyboard's done key and set up a toolbar. Each works only on the view and values passed in. The
 * one exception is the line decoration: it stays on the list and is found and replaced on the next
 * binding.
 */
package cn.ralmetia.lizeapp.utils;

import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The binding adapters that the generated binding classes call.
 */
public class BindingAdapters {

    /**
     * 0 gives a vertical list; a positive number gives a grid with that many columns.
     */
    @BindingAdapter("layoutManager")
    public static void bindLayoutManager(RecyclerView recyclerView, int spanCount) {
        // Any value above zero is the column count, e.g. 3 gives three columns; 0 and negative
        // values give a vertical list. A new manager is set on every binding.
        if (spanCount > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    @BindingAdapter("gridLayoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, int spanCount) {
        // A second attribute name with the same behaviour, so layouts may use either.
        bindLayoutManager(recyclerView, spanCount);
    }

    /**
     * Draws a light grey line between rows: lineHeightDp high, or one pixel for 0. Binding again
     * replaces the line instead of adding a second one.
     */
    @BindingAdapter("lineDecoration")
    public static void bindLineDecoration(RecyclerView recyclerView, int lineHeightDp) {
        // Walks from the end because removing an entry shifts the later indexes down. Only
        // LineDecoration entries are removed; other decorations stay.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof LineDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        // The dp value is converted with the system density, e.g. 1 dp at density 3 gives 3 px.
        // Math.max lifts 0 dp (0 px) to a one-pixel line.
        recyclerView.addItemDecoration(new LineDecoration(Math.max(1, DensityUtils.dpToPx(lineHeightDp))));
    }

    /**
     * The head image is drawn round; without an address nothing is loaded and the view keeps its
     * own picture.
     */
    @BindingAdapter("headImage")
    public static void loadHeadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        // Same early return as the head image; otherwise Glide's default memory and disk caching
        // apply.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * For pictures the user has just taken (id card photos): the file is read again each time,
     * so a new photo under the same path is shown, not the old one from the memory cache.
     */
    @BindingAdapter("imageDataCache")
    public static void loadImageDataCache(ImageView imageView, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Both caches are skipped together so the file is decoded every time; either cache alone
        // could still return the earlier picture for the same path.
        Glide.with(imageView.getContext()).load(path)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * When the keyboard's done (or enter) key is pressed in the field, the callback receives value.
     */
    @BindingAdapter({"keyDoneCallback", "keyDoneValue"})
    public static void bindKeyDoneListener(EditText editText, final ValueCallback callback, final Object value) {
        // A null callback removes any earlier listener, so a rebinding that drops the callback
        // does not leave the old one active.
        if (callback == null) {
            editText.setOnEditorActionListener(null);
            return;
        }
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The IME done and search actions count, and so does a hardware enter key. For enter,
            // only the key-down event counts, so one press calls back once rather than for both
            // down and up.
            boolean done = actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN);
            if (done) {
                callback.accept(value);
            }
            // Returning true marks the action as handled. Other actions return false and keep the
            // field's default handling.
            return done;
        });
    }

    /**
     * Makes the toolbar the activity's action bar (the title is a separate text view), with the
     * given navigation icon and its click listener.
     */
    @BindingAdapter({"activity", "onClickListener", "iconMenuRes"})
    public static void setupToolbar(Toolbar toolbar, AppCompatActivity activity,
                                    View.OnClickListener onClickListener, Integer iconMenuRes) {
        // Without an activity the toolbar does not become the action bar, but the icon and click
        // listener below are still applied.
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
        // Null or 0 keeps whatever navigation icon the toolbar already has.
        if (iconMenuRes != null && iconMenuRes != 0) {
            toolbar.setNavigationIcon(iconMenuRes);
        }
        // Set even when null, which removes the listener from an earlier binding.
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * One fixed-height band under every row: getItemOffsets makes the room and onDraw fills it.
     */
    private static class LineDecoration extends RecyclerView.ItemDecoration {
        private final int height;
        private final Paint paint = new Paint();

        LineDecoration(int height) {
            this.height = height;
            paint.setColor(Color.parseColor("#EEEEEE"));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom gets space, so the first row has no line above it and the last row
            // has one below it.
            outRect.set(0, 0, 0, height);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // The band spans the list's width inside its horizontal padding. It starts at each
            // visible child's bottom edge, which is exactly the space reserved by getItemOffsets.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int top = child.getBottom();
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
