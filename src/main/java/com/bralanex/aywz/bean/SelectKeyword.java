/*
 * Keyword entry with an id, a name, a creation time and a sort value.
 */
package com.bralanex.aywz.bean;

/**
 * @desc:关键词
 */

public class SelectKeyword {

    public String createTime;
    public int id;
    public String name;
    public int sort;
}
