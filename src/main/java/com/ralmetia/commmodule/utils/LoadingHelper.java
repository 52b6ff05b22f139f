/*
 * Each constructor call records its activity in a static weak reference. The static show and
 * dismiss methods work on that activity and on one shared dialog. The weak reference lets a closed
 * screen be collected. A dialog already up over an earlier screen is kept, and only its cancelable
 * flag changes.
 */
package com.ralmetia.commmodule.utils;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * A toolbar model that can also show a loading dialog over its screen. The dialog belongs to the
 * screen of the most recently created helper, so {@link #show(boolean)} and {@link #dismiss()}
 * can be called from anywhere on the main thread.
 */
public class LoadingHelper extends ToolbarConfig {
    private static WeakReference<AppCompatActivity> currentActivity = new WeakReference<>(null);
    private static ProgressDialog dialog;

    public LoadingHelper(AppCompatActivity activity, String title, boolean showBack) {
        super(activity, title, showBack);
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Shows the loading dialog over the current screen; does nothing when that screen is gone or
     * the dialog is already up.
     *
     * @param cancelable whether back closes the dialog
     */
    public static void show(boolean cancelable) {
        AppCompatActivity activity = currentActivity.get();
        // Showing is skipped when the recorded screen has been collected or is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.setCancelable(cancelable);
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Closes the loading dialog if it is up.
     */
    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window of its screen is already gone
                }
            }
            // The field is cleared even when the dialog is not showing. A dialog already closed
            // with back is therefore dropped, and the next show builds a fresh one.
            dialog = null;
        }
    }
}
