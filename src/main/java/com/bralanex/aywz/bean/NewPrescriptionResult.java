/*
 * Plain holder for a prescription record's ids, type, patient text and timestamps.
 */
package com.bralanex.aywz.bean;

public class NewPrescriptionResult {
    public int type;
    public int doctor_id;
    public String patientInfo;
    public String create_time;
    public String update_time;
    public int id;
}
