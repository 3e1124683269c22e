package com.bralanex.aywz.bean;

public class Label {
    public int id;
    public int doctor_id;

    public String name;
    public int type;//1普通标签2服用标签3其他
    public int defaulted;//系统默认 0否 1是
    /**
     * state has no codes here; GroupLabel uses 0 for unused and 1 for in use.
     */
    public int state;

    public String create_time;// createTime
    public String update_time;// 取订单信息时药品上架时间
}
