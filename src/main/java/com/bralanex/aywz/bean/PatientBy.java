/*
 * Patient summary holder with contact fields, label and group strings, and a list of
 * MedicationRecord entries.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class PatientBy {

    public String local;
    public String remarks;
    public String nickname;
    public String portrait;
    public int sex;
    public int age;
    public int id;

    public List<MedicationRecord> medical_record;

    public String label;
    public String group;
    public String mobile;

}
