/*
 * Credit history entries grouped under one creation-time string.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class IntegralHistoryValueV3 {
    public String create_time;
    public List<IntegralHistoryBaseV3> list;
}
