/*
 * Holds a labelled group of patients. patientList and userLabels start as empty lists, but list
 * stays null until assigned, so check it before use.
 */
package com.bralanex.aywz.bean;

import java.util.ArrayList;
import java.util.List;

public class AddresBookParentV3 {

    public List<PatientByV3> patientList= new ArrayList<PatientByV3>();
    public List<PatientByV3> list;
    public List<PatientByV3> userLabels= new ArrayList<PatientByV3>();

    public String accountId;

    public String name;

    public boolean isShow;

    public int id;

    public int labelId;

}
