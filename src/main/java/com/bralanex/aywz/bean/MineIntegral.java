/*
 * Credit figure for a doctor and a month, both given as text.
 */
package com.bralanex.aywz.bean;

public class MineIntegral {
    public String moth;
    public double credits;
    public String doc_id;
}
