/*
 * Prescription line holder with a Drug and usage, period, dosage and unit choices; each starts at
 * 0.5 and num at 0.
 */
package com.bralanex.aywz.bean;

public class NewPrescriptionV3 {
    public Drug drug;
    public int num;
    public PrescriptionUseByType usage;
    public PrescriptionUseByType period;
    public PrescriptionUseByType dosage;
    public PrescriptionUseByType eachUnit;
    public float each = 0.5f;
    public String remark;
    public int id;
    public int out_of_stock;
}
