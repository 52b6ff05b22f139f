/*
 * formatDate, formatTime and getDate all call format. format trims the text, lets parse try epoch
 * digits and then each pattern, and prints the result with the requested pattern. Text that parses
 * to nothing comes back unchanged. compareVersion and the argument checks stand apart and share no
 * state.
 */
package com.ralmetia.commmodule.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts from the server ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or epoch
 * milliseconds) turned into display texts, version comparison, and the argument checks the
 * forms use before they send a request.
 */
public class DateUtils {
    /**
     * The patterns are tried longest first. DateFormat.parse stops at the end of its pattern and
     * ignores any trailing text, so trying yyyy-MM-dd first would accept a full timestamp and drop
     * its time of day.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Throws an IllegalArgumentException carrying the message when the condition is false; the
     * forms show that message to the user.
     */
    public static void checkArgument(boolean condition, String message) throws IllegalArgumentException {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Same as {@link #checkArgument(boolean, String)}.
     */
    public static void require(boolean condition, String message) throws IllegalArgumentException {
        checkArgument(condition, message);
    }

    /**
     * The date part, "yyyy-MM-dd". Empty for null or empty text; text that is no date is returned
     * unchanged.
     */
    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * The time of day, "HH:mm". Empty for null or empty text; text that is no date is returned
     * unchanged.
     */
    public static String formatTime(String time) {
        return format(time, "HH:mm");
    }

    /**
     * The date part, "yyyy-MM-dd", as {@link #formatDate(String)}.
     */
    public static String getDate(String time) {
        return formatDate(time);
    }

    /**
     * Compares two version names part by part ("1.10.2" &gt; "1.9"): -1 when version1 is older,
     * 0 when equal, 1 when newer. Missing parts count as 0 and non-numeric parts compare as text.
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        // The loop walks to the longer length and pads the shorter version with "0". This makes
        // "1.0" equal to "1", and a null version acts as all zeros.
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            String p1 = i < parts1.length ? parts1[i] : "0";
            String p2 = i < parts2.length ? parts2[i] : "0";
            int result;
            try {
                // Numeric parts compare as numbers, so 10 beats 9. If either part is not a number,
                // both are compared as text: "1.a" against "1.0" gives 1 because 'a' sorts after
                // '0'.
                result = Long.compare(Long.parseLong(p1), Long.parseLong(p2));
            } catch (NumberFormatException e) {
                result = p1.compareTo(p2);
            }
            if (result != 0) {
                return result < 0 ? -1 : 1;
            }
        }
        return 0;
    }

    private static String format(String time, String outPattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time.trim());
        if (date == null) {
            // The original, untrimmed text is returned, so an unreadable value is still shown as
            // it was given.
            return time;
        }
        // A new SimpleDateFormat is made per call, since instances keep mutable parse state and
        // are not safe to share between threads.
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        // Ten or more digits are an epoch value, and 11 or 12 digits are taken as milliseconds
        // too.
        if (time.matches("\\d{10,}")) {
            long value = Long.parseLong(time);
            // ten digits are seconds
            return new Date(time.length() == 10 ? value * 1000 : value);
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            format.setLenient(false);
            try {
                return format.parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
