/*
 * Static facade over CacheStore: each getter reads one CacheStore entry and each setter writes
 * one. The duplicate-named getters and setters reach those same entries, so a value saved under
 * one name reads back under the others. clearUser adds removal of the user to the per-community
 * clear. getStorageDir is a separate helper that picks a writable directory from the Context.
 */
package com.ralmetia.commmodule.utils;

import android.content.Context;
import android.os.Environment;

import com.ralmetia.commmodule.bean.AllHostInfoBean;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.LoginInfoResult;

import java.io.File;
import java.util.List;

/**
 * The logged-in user and what the app knows for them, kept in {@link CacheStore} so it lasts
 * across launches: the user, the communities and the current one, the current community's
 * content (devices, ads, messages), the newest app version and the saved server hosts.
 */
public class UserSession {

    /**
     * The logged-in user, null when there is none.
     */
    public static LoginInfoResult.UserBean getUser() {
        return CacheStore.getUserInfo();
    }

    /**
     * Same as {@link #getUser()}.
     */
    public static LoginInfoResult.UserBean getUserInfo() {
        return getUser();
    }

    /**
     * Same as {@link #getUser()}.
     */
    public static LoginInfoResult.UserBean getCurrentUser() {
        return getUser();
    }

    /**
     * Saving null makes the same call as clearUser's first step, but leaves the community data in
     * place.
     */
    public static void saveUser(LoginInfoResult.UserBean user) {
        CacheStore.putUserInfo(user);
    }

    /**
     * Same as {@link #saveUser(LoginInfoResult.UserBean)}.
     */
    public static void saveUserInfo(LoginInfoResult.UserBean user) {
        saveUser(user);
    }

    /**
     * Forgets the user and everything kept for them (logout).
     */
    public static void clearUser() {
        // Unlike clear(), which keeps the user, this also removes the user entry and calls
        // CacheStore.clearMemory after the stored entries are cleared.
        CacheStore.putUserInfo(null);
        clear();
        CacheStore.clearMemory();
    }

    /**
     * Forgets the communities, the current community and its content; the user stays.
     */
    public static void clear() {
        CacheStore.clearAll();
    }

    /**
     * The current community, null when none is chosen.
     */
    public static Community getCommunity() {
        return CacheStore.getCommunity();
    }

    /**
     * Same as {@link #getCommunity()}.
     */
    public static Community getCurrentCommunity() {
        return getCommunity();
    }

    public static void setCommunity(Community community) {
        CacheStore.putCommunity(community);
    }

    /**
     * The user's communities, empty when none are known.
     */
    public static List<Community> getCommunities() {
        return CacheStore.getCommunities();
    }

    public static void setCommunities(List<Community> communities) {
        CacheStore.putCommunities(communities);
    }

    /**
     * The current community's content, null before it has been loaded.
     */
    public static AppContent getAppContent() {
        return CacheStore.getAppContent();
    }

    public static void setAppContent(AppContent appContent) {
        CacheStore.putAppContent(appContent);
    }

    /**
     * The content that lists the user's devices (user_has_device_unit); same as
     * {@link #getAppContent()}.
     */
    public static AppContent getDeviceInfo() {
        // There is no separate device entry; this returns the same object as getAppContent and
        // UserCache.getKeyInfo.
        return getAppContent();
    }

    public static ApkVersion getApkVersion() {
        return CacheStore.getApkVersion();
    }

    public static void setApkVersion(ApkVersion apkVersion) {
        CacheStore.putApkVersion(apkVersion);
    }

    /**
     * The saved server hosts, null when none were saved.
     */
    public static AllHostInfoBean getAllHostInfoBean() {
        // UserSession has no setter for this entry; it is only read here.
        return CacheStore.getAllHostInfo();
    }

    /**
     * The app's own directory for files it writes (logs, downloads): on external storage when
     * that is mounted, else in internal storage.
     */
    public static String getStorageDir(Context context) {
        File dir = null;
        // External storage is tried only when its state is exactly MEDIA_MOUNTED; a read-only
        // mount reports another state and falls through to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        // getExternalFilesDir can return null even when storage is mounted, so this fallback
        // covers that case too.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Same as {@link #getStorageDir(Context)}.
     */
    public static String getStoragePath(Context context) {
        return getStorageDir(context);
    }
}
