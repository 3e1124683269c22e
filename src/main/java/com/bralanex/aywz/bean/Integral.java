/*
 * Credit summary holding the current month's total plus one page of daily credit records, with
 * paging flags and counts.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class Integral {

    public CurrentMonth current_month;

    public static class PageBean {
        public boolean firstPage;
        public boolean lastPage;
        public List<IntegralDay> list;

        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;
    }

    public PageBean page;
}
