package com.bralanex.aywz.bean;

/**
 * @desc:发送验证码时存储的 类 ,避免多次频繁发送验证码,
 */

public class VerificationCode {

    public int type; // 1:登录, 2-手机快速注册, 3-找回密码
    public String code;//验证码
    /**
     * time stays 0 until a request is stored.
     */
    public long time;//请求验证码时的时间
}
