/*
 * Credit history entry labelled by date, year and month, with its details.
 */
package com.bralanex.aywz.bean;

public class IntegralHistoryBase {
    public String date;
    public int year;
    public int month;
    public IntegralHistoryData data;
}
