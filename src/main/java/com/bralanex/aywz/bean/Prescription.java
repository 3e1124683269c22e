/*
 * Prescription header holder with patient name, info, sex and age, a title, timestamps and a list
 * of PrescriptionDatails lines.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class Prescription {
    public String patientName;
    public String patientInfo;
    public int patientSex;
    public int patientAge;
    public String image;
    public String title;
    public String create_time;
    public String update_time;
    public int doctor_id;
    public int id;
    public int has_push;
    public List<PrescriptionDatails> prescriptionDatails;
}
