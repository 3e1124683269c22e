package com.bralanex.aywz.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupLabel {

    public Integer doctor_id;

    public int type;//1普通标签2服用标签3其他

    public int id; //id

    public String name;//   显示名称

    public int defaulted;//系统默认 0否 1是

    public int state;	 //状态 0->未使用 1->使用中

    public String create_time;// createTime
    public String update_time;// 取订单信息时药品上架时间

    /**
     * userLabels starts empty; doctor_id is a boxed Integer and may be null.
     */
    public List<PatientByV3> userLabels=new ArrayList<PatientByV3>();
}
