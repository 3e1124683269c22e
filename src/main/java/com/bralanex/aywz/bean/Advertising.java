package com.bralanex.aywz.bean;

/**
 * 广告实体
 */

public class Advertising {

    public int articleId;// 广告ID
    public String img;// 图片ID
    public String startDate;// （日期）开始时间(启动广告使用)
    public String endDate;// （日期）结束时间(启动广告使用)
    public int interval;// （int）显示间隔时间 (启动广告使用)
    /**
     * startTime and endTime carry minutes as yyyy-MM-dd HH:mm, while startDate and endDate hold
     * dates only.
     */
    public String startTime;// （时间）开始显示时间 yyyy-MM-dd HH:mm
    public String endTime;// （时间）结束显示时间
    public int articleType;// 广告类型 类型(1启动广告, 2广告, 3医啊广告, 4他啊广告)
}
