/*
 * Every public method funnels into startActivity(Context, Class, Bundle). That method builds an
 * explicit intent for the target class, copies any arguments into its extras and starts it from
 * the given context.
 */
package com.ralmetia.commmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralmetia.commmodule.BaseApplication;

/**
 * Starts screens. From an activity the new screen joins its task; from any other context (the
 * application) it starts in a new task. Arguments, when given, go into the intent's extras.
 */
public class ActivityNavigator {

    public static void startActivity(Context context, Class<? extends Activity> target) {
        startActivity(context, target, null);
    }

    public static void startActivity(Context context, Class<? extends Activity> target, Bundle args) {
        Intent intent = new Intent(context, target);
        // A null bundle adds no extras.
        if (args != null) {
            intent.putExtras(args);
        }
        // Android refuses to start an activity from a context that is not an activity unless
        // FLAG_ACTIVITY_NEW_TASK is set. An activity context needs no flag and keeps the new
        // screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class<? extends Activity> target) {
        startActivity(context, target, null);
    }

    /**
     * Starts the screen from the application, in a new task.
     */
    public static void start(Class<? extends Activity> target) {
        startActivity(BaseApplication.getInstance(), target, null);
    }

    public static void navigate(Context context, Class<? extends Activity> target, Bundle args) {
        startActivity(context, target, args);
    }
}
