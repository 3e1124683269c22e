/*
 * One drug line of a repeat prescription, with usage, remark, quantity, a whole-number price and a
 * stock flag.
 */
package com.bralanex.aywz.bean;

public class ContinuedDetails {

    public int id;
    public int toid;
    public int drug_id;
    public String drug_name;
    public String usago;
    public String remark;
    public int defaulted; //1,甲类处方 2,乙类处方  3,非处方
    /** 数量 */
    public int num;
    /** 价格 ***/
    public int price;
    public int out_of_stock;
}
