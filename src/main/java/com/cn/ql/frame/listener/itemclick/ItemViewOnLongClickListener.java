/*
 * Receives a long-pressed item's view, data and position, and its single method is also named
 * onClick.
 */
package com.cn.ql.frame.listener.itemclick;

import android.view.View;

public interface ItemViewOnLongClickListener<T> {
    void onClick(View view, T data, int position);
}
