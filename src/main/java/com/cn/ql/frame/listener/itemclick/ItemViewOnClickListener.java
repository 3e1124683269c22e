/*
 * Receives a clicked item's view, its data and its position.
 */
package com.cn.ql.frame.listener.itemclick;

import android.view.View;

public interface ItemViewOnClickListener<T> {
    void onClick(View view, T data, int position);
}
