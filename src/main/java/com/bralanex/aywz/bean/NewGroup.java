/*
 * Plain data holder for a group, with its fields and a list of Label entries.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class NewGroup {
    public int id;
    public String title;
    public String content;
    public String label_id;
    public String create_time;
    public int doc_id;
    public List<Label> labelList;
}
