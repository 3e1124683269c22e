/*
 * Key-value agreement record with type, state, timestamps and a content field that holds rich
 * text.
 */
package com.bralanex.aywz.bean;

public class Agreement {
    public int id;
    public String key;
    public String value;
    public String name;
    public int type;
    public int state;
    public String create_time;
    public String update_time;
    public String content;//富文本
}
