/*
 * Pairs a User patient with a DoctorBean doctor in one object.
 */
package com.bralanex.aywz.bean;

public class PatientDoctor {

    public User patient;
    public DoctorBean doctor;

}
