/*
 * Service order holder linking patient and user ids to a service name, details, price and state.
 */
package com.bralanex.aywz.bean;

public class Service {

    public int id;
    public int patient_id;
    public String service_details;
    public int state;
    public int user_id;
    public String order_num;
    public double service_price;
    public String created_date;
    public String service_name;
}
