/*
 * Monthly credit total with its exchange state and exchange date.
 */
package com.bralanex.aywz.bean;

public class IntegralHistoryData {
    public String date_month;
    public int sum_credits;
    public int exchange_type;
    public String exchange_date;
}
