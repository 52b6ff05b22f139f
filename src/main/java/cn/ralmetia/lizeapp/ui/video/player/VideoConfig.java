/*
 * Holds one eagerly created instance that keeps the application context. The field is volatile, so
 * a context written by init on a worker thread is seen by threads that read it later.
 */
package cn.ralmetia.lizeapp.ui.video.player;

import android.content.Context;

/**
 * App-wide video intercom setup. init is called once from App (on a worker thread) and keeps the
 * application context for the call screens.
 */
public class VideoConfig {
    private static final VideoConfig instance = new VideoConfig();
    private volatile Context context;

    public static VideoConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept, so an activity passed in is not held alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The application context, null before init.
     */
    public Context getContext() {
        return context;
    }
}
