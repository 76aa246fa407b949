package com.brivanix.weather.weatherproject.bean.uitls;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch millis in the default time zone for the widgets' clock, date and forecast days.
 */
public class TimeUtils {

    private static String format(String pattern, long millis, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date(millis));
    }

    public static String getHHmm(long millis) {
        return format("HH:mm", millis, Locale.getDefault());
    }

    public static String getMMdd(long millis) {
        return format("MM/dd", millis, Locale.getDefault());
    }

    public static String getHH(long millis) {
        return format("HH", millis, Locale.getDefault());
    }

    public static String getMM(long millis) {
        return format("mm", millis, Locale.getDefault());
    }

    /**
     * Today's weekday name, e.g. Monday.
     */
    public static String getWeekName() {
        return format("EEEE", System.currentTimeMillis(), Locale.getDefault());
    }

    /**
     * Weekday name of a time given in UTC seconds, in the context's locale; short (Mon) when
     * isShort is true.
     */
    public static String UTCparseGetWeek(long dt, Context context, boolean isShort) {
        Locale locale = context.getResources().getConfiguration().locale;
        return format(isShort ? "EEE" : "EEEE", dt * 1000, locale);
    }
}
