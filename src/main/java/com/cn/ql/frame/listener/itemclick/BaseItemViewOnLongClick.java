/*
 * The long-click counterpart, which passes the captured data and position to an
 * ItemViewOnLongClickListener. It returns true and consumes the press only when a listener is set.
 * With no listener it returns false, so the press is not consumed.
 */
package com.cn.ql.frame.listener.itemclick;

import android.view.View;

public class BaseItemViewOnLongClick<T> implements View.OnLongClickListener {
    private final ItemViewOnLongClickListener<T> listener;
    private final T data;
    private final int position;

    public BaseItemViewOnLongClick(ItemViewOnLongClickListener<T> listener, T data, int position) {
        this.listener = listener;
        this.data = data;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener == null) return false;
        listener.onClick(v, data, position);
        return true;
    }
}
