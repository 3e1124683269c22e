// Stands in for RongCloud IMKit's TimeUtils: a message time as chat lists show it.
package io.rong.imkit.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** "HH:mm" for today, else "yyyy-MM-dd HH:mm". */
    public static String formatData(long timeMillis) {
        String pattern = DateUtils.isToday(timeMillis) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }
}
