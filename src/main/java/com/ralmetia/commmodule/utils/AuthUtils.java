/*
 * Reads the kept session from AppPreferences, UserSession and DateTimeUtils to answer login and
 * user-type questions. The time helpers hand most of their work to DateTimeUtils and only add the
 * plain-number case themselves.
 */
package com.ralmetia.commmodule.utils;

import android.text.TextUtils;

import com.ralmetia.commmodule.bean.LoginInfoResult;

/**
 * Whether the kept login still holds, the user's type, and the time conversions the door and
 * payment screens use.
 */
public class AuthUtils {

    /**
     * True while a login is kept: a token and the user are saved and the login (or the last
     * refresh of the session) is at most a week old.
     */
    public static boolean isLoginValid() {
        // The checks run in order and stop at the first failure, so the user and the login age are
        // only looked at when a token exists.
        return !TextUtils.isEmpty(AppPreferences.getToken())
                && UserSession.getUser() != null
                && DateTimeUtils.isLoginWithinWeek();
    }

    /**
     * The logged-in user's user_type, -1 when nobody is logged in.
     */
    public static int getUserType() {
        LoginInfoResult.UserBean user = UserSession.getUser();
        return user == null ? -1 : user.getUser_type();
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time as text, "0" when it cannot be read.
     */
    public static String toTimeMillisString(String dateTime) {
        return DateTimeUtils.parseToTimestampString(dateTime);
    }

    /**
     * Epoch milliseconds of a time given as milliseconds, as seconds (ten digits) or as
     * "yyyy-MM-dd HH:mm:ss"; 0 when it cannot be read.
     */
    public static long parseTimeMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String value = time.trim();
        // For digits only, ten digits are read as seconds, so 1234567890 becomes 1234567890000.
        // Any other length is taken as milliseconds as it stands.
        if (value.matches("\\d+")) {
            try {
                long number = Long.parseLong(value);
                return value.length() == 10 ? number * 1000 : number;
            } catch (NumberFormatException e) {
                // A run of digits too long for a long lands here and yields 0.
                return 0;
            }
        }
        return DateTimeUtils.parseToTimestamp(value);
    }

    /**
     * A number of seconds as "x天x小时x分x秒".
     */
    public static String formatDuration(long seconds) {
        return DateTimeUtils.formatDuration(seconds);
    }
}
