// Stands in for hongyang's TagAdapter (com.zhy.view.flowlayout): gives TagFlowLayout one view per item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /** Redraws the tags from the (changed) list. */
    public void notifyDataChanged() {
        if (layout != null) layout.fill();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
