/*
 * Holds a list of T items with integer paging counters and first and last page flags; DataListBean
 * carries it.
 */
package com.bralanex.aywz.bean.base;

import java.util.List;

public class DataListDataBean<T> {

    public int pageSize;
    public int totalPage;
    public int totalRow;
    public int pageNumber;
    public boolean firstPage;
    public boolean lastPage;

    public List<T> list;

}
