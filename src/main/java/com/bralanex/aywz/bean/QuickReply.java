/*
 * Carries one stored phrase with its numeric id.
 */
package com.bralanex.aywz.bean;

/**
 * @desc:医生常用语
 */

public class QuickReply {
    public int id;
    public String content;//快捷语
}
