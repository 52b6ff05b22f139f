// Stand-in for the utility library's Utils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * Holds the application the other utilities work with.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app != null) {
            sApp = app;
        }
    }

    /**
     * The process's current application; the one given to {@link #init} where the process has none
     * to report.
     */
    public static Application getApp() {
        // This stub returns null when neither source has an application, where the library throws
        // instead.
        Application current = currentApplication();
        return current != null ? current : sApp;
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
