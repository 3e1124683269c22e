/*
 * Credit total for a doctor and a month; all three fields are doubles.
 */
package com.bralanex.aywz.bean;

public class IntegralTotal {
    public double doc_id;
    public double moth;
    public double credits;
}
