/*
 * Carries the open_pay int flag together with create_time.
 */
package com.bralanex.aywz.bean;

/**
 * @desc:支付开关状态
 */

public class PayOnOff {
    public String create_time;
    public int open_pay;
}
