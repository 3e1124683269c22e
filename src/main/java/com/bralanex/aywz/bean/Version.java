package com.bralanex.aywz.bean;

public class Version {
    public String version;//版本号
    public String url;//下载地址
    public String desc;//新版本描述
    public String name;//版本名称
    public String updateTimie;//更新时间
    /**
     * type is a string, so compare it with "1", not with 1.
     */
    public String type;//更新类型：1-强制更新，0-弹出更新
    public String size;//大小
}
