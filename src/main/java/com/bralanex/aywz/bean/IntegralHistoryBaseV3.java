/*
 * Credit history entry with its exchange state, amount and creation time.
 */
package com.bralanex.aywz.bean;

public class IntegralHistoryBaseV3 {
    public int exchange_type;//->未结算  2->待提现（1已结算 0冻结）
    public double credits;
    public String create_time;

}
