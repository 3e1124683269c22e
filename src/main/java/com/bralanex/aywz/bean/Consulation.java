/*
 * Doctor's consultation settings for a patient, with remarks, an introduction and a fee that may
 * be null.
 */
package com.bralanex.aywz.bean;

public class Consulation {
    public int id;
    public int patient_id;
    public int doc_id;
    public String remarks;
    public String functional_introduction;

    public String update_time;
    public String create_time;
    public Double money;
}
