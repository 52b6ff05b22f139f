/*
 * Supplies a full-size frame holding only an indeterminate progress bar. It does not override
 * onShow, so any data passed when showing it is ignored.
 */
package cn.ralmetia.lizeapp.widgets.state;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.ralmetia.lizeapp.widgets.state.core.BaseState;

/**
 * A spinning progress indicator in the middle of the screen.
 */
public class LoadingState extends BaseState {

    @Override
    protected View onCreateView(Context context, View.OnClickListener retryListener) {
        FrameLayout layout = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // WRAP_CONTENT with CENTER gravity keeps the spinner at its own size in the middle, while
        // StateManager stretches the frame to fill the container.
        layout.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }
}
