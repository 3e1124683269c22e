/*
 * Banner ad whose type decides whether it opens an article or a link.
 */
package com.bralanex.aywz.bean;

public class Ads {
    public int ids;
    public String image;
    public String link;
    public String article_title;
    public int type;// 1.文章 2.链接
}
