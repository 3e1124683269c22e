/*
 * A click listener that carries the item's data and position, fixed at construction, and passes
 * them with the clicked view to an ItemViewOnClickListener. With a null listener, the click does
 * nothing.
 */
package com.cn.ql.frame.listener.itemclick;

import android.view.View;

/**
 * 把点击连同条目数据和位置交给 ItemViewOnClickListener
 */
public class BaseItemViewOnClick<T> implements View.OnClickListener {
    private final ItemViewOnClickListener<T> listener;
    private final T data;
    private final int position;

    public BaseItemViewOnClick(ItemViewOnClickListener<T> listener, T data, int position) {
        this.listener = listener;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v, data, position);
    }
}
