/*
 * One credit entry; type may be null and tells expense apart from income.
 */
package com.bralanex.aywz.bean;

public class IntegralDayItemV3 {

    public int id;
    public Integer type;//1入账支出（2->支出，3->收入）
    public double credits;
    public String create_time;

    public int add;
}
