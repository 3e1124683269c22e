/*
 * Price a doctor sets for one kind of consultation, identified by id.
 */
package com.bralanex.aywz.bean;

public class FeesSetCost {

    /**
     * 1图文问诊2图文加电话问诊3视频问诊 4电话问诊5快速问诊（求助）
     */
    public int id;
    /**
     * 用户设定价格
     */
    public double money;
}
