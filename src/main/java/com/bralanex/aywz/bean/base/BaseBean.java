/*
 * Common fields of a server reply: an integer status code and its description text.
 */
package com.bralanex.aywz.bean.base;

/**
 * 说明： 服务器返回接口bean
 */
public class BaseBean {

    public int code;
    public String desc;

}
