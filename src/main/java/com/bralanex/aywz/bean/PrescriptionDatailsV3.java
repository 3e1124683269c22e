/*
 * Prescription line holding once, dosage, unit, usage, usago and period as strings, plus price,
 * quantity, an out_of_stock value and ids.
 */
package com.bralanex.aywz.bean;

public class PrescriptionDatailsV3 {

    public String once;
    public double price;
    public String dosage;
    public String drugs;
    public int num;
    public int pdId;
    public String unit;
    public String usage;
    public String usago;
    public int drugs_id;
    public int id;
    public int out_of_stock;
    public String period;
    public String remark;
}
