/*
 * One selectable option: an id, its type code and its text content.
 */
package com.bralanex.aywz.bean;

public class PrescriptionUseByType {
    public int id;
    public int type;
    public String content;
}
