/*
 * Patient history holder. Drinking, smoking, allergy, family disease and past disease each have an
 * int field and a separate text field, and there are also weight, height and marriage; height is a
 * String and weight is an int.
 */
package com.bralanex.aywz.bean;

public class PatientDetails {
    public int id;
    public int patient_id;
    public String dri_habits;
    public String smo_situation;
    public String allergy;
    public String condition;
    public String fam_desease;
    public String his_desease;
    public int drinking_habits;
    public int smoking_situation;
    public int drug_allergy;
    public int family_desease;
    public int history_desease;
    public int weight;
    public int marriage;
    public String patient_name;
    public String height;
}
