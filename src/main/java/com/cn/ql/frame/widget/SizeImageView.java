/*
 * Forces an ImageView square after normal measurement.
 */
package com.cn.ql.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形图片, 高等于宽
 */
public class SizeImageView extends ImageView {

    public SizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: a 300 px measured width gives 300x300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
