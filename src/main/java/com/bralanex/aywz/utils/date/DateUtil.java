package com.bralanex.aywz.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，服务器时间格式为 "yyyy-MM-dd HH:mm:ss"
 */
public class DateUtil {
    private static final String ALL = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses a server time, or a date alone; null when it is empty or in neither form.
     */
    private static Calendar parse(String time) {
        if (time == null) return null;
        for (String pattern : new String[]{ALL, "yyyy-MM-dd"}) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
                return c;
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String getTime(Date date) {
        return format(date, ALL);
    }

    /**
     * 当前时间
     */
    public static String getAll() {
        return getTime(new Date());
    }

    /**
     * Milliseconds of a server time, or 0 when it cannot be read.
     */
    public static long getMillis(String time) {
        Calendar c = parse(time);
        return c == null ? 0 : c.getTimeInMillis();
    }

    public static String getYYYYMMDD(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getYYYYMMDD1(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    public static String getYYYYMM(Date date) {
        return format(date, "yyyy-MM");
    }

    public static int getThisYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getThisMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 1-based month of a server time, 0 when it cannot be read.
     */
    public static int getMonth(String time) {
        Calendar c = parse(time);
        return c == null ? 0 : c.get(Calendar.MONTH) + 1;
    }

    /**
     * Day of month of a server time, 0 when it cannot be read.
     */
    public static int getDay(String time) {
        Calendar c = parse(time);
        return c == null ? 0 : c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Number of days in a month (1-based).
     */
    public static int getDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Reformats a server time with pattern; the input comes back as is when it cannot be read.
     */
    public static String dateToFormat(String time, String pattern) {
        Calendar c = parse(time);
        return c == null ? time : format(c.getTime(), pattern);
    }
}
