/*
 * Holds the same name, hospital, dept, titles and local strings, plus an int sex.
 */
package com.bralanex.aywz.url.bean;

public class QualificationNoImage {
    public String real_name;
    public String hospital;
    public String dept;
    public String titles;
    public String local;
    public int sex;
}
