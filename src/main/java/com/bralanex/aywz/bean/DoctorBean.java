/*
 * Doctor's consultation profile with fee, start time, and a reserved phone and hospital. age and
 * sex are boxed, so either may be null.
 */
package com.bralanex.aywz.bean;

public class DoctorBean {

    public int id;
    public int patient_id;
    public int doc_id;
    public String remarks;
    public String functional_introduction;
    public String update_time;
    public String create_time;
    public double money;
    public String start_time;
    public String phone; //预留咨询电话
    public String local; //预留咨询所在医院
    public Integer age;
    public Integer sex;
}
