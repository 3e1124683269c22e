/*
 * Cart item being prescribed, with quantity and per-dose count both starting at 1, plus the chosen
 * usage options.
 */
package com.bralanex.aywz.bean;

public class CartPrescription {
    public Cart cart;
    public int num = 1;
    public int each =1;
    public String remark;
    public PrescriptionUseByType eachUnit;
    public PrescriptionUseByType dosage;
    public PrescriptionUseByType usage;
}
