/*
 * Sign-in record for a uid, with its date and credit counts.
 */
package com.bralanex.aywz.bean;

/**
 * @desc:签到实体
 */

public class Sign {
    public int uid;
    public int id;
    public int credits;
    public int per_credits;
    public String sign_date;
    public int sign_time;//获得的总次数
}
