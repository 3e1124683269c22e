package com.bralanex.aywz.bean;

public class PreliminaryData {
    public int consulationNum;//会诊总量
    public int newPatient;//新增患者
    public int activePatient;//活跃患者
    public int highActivePatient;//高度活跃患者
    public int consulationPatient;//会诊患者数
    public int serverPatient;//服务中心订单下单人数
    public int totalPatient;//服务中心订单总人数
    /**
     * countCost and countTotalPrice are strings, not numbers, so they must be parsed before any
     * arithmetic.
     */
    public String countCost;//已节省成本
    public int consulationCredits;//问诊积分完成数
    public int orderCredits;//开药积分完成数
    public int serverCredits;//服务积分完成数
    public String countTotalPrice;//订单总金额
    public int orderNum;//累计订单
    public int orderNum30;//30天内订单
}
