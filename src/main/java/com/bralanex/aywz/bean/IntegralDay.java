/*
 * Credits earned on one day, together with that day's individual entries.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class IntegralDay {
    public String create_time;
    public double credits;
    public List<IntegralDayItemV3> list;
}
