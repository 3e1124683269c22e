/*
 * Holds one doctor's am, pm and night values for a day.
 */
package com.bralanex.aywz.bean;

public class OutpatientTime {
    public int id;
    public int doctor_id;
    public int day;
    public int am;
    public int pm;
    public int night;
    public int state;
}
