/*
 * Prescription header holder with patient data, timing fields and state values; its lines sit in a
 * LinkedList of PrescriptionDatailsV3, which is null until assigned.
 */
package com.bralanex.aywz.bean;

import java.util.LinkedList;

public class PrescriptionV3 {

    public String nowTime;
    public int pre_id;
    public String create_time;
    public String endTime;
    public int id;
    public int over_time;
    public int state;
    public Integer patientSex;
    public String patientName;
    public String patientInfo;
    public int drugsNum;
    public int is_buy;
    public String image;
    public String title;
    public int doc_id;
    public Integer patientAge;

    public LinkedList<PrescriptionDatailsV3> list;

}
