/*
 * Records when a chat between a patient and a doctor started.
 */
package com.bralanex.aywz.bean;

public class ChatStartDate {

    public int id;
    public int patient_id;
    public int doc_id;
    public String start_time;
}
