/*
 * Holds the state a one-title toolbar layout binds to: an observable title that can change after
 * binding, plus the back icon and back click. The icon exists only when showBack was set, and the
 * click also needs a non-null activity.
 */
package com.ralmetia.commmodule.utils;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.ralmetia.lizeapp.R;

/**
 * The model of a screen's toolbar (layout toolbar_one_title): its title, and when the screen has
 * a back button, the back icon and the click that goes back. The binding hands the activity to
 * the toolbar so the toolbar becomes the activity's action bar.
 */
public class ToolbarConfig {
    /**
     * Public ObservableField so the layout reads it and later set() calls update the shown title.
     */
    public final ObservableField<String> title = new ObservableField<>();
    private final AppCompatActivity activity;
    private final boolean showBack;

    /**
     * A toolbar without title and back button.
     */
    public ToolbarConfig(AppCompatActivity activity) {
        this(activity, null, false);
    }

    public ToolbarConfig(AppCompatActivity activity, String title, boolean showBack) {
        this.activity = activity;
        this.showBack = showBack;
        this.title.set(title);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * The back icon, or null when the toolbar has no back button.
     */
    public Integer getIconMenuRes() {
        // Boxed Integer so that "no back button" can be null rather than a resource id.
        return showBack ? R.drawable.ic_back_blue : null;
    }

    /**
     * Goes back as the system back key does, or null when the toolbar has no back button.
     */
    public View.OnClickListener getOnClickListener() {
        // With a null activity there is nothing to go back from, so no listener is returned even
        // when showBack is set.
        if (!showBack || activity == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity's own back handling, so any override of onBackPressed
                // applies.
                activity.onBackPressed();
            }
        };
    }
}
