package com.tordaro.shipmerchant.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and day arithmetic. Date strings from the server are "yyyy-MM-dd HH:mm:ss",
 * a shorter prefix of it, or milliseconds since the epoch.
 */
public class DateUtils {
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** "yyyy-MM-dd" of a server date string; the string itself when it can't be read. */
    public static String formatDate(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm" of a server date string; the string itself when it can't be read. */
    public static String formatDateTime(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /** "MM-dd HH:mm" of a server date string; the string itself when it can't be read. */
    public static String formatTime(String time) {
        return reformat(time, "MM-dd HH:mm");
    }

    /**
     * Whole days from now's day to the day that is days after date ("yyyy-MM-dd..."). So with
     * days 1 it is 1 while date is today and 0 or less once a day has passed since date. An
     * unreadable date gives 0.
     */
    public static int diffDays(String date, Date now, int days) {
        Date parsed = parse(date);
        if (parsed == null) {
            return 0;
        }
        long end = startOfDay(parsed) + days * 86_400_000L;
        return (int) Math.round((end - startOfDay(now)) / 86_400_000d);
    }

    /** The sign of {@link #diffDays}: greater than 0 while fewer than days days have passed. */
    public static int compareDate(String date, Date now, int days) {
        return Integer.signum(diffDays(date, now, days));
    }

    private static String reformat(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : format(date, pattern);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : INPUT_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
