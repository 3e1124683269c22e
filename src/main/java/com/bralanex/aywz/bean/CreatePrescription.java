/*
 * Newly created prescription with its id, title, issuing doctor and creation time.
 */
package com.bralanex.aywz.bean;

public class CreatePrescription {
    public int id;
    public String title;
    public int doctor_id;
    public String create_time;
}
