/*
 * Parses, shifts and formats dates with Locale.CHINA patterns, creating a new SimpleDateFormat on
 * each call so no formatter state is shared.
 */
package com.cylero.zhyq.lib.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String FORMAT_YMD_CN = "yyyy年MM月dd日";
    private static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_YMD = "yyyy-MM-dd";

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null when it is neither.
     */
    public static Date parse(String date) {
        // The full pattern must be tried first: parsing a timestamp with "yyyy-MM-dd" succeeds and
        // silently drops the time.
        for (String pattern : new String[]{FORMAT_YMDHMS, FORMAT_YMD}) {
            try {
                // A ParseException only moves on to the next pattern; null is returned when both
                // fail.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date addDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative count moves back in time, and Calendar carries the change across month and
        // year ends.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
