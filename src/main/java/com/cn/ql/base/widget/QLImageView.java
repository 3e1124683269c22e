/*
 * An ImageView with only the XML-inflation constructor, so code cannot build it from a Context
 * alone.
 */
package com.cn.ql.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** 标题栏控件 */
public class QLImageView extends ImageView {
    public QLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
