/*
 * Static helpers that convert between millisecond timestamps, Date objects, pattern-formatted
 * strings and display labels using SimpleDateFormat. Each method builds its own formatter per
 * call, so no formatter state is shared between calls or threads. Failures to parse or format are
 * caught, and the method returns null instead of throwing.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Get current system time
     *
     * @param format example：yyyy-MM-dd
     * @return
     */
    public static Date getNowTime(String format) {
        // Formatting the current time and parsing it back drops every field the pattern lacks,
        // e.g. "yyyy-MM-dd" yields midnight of today in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String time = formatter.format(new Date());
        Date Currenttime = null;
        try {
            Currenttime = formatter.parse(time);
        } catch (ParseException e) {
            // On a parse failure the trace is printed and null is returned.
            e.printStackTrace();
        }
        return Currenttime;
    }

    /**
     * 将毫秒数换成 分:秒
     *
     * @param time 这里的 time是指毫秒的time
     * @return
     */
    public static String TransTimeFromZero(long time) {
        String timeStr = null;
        long minute = 0, second = 0;
        // Whole minutes first, then the leftover whole seconds, e.g. 125000 ms gives minute 2 and
        // second 5, rendered "02:05"; minutes above 99 print with more digits.
        minute = time / 60000;//分钟
        second = (time - minute * 60 * 1000) / 1000;//秒
        if (second >= 60) {
            second = second % 60;
            minute += second / 60;
        }
        if (minute < 10) {
            timeStr = "0" + String.valueOf(minute);
        } else {
            timeStr = String.valueOf(minute);
        }
        timeStr = timeStr + ":";
        if (second < 10) {
            timeStr += "0" + String.valueOf(second);
        } else {
            timeStr += String.valueOf(second);
        }
        return timeStr;
    }

    /**
     * Convert time in milliseconds to specific time format
     *
     * @param timeInMillis
     * @param pattern
     * @return
     */
    public static String transTimeToString(long timeInMillis, String pattern) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern,
                Locale.getDefault());
        String time = null;
        try {
            // The boxed Long is formatted as epoch milliseconds; a bad pattern already throws in
            // the constructor above, outside this try, so null here only comes from formatting.
            time = format.format(Long.valueOf(timeInMillis));
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * Parse a time string with the given pattern into a Date
     *
     * @param timeInMillis
     * @param pattern
     * @return
     */
    public static Date transTimeFromString(String timeInMillis, String pattern) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern,
                Locale.getDefault());
        Date time = null;
        try {
            // Returns null when the text does not match the pattern.
            time = format.parse(timeInMillis);
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * 将时间字符串转换为星期
     *
     * @param timeInMillis
     * @param pattern
     * @return
     */

    public static String TransTimeToWeek(String timeInMillis, String pattern) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        String Week = null;
        try {
            Date date = format.parse(timeInMillis);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar numbers days from 1 for Sunday to 7 for Saturday, which the cases below map
            // to labels in that order.
            int day_of_week = c.get(Calendar.DAY_OF_WEEK);
            Week = "";
            switch (day_of_week) {
                case 1:
                    Week = "周天";
                    break;
                case 2:
                    Week = "周一";
                    break;
                case 3:
                    Week = "周二";
                    break;
                case 4:
                    Week = "周三";
                    break;
                case 5:
                    Week = "周四";
                    break;
                case 6:
                    Week = "周五";
                    break;
                case 7:
                    Week = "周六";
                    break;

                default:
                    break;

            }

        } catch (Exception e) {
            // An unparseable string yields null, while a parsed date always gets one of the seven
            // labels.
            Week = null;
        }
        return Week;


    }
}
