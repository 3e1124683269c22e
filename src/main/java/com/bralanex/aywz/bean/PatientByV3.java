/*
 * Patient profile holder that pairs account fields with a second set of r-prefixed sex, age, local
 * and phone values, plus label and group lists.
 */
package com.bralanex.aywz.bean;

import java.util.ArrayList;
import java.util.List;

public class PatientByV3 {

    public int accountId;
    public int sex;
    public String remarks;
    public String avatar;
    public String nick;
    public String create_time;
    public String local;
    public String phone;
    public List<Label> labelList;
    /**
     * groupList starts as an empty ArrayList and can be added to at once, while labelList starts
     * null.
     */
    public List<GroupLabel> groupList = new ArrayList<>();
    public double money;
    public String label;
    public String group;
    public String realName;
    public Integer age;
    public int doc_id;
    public int patient_id;
    public Integer rSex;
    public Integer rAge;
    public String rLocal;
    public String rPhone;
}
