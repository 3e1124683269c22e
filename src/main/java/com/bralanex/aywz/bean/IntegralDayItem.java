package com.bralanex.aywz.bean;

import java.util.List;

public class IntegralDayItem {
    public int id;
    public int doc_id;
    public int add;//来账（1）或去账（-1）
    public String reason;//来账或去账原因
    public double credits;//积分数量
    public String create_time;
    /**
     * patient_id is a String here, while other beans hold it as an int.
     */
    public String patient_id;
    public Integer type;//0 fala问诊  1其他

    //fala
    public List<IntegralOrderDetails> list=null;
    /** 1,处方单 2,fala单 3,fala三方单 4,预约单 */
    public int state;
    public String patientInfo;
    public String patientName;
    public int patientSex;
    /**
     * patientAge and age are boxed Integers and may be null; patientSex and sex are plain ints.
     */
    public Integer patientAge;
    /** 患者性别 1,:男; 2,女; */
    public int sex;
    /** 患者年龄 */
    public Integer age;


    public String pre_title;

    /** 交易号 */
    public String order_num;
    public String by_invite_doc;
    /** 备注(fala) */
    public String remarks;

}
