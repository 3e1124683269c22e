/*
 * Plain holder of seven public String fields for a qualification record, including a portrait
 * string.
 */
package com.bralanex.aywz.url.bean;

public class QualificationCert {
    public String real_name;
    public String hospital;
    public String dept;
    public String titles;
    public String local;
    public String specialty;
    public String portrait;
}
