/*
 * Consultation introduction text and explanation, with creation and update times.
 */
package com.bralanex.aywz.bean;

public class ConsultationIntroduce {

    public int id;
    public String introduction;
    public String explain;
    public String create_time;
    public String update_time;
}
