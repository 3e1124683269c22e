/*
 * Current sign-in flag plus credit and count totals.
 */
package com.bralanex.aywz.bean;

/**
 * @desc:签到状态
 */

public class SignState {
    public boolean hasSign;
    public int credits;
    public int per_credits;
    public int sign_time;
}
