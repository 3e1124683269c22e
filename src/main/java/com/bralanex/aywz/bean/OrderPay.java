/*
 * Plain public string fields with no logic; nothing here checks or converts them.
 */
package com.bralanex.aywz.bean;

/**
 * 微信支付参数，对应 PayReq 的同名字段
 */
public class OrderPay {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
