package cn.ralmetia.lizeapp.widgets.state.core;

import android.content.Context;
import android.view.View;

/**
 * A screen state (loading, error, ...) shown over a StateManager's content. The states registered
 * with VaryViewHelperController serve as patterns: each StateManager makes its own instances of
 * their classes, so every subclass needs a public no-argument constructor.
 */
public abstract class BaseState {

    /**
     * Builds the state's view. retryListener is the StateManager's retry listener, may be null.
     */
    protected abstract View onCreateView(Context context, View.OnClickListener retryListener);

    /**
     * Called each time the state is shown, with the data passed to StateManager.showState.
     */
    protected void onShow(Object data) {
    }
}
