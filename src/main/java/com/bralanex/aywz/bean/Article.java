/*
 * Article record with author, read and collect counters. cert tells whether the publisher's
 * certification must be looked up by accountId.
 */
package com.bralanex.aywz.bean;

public class Article {
    public int id;
    public int type;
    public String title;
    public String image_url;

    public String createTime;
    public String update_time;

    public String author;

    public String content;
    public String descs;
    public int state;
    public int read;

    public int accountId; //发布人id

    public int cert; //认证信息（2->个人认证，不为2时需要去根据用户id查询用户的认证status，1->审核通过4->审核未通过）

    public int collect;
}
