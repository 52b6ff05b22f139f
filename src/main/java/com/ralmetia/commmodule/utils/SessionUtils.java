/*
 * Thin static layer over AppPreferences and UserSession in which most methods pass values straight
 * through. The few with logic turn a null token into an empty app_head, refresh the login time
 * only while a token exists, and read the message switch under its own key.
 */
package com.ralmetia.commmodule.utils;

import android.text.TextUtils;

import com.ralmetia.commmodule.bean.LoginInfoResult;

/**
 * What the app keeps across launches about the session and the user's choices, in
 * {@link AppPreferences}: the first-launch flag, the login token (sent as app_head with every
 * request), the login time, the cookie, the account phone, the chosen community, the message
 * switch and the chosen prompt sound.
 */
public class SessionUtils {
    private static final String KEY_MESSAGE_STATE = "message_state";

    public static void setFirstLaunch(boolean first) {
        AppPreferences.setFirstLaunch(first);
    }

    /**
     * True until the guide has been shown once.
     */
    public static boolean isFirstLaunch() {
        return AppPreferences.isFirstLaunch();
    }

    /**
     * Keeps the login token; an empty token ends the session.
     */
    public static void saveToken(String token) {
        AppPreferences.setToken(token);
    }

    /**
     * The app_head parameter of every request: the login token, empty when logged out.
     */
    public static String getAppHead() {
        String token = AppPreferences.getToken();
        // A null token becomes an empty string, so the request parameter is never null.
        return token == null ? "" : token;
    }

    /**
     * Records now as the login time, from which the session lasts a week
     * (see {@link AuthUtils#isLoginValid()}).
     */
    public static void markLoggedIn() {
        AppPreferences.recordLoginTime();
    }

    /**
     * Moves the login time to now while logged in, when the server has answered for the session.
     */
    public static void refreshSession() {
        // Without this check, a refresh after logout would record a fresh login time when there is
        // no session.
        if (!TextUtils.isEmpty(AppPreferences.getToken())) {
            AppPreferences.recordLoginTime();
        }
    }

    public static void saveCookie(String cookie) {
        AppPreferences.setCookie(cookie);
    }

    /**
     * Keeps the account phone, which the login screen fills in next time.
     */
    public static void savePhone(String phone) {
        AppPreferences.setAccount(phone);
    }

    public static String getPhone() {
        return AppPreferences.getAccount();
    }

    /**
     * The id of the logged-in user, empty when there is none.
     */
    public static String getUserId() {
        LoginInfoResult.UserBean user = UserSession.getUser();
        // A missing user and a user without an id both give the empty string, so callers need no
        // null check.
        return user == null || user.getId() == null ? "" : user.getId();
    }

    public static void setCommunityId(String communityId) {
        AppPreferences.setDefaultCommunityId(communityId);
    }

    public static String getCommunityId() {
        return AppPreferences.getDefaultCommunityId();
    }

    /**
     * The message switch: -1 messages off, 0 on (the default).
     */
    public static void setMessageState(int state) {
        // Written and read under KEY_MESSAGE_STATE directly on AppPreferences.prefs. Nothing here
        // restricts the value to -1 or 0.
        AppPreferences.prefs.put(KEY_MESSAGE_STATE, state);
    }

    public static int getMessageState() {
        return AppPreferences.prefs.getInt(KEY_MESSAGE_STATE, 0);
    }

    /**
     * The position of the chosen prompt sound among the system notification sounds.
     */
    public static void setVoiceIndex(int index) {
        AppPreferences.setVoice(index);
    }

    /**
     * RingtonePlayer.play reads this value and falls back to the bundled sound when it is outside
     * the system list.
     */
    public static int getVoiceIndex() {
        return AppPreferences.getVoice();
    }
}
