/*
 * Caches app data as JSON strings under fixed keys, preferring memory and falling back to a disk
 * cache in the app's cache directory. Each put serializes a bean with JsonHelper and stores it
 * through a CacheDoubleUtils built from the shared memory cache and a disk cache at getCachePath;
 * each get reads the string back and deserializes it to the requested type. Host info is the
 * exception: it is kept in AppPreferences, so clearAll and clearMemory leave it untouched. Entries
 * are removed by overwriting them with an empty string.
 */
package com.ralmetia.commmodule.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.bean.AllHostInfoBean;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.utils.json.JsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的缓存,可以缓存一块需要重用的数据,伪一级缓存,首选内存缓存,如果内存没有才选硬盘.
 */
public class CacheStore {
    // KEY 值
    private static final String KEY_COMMUNITIES_INFO = "key_communities_info";
    private static final String KEY_COMMUNITY_INFO = "key_community_info";
    private static final String KEY_APP_VERSION_INFO = "key_app_version_info";
    private static final String KEY_APP_CONTENT_INFO = "key_app_content_info";
    private static final String KEY_USER_INFO = "key_user_info";
    /**
     * Only clearAll uses this key; no put or get in this class writes it.
     */
    private static final String KEY_KEY_DETAILS_INFO = "key_key_details_info";

    private static CacheMemoryUtils memoryCache() {
        return CacheMemoryUtils.getInstance();
    }

    private static CacheDiskUtils diskCache() {
        // The disk location is resolved again on every call, so each cache access also runs
        // getCachePath and its debug log.
        return CacheDiskUtils.getInstance(getCachePath(BaseApplication.getInstance()));
    }

    private static CacheDoubleUtils doubleCache() {
        // Pairs the process-wide memory cache with the disk cache. clearMemory empties only the
        // memory half, so later reads can still be served from disk.
        return CacheDoubleUtils.getInstance(memoryCache(), diskCache());
    }

    public static String getCachePath(Context context) {
        String cachePath;
        // The external app cache is chosen whenever external storage is mounted or built in. Only
        // a removable card that is not mounted falls back to the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //获取到的就是 /sdcard/Android/data/<application package>/cache 这个路径
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            //获取到的是 /data/data/<application package>/cache
            cachePath = context.getCacheDir().getPath();
        }
        LogUtils.dTag("LianJuCache", "CacheDir path = " + cachePath);
        return cachePath;
    }

    /**
     * 存储小区数据
     *
     * @param communities communities
     */
    public static void putCommunities(List<Community> communities) {
        // Entries expire after 604800 seconds (7 × 24 × 60 × 60), which is seven days. Every put
        // below uses the same lifetime, except the null branch of putApkVersion.
        doubleCache().put(KEY_COMMUNITIES_INFO, new JsonHelper().toJson(communities),
                7 * 24 * 60 * 60);
    }

    /**
     * Gets communities.
     * 获取小区数据
     *
     * @return the communities
     */
    public static List<Community> getCommunities() {
        String communityInfo = doubleCache().getString(KEY_COMMUNITIES_INFO);
        List<Community> communities = (List<Community>) new JsonHelper().fromJson(communityInfo,
                new TypeToken<List<Community>>() {
                }.getType());
        // When deserialization yields null, a new empty list is returned, so callers never get
        // null from this method.
        if (communities == null) {
            return new ArrayList<>();
        }
        return communities;
    }

    /**
     * 存储当前小区数据
     *
     * @param community community
     */
    public static void putCommunity(Community community) {
        doubleCache().put(KEY_COMMUNITY_INFO, new JsonHelper().toJson(community),
                7 * 24 * 60 * 60);
    }

    /**
     * Gets community.
     * 获取当前小区数据
     *
     * @return the community
     */
    public static Community getCommunity() {
        String communityInfo = doubleCache().getString(KEY_COMMUNITY_INFO);
        Log.d("LianJuCache", "community: " + communityInfo);
        // Unlike getCommunities, this returns whatever fromJson yields, so callers must handle a
        // null result when nothing usable is cached.
        return (Community) new JsonHelper().fromJson(
                communityInfo, new TypeToken<Community>() {
                }.getType()
        );
    }

    public static ApkVersion getApkVersion() {
        String versionInfo = doubleCache().getString(KEY_APP_VERSION_INFO);
        ApkVersion apkVersion = (ApkVersion) new JsonHelper().fromJson(
                versionInfo, new TypeToken<ApkVersion>() {
                }.getType()
        );
        return apkVersion;
    }

    public static void putApkVersion(ApkVersion apkVersion) {
        if (apkVersion == null) {
            // A null version is stored as an empty string with no lifetime, which replaces any
            // cached version the same way remove does.
            doubleCache().put(KEY_APP_VERSION_INFO, "");
        } else {
            doubleCache().put(KEY_APP_VERSION_INFO, new JsonHelper().toJson(apkVersion),
                    7 * 24 * 60 * 60);
        }
    }

    /**
     * 存储APP配置信息
     *
     * @param appContent appContent
     */
    public static void putAppContent(AppContent appContent) {
        doubleCache().put(KEY_APP_CONTENT_INFO, new JsonHelper().toJson(appContent),
                7 * 24 * 60 * 60);
    }

    /**
     * Gets app content.
     * 获取APP配置信息
     *
     * @return the app content
     */
    public static AppContent getAppContent() {
        String appContentInfo = doubleCache().getString(KEY_APP_CONTENT_INFO);
        return (AppContent) new JsonHelper().fromJson(
                appContentInfo, new TypeToken<AppContent>() {
                }.getType()
        );
    }

    /**
     * Put user info.
     * 存储用户信息
     *
     * @param user the user
     */
    public static void putUserInfo(LoginInfoResult.UserBean user) {
        doubleCache().put(KEY_USER_INFO, new JsonHelper().toJson(user),
                7 * 24 * 60 * 60);
    }

    /**
     * Gets user info.
     * 获取用户信息
     *
     * @return the user info
     */
    public static LoginInfoResult.UserBean getUserInfo() {
        String userInfo = doubleCache().getString(KEY_USER_INFO);
        LogUtils.dTag("LianJuCache", "getUserInfo: " + userInfo);
        return (LoginInfoResult.UserBean) new JsonHelper().fromJson(
                userInfo, new TypeToken<LoginInfoResult.UserBean>() {
                }.getType()
        );
    }

    /**
     * 存储从登录接口获取的主机信息
     * 存储至SharedPreference
     *
     * @param allHostInfo the all host info bean
     */
    public static void putAllHostInfo(AllHostInfoBean allHostInfo) {
        // The JSON is kept in preferences rather than the cache, so it persists without the
        // seven-day expiry.
        String hostInfo = new JsonHelper().toJson(allHostInfo);
        AppPreferences.setAllHostInfo(hostInfo);
        LogUtils.dTag("LianJuCache", "put all host = " + hostInfo);
    }

    /**
     * Gets all host info.
     * 获取从登录接口获取的主机信息
     *
     * @return the all host info bean
     */
    public static AllHostInfoBean getAllHostInfo() {
        String hostInfo = AppPreferences.getAllHostInfo();
        // An empty or never-set preference returns null before any parsing.
        if (TextUtils.isEmpty(hostInfo)) {
            return null;
        }
        AllHostInfoBean allHostInfoBean = (AllHostInfoBean) new JsonHelper().fromJson(
                hostInfo, new TypeToken<AllHostInfoBean>() {
                }.getType()
        );
        LogUtils.dTag("LianJuCache", "get all host = " + hostInfo);
        return allHostInfoBean;
    }

    /**
     * 清除所有缓存
     */
    public static void clearAll() {
        // Clears only the community list, current community, app content and key-details entries;
        // the user info and APK version entries stay cached.
        remove(KEY_COMMUNITIES_INFO);
        remove(KEY_COMMUNITY_INFO);
        remove(KEY_APP_CONTENT_INFO);
        remove(KEY_KEY_DETAILS_INFO);
    }

    /**
     * 移除单个key的缓存
     *
     * @param key 缓存的key
     */
    public static void remove(String key) {
        // Writes an empty string with no lifetime instead of deleting, so the key stays present
        // and the getters hand that empty string to JsonHelper.
        doubleCache().put(key, "");
    }

    /**
     * 清除内存
     */
    public static void clearMemory() {
        // Only the in-memory layer is cleared; disk entries and preferences remain.
        memoryCache().clear();
    }
}
