/*
 * Plain data holder for an order. It groups recipient and sender contact strings, express delivery
 * details, a list of DrugUse items, price totals, status codes and timestamps.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class Order {
    public String prescription_img;
    public String dily_mobile;
    public String dily_address;
    public String dily_name;
    public String remark;
    public String free;
    public String nowTime;
    /**
     * Integer fields such as uid, state and payment stay null when no value is set, while double
     * fields like total_price default to 0.
     */
    public Integer uid;
    public String consignee_information;
    public String consigner;
    public String express_info;
    public String shippers_information;
    public String express_code;
    public String express_company;
    public String express_id;
    public Integer total_ayzs;

    public List<DrugUse> list;

    public String oid;
    public double total_price;
    public String address;
    public String rec_mobile;
    public Integer doctor_id;

    public String create_time;

    public Integer state;
    public String rec_name;
    public String rec_address;
    public double express_cost;
    public Integer id;
    public String pay_finished_time;
    public String deliver_good_time;
    public Integer delivery;

    public Integer payment;
    public String temp_order_id;
    public Integer relation;
    public Integer deleted;
    public String deal_finished_time;

}
