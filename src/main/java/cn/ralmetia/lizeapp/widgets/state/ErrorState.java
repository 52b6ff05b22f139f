/*
 * Builds a centered gray message inside a full-page vertical layout, and each time it is shown
 * picks the message text from the code it receives. A tap anywhere on the page goes to the retry
 * listener that StateManager passes in.
 */
package cn.ralmetia.lizeapp.widgets.state;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.widgets.state.core.BaseState;

/**
 * The empty/error page. The data shown is a code: "5" is a network error, "2" and anything else
 * mean there is no data. Tapping the page asks the StateManager's retry listener to load again.
 */
public class ErrorState extends BaseState {
    /**
     * Set in onCreateView and read in onShow. StateManager always builds the view before calling
     * onShow, so it is never null there.
     */
    private TextView messageView;

    @Override
    protected View onCreateView(Context context, View.OnClickListener retryListener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.GRAY);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        // With no retry listener the layout gets no click listener. StateManager still makes the
        // view clickable, so taps stop at this page either way.
        if (retryListener != null) {
            layout.setOnClickListener(retryListener);
        }
        return layout;
    }

    @Override
    protected void onShow(Object data) {
        // The data is compared through toString, so an Integer 5 and the String "5" both give the
        // network text. null and "2" fall through to the no-data text.
        String code = data == null ? null : data.toString();
        if (TextUtils.equals(code, "5")) {
            messageView.setText(R.string.net_error);
        } else {
            messageView.setText(R.string.no_data_now);
        }
    }
}
