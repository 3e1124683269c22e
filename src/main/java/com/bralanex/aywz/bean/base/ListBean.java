/*
 * Server reply whose data field is a plain List of T with no paging fields.
 */
package com.bralanex.aywz.bean.base;

import java.util.List;

public class ListBean<T> extends BaseBean{

    public List<T> data;


}
