/*
 * Keeps small app settings in one SharedPreferences file opened through SPUtils: the login token,
 * account, cookie, login timestamp, first-launch flag, voice value, default community id and a
 * JSON host list. Every accessor is a static one-line put or get on the shared prefs instance, so
 * values survive restarts and every caller sees the same data. CacheStore writes and reads the
 * host JSON through setAllHostInfo and getAllHostInfo, and DateTimeUtils reads the login time
 * recorded here.
 */
package com.ralmetia.commmodule.utils;

import com.blankj.utilcode.util.SPUtils;

public class AppPreferences {

    /**
     * All accessors share this one instance. Keys are plain strings, so a typo in a key silently
     * reads or writes a separate entry.
     */
    public static final SPUtils prefs = SPUtils.getInstance("lianju");

    /**
     * Sets token.
     *
     * @param token the token
     */
    public static void setToken(String token) {
        prefs.put("token", token);
    }

    /**
     * Gets token.
     *
     * @return the token
     */
    public static String getToken() {
        return prefs.getString("token");
    }

    /**
     * Set first launch.
     *
     * @param first the first
     */
    public static void setFirstLaunch(boolean first) {
        prefs.put("isfirst", first);
    }

    /**
     * Is first launch boolean.
     *
     * @return the boolean
     */
    public static boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is called.
        return prefs.getBoolean("isfirst", true);
    }

    /**
     * Sets account.
     *
     * @param account the account
     */
    public static void setAccount(String account) {
        prefs.put("account", account);
    }

    /**
     * Gets account.
     *
     * @return the account
     */
    public static String getAccount() {
        return prefs.getString("account");
    }

    /**
     * Sets voice.
     *
     * @param voice the voice
     */
    public static void setVoice(int voice) {
        prefs.put("voice", voice);
    }

    /**
     * Gets voice.
     *
     * @return the voice
     */
    public static int getVoice() {
        return prefs.getInt("voice", 0);
    }

    /**
     * Sets cookie.
     *
     * @param cookie the cookie
     */
    public static void setCookie(String cookie) {
        prefs.put("cookie", cookie);
    }

    /**
     * Record login time.
     */
    public static void recordLoginTime() {
        // Stores wall-clock epoch milliseconds; DateTimeUtils.isLoginWithinWeek measures the time
        // since this value.
        prefs.put("login_time", System.currentTimeMillis());
    }

    /**
     * Gets login time.
     *
     * @return the login time
     */
    public static long getLoginTime() {
        return prefs.getLong("login_time");
    }

    /**
     * Receives the JSON string built by CacheStore.putAllHostInfo rather than a bean.
     */
    public static void setAllHostInfo(String hostInfo) {
        prefs.put("all_host_info", hostInfo);
    }

    public static String getAllHostInfo() {
        return prefs.getString("all_host_info");
    }

    /**
     * Sets default community id.
     *
     * @param communityId the community id
     */
    public static void setDefaultCommunityId(String communityId) {
        prefs.put("default_community_id", communityId);
    }

    /**
     * Gets default community id.
     *
     * @return the default community id
     */
    public static String getDefaultCommunityId() {
        // The explicit empty-string default lets callers test for "no saved community" with an
        // emptiness check.
        return prefs.getString("default_community_id", "");
    }
}
