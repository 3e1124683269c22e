/*
 * Server reply whose data field holds one payload of type T next to code and desc.
 */
package com.bralanex.aywz.bean.base;

public class DataBean<T> extends BaseBean{

    public T data;



}
