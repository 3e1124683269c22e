/*
 * One step of a tracking trace with time, description, action, location and phone number.
 */
package com.bralanex.aywz.bean;

public class LogisticsDetailV3 {
    public String AcceptTime;
    public String AcceptStation;
    public String Action;
    public String Location;
    public String mobile;
}
