/*
 * One tracking step with its time, description and phone number.
 */
package com.bralanex.aywz.bean;

public class Logistics {
    public String acceptTime;// 操作时间
    public String acceptStation;// 描述
    public String mobile;
}
