/*
 * Delivery fee for each of three courier companies, stored as doubles.
 */
package com.bralanex.aywz.bean;

public class CourierFee {
    /** ems */
    public double ems;
    /** 得邦 */
    public double debon;
    /** 顺丰 */
    public double sf;
}
