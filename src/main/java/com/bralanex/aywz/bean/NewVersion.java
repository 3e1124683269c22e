/*
 * Plain holder for one app version entry: names, numeric codes, state, type, size and url.
 */
package com.bralanex.aywz.bean;

public class NewVersion {
    public String createTime;
    public String desc;
    public int id;
    public String name;
    public double size;
    public int state;
    public int type;
    public String url;
    public int versionCode;
    public String versionName;
    public int versionNum;
}
