/*
 * Checks how DateUtil reads server timestamps, month lengths and reformatting, including the 0 it
 * returns for null or unparseable text.
 */
package com.bralanex.aywz.utils.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilTest {

    @Test
    public void readsServerTimes() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds, which set() alone would keep from the current time.
        c.clear();
        c.set(2019, Calendar.JULY, 26, 15, 51, 8);
        assertEquals(c.getTimeInMillis(), DateUtil.getMillis("2019-07-26 15:51:08"));
        // Pages fall back to the device clock on 0.
        assertEquals(0, DateUtil.getMillis(null));
        assertEquals(0, DateUtil.getMillis("bad"));
        assertEquals(7, DateUtil.getMonth("2019-07-26 15:51:08"));
        assertEquals(26, DateUtil.getDay("2019-07-26 15:51:08"));
        assertEquals(29, DateUtil.getDay(2020, 2));
        // 1900 is divisible by 100 but not by 400, so it is not a leap year.
        assertEquals(28, DateUtil.getDay(1900, 2));
        assertEquals("2019年07月26日", DateUtil.dateToFormat("2019-07-26", "yyyy年MM月dd日"));
    }
}
