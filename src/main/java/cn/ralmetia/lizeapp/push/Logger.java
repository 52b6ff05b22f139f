/*
 * Thin wrappers over android.util.Log, one per level; tag and message are passed through
 * unchanged.
 */
package cn.ralmetia.lizeapp.push;

import android.util.Log;

/**
 * Log output of the push classes, one method per log level.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
