/*
 * A GridView that measures tall enough to show every row, so a surrounding ScrollView does the
 * scrolling instead of the grid.
 */
package com.bralanex.aywz.utils.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * function: 解决GridView和ScrollView冲突，嵌套
 */

public class InnerGridView extends GridView {

    public InnerGridView(Context context) {
        super(context);
    }

    public InnerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge limit lets the grid take its full content height. Shifting
        // right by 3 keeps the value within MeasureSpec's size bits, clear of the mode bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 3,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
