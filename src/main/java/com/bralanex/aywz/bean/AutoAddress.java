/*
 * Parsed address result split into province, city, county and town with their codes, plus detail,
 * contact person, phone and coordinates.
 */
package com.bralanex.aywz.bean;

public class AutoAddress {
   public String province;
   public String province_code;

   public String city;
   public String city_code;

   public String county;
   public String county_code;

   public String town;
   public String town_code;

   public String detail;
   public String text;

   public String phonenum;
   public String person;

   public String log_id;
   public double lat;
   public double lng;
}
