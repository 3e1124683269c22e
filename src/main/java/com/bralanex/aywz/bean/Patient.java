/*
 * Minimal patient profile; age and sex are nullable Integer values.
 */
package com.bralanex.aywz.bean;

public class Patient {
    public String real_name;
    public String portrait;
    public String nickname;
    public Integer age;
    public Integer sex;
    public String remarks;

}
