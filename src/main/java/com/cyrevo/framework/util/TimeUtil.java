/*
 * Converts between date strings, Date objects and millisecond timestamps with SimpleDateFormat in
 * the device's default locale. Each call builds its own new formatter.
 */
package com.cyrevo.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Parses input in the fixed "yyyy-MM-dd HH:mm:ss" pattern and reformats it with the pattern
     * onlyDate. Any exception, such as unparsable or null text or a bad pattern, is swallowed and
     * leaves the result null.
     */
    public static String TransTime(String time, String onlyDate) {
        SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        String formatTime = null;
        try {
            Date d1 = inputDate.parse(time);
            SimpleDateFormat outputDate = new SimpleDateFormat(onlyDate, Locale.getDefault());
            formatTime = outputDate.format(d1);
        } catch (Exception e) {
        }
        return formatTime;
    }

    /**
     * 获取当前时间
     *
     * @param format e.g. "yyyy-MM-dd HH:mm:ss"
     *               "yyyy-MM-dd"
     *               "HH:mm:ss"
     */
    public static String getCurrentTime(String format) {
        Date date = new Date(System.currentTimeMillis());
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static Date transTimeFromString(String strTime, String format) {
        // On success this placeholder is replaced by the parsed value, and a ParseException sets
        // it to null, so callers never get the current time back. Only ParseException is caught
        // here.
        Date date = new Date();
        SimpleDateFormat format1 = new SimpleDateFormat(format, Locale.getDefault());

        try {
            date = format1.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public static String transTimeStamp(long timeStamp, String onlyDate) {
        // timeStamp is counted in milliseconds since the epoch, which is the unit the Date
        // constructor takes.
        Date date = new Date(timeStamp);
        return new SimpleDateFormat(onlyDate, Locale.getDefault()).format(date);
    }
}
