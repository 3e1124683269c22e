/*
 * Delivery address record with recipient, region parts and street detail, plus flags for pickup
 * versus shipping and for the default choice.
 */
package com.bralanex.aywz.bean;

public class Address {
    public int id;
    public String uid;
    public int self_lifting;//1自提 2发货
    public String rec_mobile;
    public String rec_name;
    public String province;
    public String city;
    public String region;
    public String detailed_address;
    public String create_time;
    public String update_time;
    public String rec_o_dily;
    public int defaulted;//1 默认地址
    public int state;
    public String code;
}
