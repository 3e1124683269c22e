/*
 * Server reply whose data field is a paged wrapper, DataListDataBean, around items of type T.
 */
package com.bralanex.aywz.bean.base;

public class DataListBean<T> extends BaseBean{

    public DataListDataBean<T> data;


}
