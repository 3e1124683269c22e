/*
 * Drug category node linked to its parent through parent_id, which may be null, with level, sort
 * order and state.
 */
package com.bralanex.aywz.bean;

public class DrugClassification {
    public int id;
    /*藏特定条件查询到的二级目录*/
    public String cat_name;
    public Integer parent_id;
    public String image_url;
    public int type;
    public int sort;

    public String url;

    /** 级别 */
    public int level;

    public int state;

    public String create_time;
    public String update_time;
}
