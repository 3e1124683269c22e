/*
 * Holds one patient visit record. It has numbered string slots order_p1 to order_p6, check_p1 to
 * check_p3 and prescription_p1 to prescription_p3, plus visit place, department, doctor, intro and
 * timestamps.
 */
package com.bralanex.aywz.bean;

public class PatientRecord {
    public int id;
    public String order_p1;
    public String order_p2;
    public String order_p3;
    public String order_p4;
    public String order_p5;
    public String order_p6;
    public String check_p1;
    public String check_p2;
    public String check_p3;
    public String prescription_p1;
    public String prescription_p2;
    public String prescription_p3;
    public String visit_time;
    public String visit_hospital;
    public String dept;
    public String doctor;
    public String intro;
    public String create_time;
    public String update_time;
    /**
     * patient_id is an Integer and may be null, unlike the int doc_id.
     */
    public Integer patient_id;
    public int type;//1-治疗记录2-复诊记录
    public int doc_id;
}
