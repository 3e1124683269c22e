/*
 * History entries of one type, kept in a list that starts empty.
 */
package com.bralanex.aywz.bean;

import java.util.ArrayList;
import java.util.List;

public class History {
    public int type;
    public List<HistoryData> list=new ArrayList<HistoryData>();
}
