/*
 * Credit history entries grouped under one year.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class IntegralHistoryValue {

    public int year;
    public List<IntegralHistoryBase> list;
}
