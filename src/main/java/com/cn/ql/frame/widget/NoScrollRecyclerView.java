/*
 * A RecyclerView sized to all its items, leaving scrolling to its parent.
 */
package com.cn.ql.frame.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 不滚动, 高度为全部内容, 用于嵌套在ScrollView或列表条目中
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec packs size into the low 30 bits, so MAX_VALUE >> 2 is a near-unbounded
        // AT_MOST height that still fits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
