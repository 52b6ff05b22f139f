/*
 * Wraps a target view in a new FrameLayout that takes the target's place, then switches between
 * the target and the state views stacked above it. The constructor makes this manager's own
 * instance of each state class registered with VaryViewHelperController. showState builds a
 * state's view on first use, keeps it for reuse and shows only that one, while showSuccess hides
 * them all. The Builder picks the target and the retry listener, and shows the default state right
 * after construction.
 */
package cn.ralmetia.lizeapp.widgets.state.core;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows either the content of a screen or one of the states from VaryViewHelperController over it.
 * The target (an activity's content view, or any view) is wrapped in a FrameLayout that also holds
 * the state views. Right after build() the default state, if one is set, is showing.
 */
public class StateManager {
    private final FrameLayout container;
    private final View content;
    private final View.OnClickListener retryListener;
    /**
     * Both maps are keyed by state class. The first holds this manager's instances; the second
     * holds only the views built so far.
     */
    private final Map<Class<? extends BaseState>, BaseState> states = new HashMap<>();
    private final Map<Class<? extends BaseState>, View> stateViews = new HashMap<>();

    private StateManager(View content, View.OnClickListener retryListener) {
        this.content = content;
        this.retryListener = retryListener;
        this.container = new FrameLayout(content.getContext());
        // The container takes the target's slot at the same index and with the same layout params,
        // so sibling order and sizing stay as they were. A target with no parent gives only its
        // params to the container, and the caller must place getContainer() itself.
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(container, index, params);
        } else if (params != null) {
            container.setLayoutParams(params);
        }
        // The content is added first, so state views added later are drawn above it.
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Class<? extends BaseState> stateClass : VaryViewHelperController.getStates()) {
            try {
                // newInstance needs a public no-argument constructor. A class that fails is logged
                // and skipped, and showState for that class later returns without changing the
                // screen.
                states.put(stateClass, stateClass.newInstance());
            } catch (Exception e) {
                Log.e("StateManager", "cannot create state " + stateClass, e);
            }
        }
    }

    /**
     * The wrapper that now stands in the target's place (for a fragment, the view to return).
     */
    public View getContainer() {
        return container;
    }

    /**
     * Hides every state and shows the content.
     */
    public void showSuccess() {
        for (View view : stateViews.values()) {
            view.setVisibility(View.GONE);
        }
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the state of this class over the hidden content, handing it the data. A class that was
     * not registered with VaryViewHelperController leaves the screen as it is.
     */
    public void showState(Class<? extends BaseState> stateClass, Object data) {
        BaseState state = states.get(stateClass);
        if (state == null) {
            return;
        }
        View view = stateViews.get(stateClass);
        // A state's view is built only on its first show and reused after that, so onCreateView
        // runs at most once per state per manager.
        if (view == null) {
            view = state.onCreateView(container.getContext(), retryListener);
            // The opaque background and the clickable flag make the state view cover the whole
            // container and take its taps.
            view.setBackgroundColor(Color.WHITE);
            view.setClickable(true);
            container.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stateViews.put(stateClass, view);
        }
        // The requested view is made visible and every other built view is set GONE, so at most
        // one state shows at a time.
        for (Map.Entry<Class<? extends BaseState>, View> entry : stateViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == stateClass ? View.VISIBLE : View.GONE);
        }
        // INVISIBLE rather than GONE hides the content but keeps its place in the layout.
        content.setVisibility(View.INVISIBLE);
        // onShow runs after the view exists, so a state may update the views it created in
        // onCreateView.
        state.onShow(data);
    }

    public static class Builder {
        private View target;
        private View.OnClickListener retryListener;

        /**
         * Targets the activity's content view; set the content view before build().
         */
        public Builder setTarget(Activity activity) {
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            // Takes the first child of android.R.id.content, which is the view set by
            // setContentView. If no content view is set yet, the content frame itself becomes the
            // target.
            this.target = root.getChildCount() > 0 ? root.getChildAt(0) : root;
            return this;
        }

        public Builder setTarget(View view) {
            this.target = view;
            return this;
        }

        public Builder setOnRetryListener(View.OnClickListener listener) {
            this.retryListener = listener;
            return this;
        }

        public StateManager build() {
            // The registered states are read at this moment, so a later commit affects only
            // managers built after it.
            StateManager manager = new StateManager(target, retryListener);
            Class<? extends BaseState> defaultState = VaryViewHelperController.getDefaultState();
            if (defaultState != null) {
                // The default state is shown with null data; for ErrorState that means the no-data
                // text.
                manager.showState(defaultState, null);
            }
            return manager;
        }
    }
}
