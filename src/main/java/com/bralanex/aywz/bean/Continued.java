/*
 * Repeat-prescription header with a title, patient details in two field sets and its drug lines.
 * The drug list stays null until filled.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class Continued {
    public int id;
    public String title;
    public String remarks;
    public String create_time;
    public int pre_id;
    public String real_name;
    public int sex;
    public int age;
    public String nickname;
    public List<ContinuedDetails> list = null;

    public String patientInfo;
    public String patientName;
    public int patientSex;
    public int patientAge;
}
