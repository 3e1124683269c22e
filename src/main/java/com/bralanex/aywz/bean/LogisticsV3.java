/*
 * Tracking result for a waybill with a success flag, state, shipper code and the list of trace
 * steps.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class LogisticsV3 {

    public String LogisticCode;
    public boolean Success;
    public List<LogisticsDetailV3> Traces;
    public String EBusinessID;
    public String State;
    public String serverPhone;
    public String Location;
    public String ShipperCode;
    public String StateEx;
}
