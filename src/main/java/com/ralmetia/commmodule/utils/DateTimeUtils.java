/*
 * Time helpers: a seven-day check on the stored login time, a seconds-to-text duration formatter,
 * conversion between epoch milliseconds and "yyyy-MM-dd HH:mm:ss" strings, and the current AM/PM
 * flag. All of them work in the device's default time zone. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between threads.
 */
package com.ralmetia.commmodule.utils;

import com.blankj.utilcode.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /**
     * Is login within week boolean.
     * 检查上次登录时间是否不超过一周
     *
     * @return boolean boolean
     */
    public static boolean isLoginWithinWeek() {
        long lastLoginTime = AppPreferences.getLoginTime();
        long currentTime = System.currentTimeMillis();
        // A stored time of zero is treated as never logged in.
        if (lastLoginTime == 0) {
            return false;
        }
        long time = currentTime - lastLoginTime;
        //计算间隔的天数、小时数和分钟数
        long deltaDay = time / 24 / 60 / 60 / 1000;
        long deltaHour = time % (24 * 60 * 60 * 1000) / 60 / 60 / 1000;
        long minute = time % (60 * 60 * 1000) / 60 / 1000;
        LogUtils.dTag("DateUtil", "deltaDay = " + deltaDay
                + ",deltaHour = " + deltaHour
                + ",minute = " + minute);
        // The limit is 604,800,000 ms and is inclusive; it fits in an int. A stored time later
        // than now gives a negative difference, which also returns true.
        return time <= 7 * 24 * 60 * 60 * 1000;
    }

    /**
     * 将秒转换为xx天xx小时xx分钟xx秒
     *
     * @param second second
     * @return string string
     */
    public static String formatDuration(long second) {
        if (second == 0) {
            return "0分钟";
        }
        String result = second + "秒";
        String day = "天";
        String hour = "小时";
        String minute = "分";
        String seconds = "秒";
        if (second > 60) {
            long secondRemain = second % 60;
            long totalMinutes = second / 60;
            // Example: 3725 seconds splits into 62 minutes and 5 seconds, then 62 minutes into 1
            // hour and 2 minutes, giving "1小时2分5秒". Days appear only once the hour count exceeds
            // 24.
            result = totalMinutes + minute + secondRemain + seconds;
            if (totalMinutes > 60) {
                long minuteRemain = totalMinutes % 60;
                long totalHours = totalMinutes / 60;
                result = totalHours + hour + minuteRemain + minute + secondRemain + seconds;
                if (totalHours > 24) {
                    long hourRemain = totalHours % 24;
                    result = totalHours / 24 + day + hourRemain + hour
                            + minuteRemain + minute + secondRemain + seconds;
                }
            }
        }
        return result;
    }

    /**
     * 返回时间格式 如：yyyy-MM-dd HH:mm:ss
     *
     * @param timestamp the timestamp
     * @return string string
     */
    public static String format(long timestamp) {
        // Uses the default locale and time zone; HH is the 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(new Date(timestamp));
        return time;
    }


    /**
     * Parse to timestamp string string.
     * 以日期方式取时间戳
     *
     * @param datetime the datetime
     * @return the string
     */
    public static String parseToTimestampString(String datetime) {
        String timestamp = "0";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // Every exception is caught, so a null or malformed string leaves the result as "0".
            timestamp = String.valueOf(format.parse(datetime).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Parse to timestamp long.
     * 以日期方式取时间戳
     *
     * @param today the today
     * @return the long
     */
    public static long parseToTimestamp(String today) {
        long timestamp = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // Only ParseException is caught here, so a malformed string yields 0 but a null
            // argument throws.
            timestamp = format.parse(today).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }


    /**
     * Gets am pm index.
     * 12小时制标记值，上午：0 下午：1
     *
     * @return the am pm index
     */
    public static int getAmPmIndex() {
        long timestamp = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int hour = calendar.get(Calendar.HOUR);
        // Calendar.AM_PM is 0 before noon and 1 from noon on.
        return calendar.get(Calendar.AM_PM);
    }
}
