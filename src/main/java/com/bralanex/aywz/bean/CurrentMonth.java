/*
 * Credit total for one month, keyed by the month as text.
 */
package com.bralanex.aywz.bean;

public class CurrentMonth {
    public String date_month;
    public double sum_credits;
}
