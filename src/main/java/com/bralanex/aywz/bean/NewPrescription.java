/*
 * Mutable holder for one prescription line: a Drug, a quantity starting at 1, usage choices and a
 * per-dose amount starting at 0.5.
 */
package com.bralanex.aywz.bean;

public class NewPrescription {
    public Drug drug;
    public int num = 1;
    public PrescriptionUseByType usage;
    public PrescriptionUseByType dosage;
    public PrescriptionUseByType eachUnit;
    public float each = 0.5f;
    public Cart cart;
    public String remark = "";
    public String remarks = "";
}
