/*
 * Static string checks and number formatting.
 */
package com.cn.ql.frame.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Anchored, so a country prefix, spaces or dashes make the match fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * null 和 "" 为空
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 大陆手机号:1 开头的 11 位数字
     */
    public static boolean isChinaMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * 保留两位小数
     */
    public static String reserve2(double v) {
        // Double.toString keeps the shown decimal, so 2.675 rounds to 2.68. new BigDecimal(2.675)
        // would hold 2.67499... and give 2.67.
        return new BigDecimal(Double.toString(v)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
