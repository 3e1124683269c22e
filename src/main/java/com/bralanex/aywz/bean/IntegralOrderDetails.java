/*
 * One drug line of a credited order, with name, quantity, usage and remark.
 */
package com.bralanex.aywz.bean;

public class IntegralOrderDetails {
    /** 药品名 */
    public String drugs_title;
    /** 数量 */
    public int number;
    public String usago;
    /** 备注 (患者临床表现) */
    public String remark;
}
