// Stand-in for the utility library's SPUtils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value settings kept in the application's SharedPreferences file of the given name.
 * The file is looked up at each use, so an instance may be made before the application exists.
 */
public final class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    public static SPUtils getInstance(String spName) {
        synchronized (INSTANCES) {
            // A null or blank name is used as given here, while the library puts its own default
            // file name in its place.
            SPUtils instance = INSTANCES.get(spName);
            if (instance == null) {
                instance = new SPUtils(spName);
                INSTANCES.put(spName, instance);
            }
            return instance;
        }
    }

    private SharedPreferences sp() {
        Application app = Utils.getApp();
        if (app == null) {
            throw new IllegalStateException("SPUtils used before the application exists");
        }
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /** The stored string, or "" when none. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    /** The stored long, or -1 when none. */
    public long getLong(String key) {
        return sp().getLong(key, -1L);
    }
}
