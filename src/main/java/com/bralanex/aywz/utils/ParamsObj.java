/*
 * Static helpers that turn raw values into display text: a sex code, the first number in a
 * message, and a prescription-status label.
 */
package com.bralanex.aywz.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParamsObj {

    public static String getSex(Integer sex) {
        // A null sex is treated as 1, so getSex(null) returns the male label.
        sex = sex == null ? 1 : sex;
        if (sex == 2) return "未设置";
        return sex == 1 ? "男" : "女";
    }

    /**
     * Decimals are tried first, so "12.5元" gives "12.5" rather than "12". "共3盒" has no decimal and
     * falls back to "3". Text with no digits returns "".
     */
    public static String getNum(String infomsg) {
        String result = "";
        Pattern p = Pattern.compile("(\\d+\\.\\d+)");
        Matcher m = p.matcher(infomsg);
        if (m.find()) {
            result = m.group(1) != null ? m.group(1) : "";
        } else {
            p = Pattern.compile("(\\d+)");
            m = p.matcher(infomsg);
            if (m.find()) {
                result = m.group(1) != null ? m.group(1) : "";
            }
        }
        return result;
    }

    public static String getRx(int prescStatus) {
        // Any status other than 1 is labelled "OTC".
        return prescStatus == 1 ? "RX" : "OTC";
    }
}
