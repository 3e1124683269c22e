/*
 * One prescription line: drug text, usago text, price, quantity, ids and remark.
 */
package com.bralanex.aywz.bean;

public class PrescriptionDatails {
    public String drugs;
    public String usago;
    public double price;
    public int id;
    public int num;
    public int pid;
    public int drugs_id;
    public String remark;
}
