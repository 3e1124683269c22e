/*
 * Sets one child view's width from the screen size. A missing id does nothing.
 */
package com.cn.ql.frame.tool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewTool {

    /** 把root中的id控件宽度设为屏幕宽减去dp */
    public static void InitView(Context context, View root, int id, int dp) {
        View v = root.findViewById(id);
        if (v == null) return;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // For example, a 1080 px screen and a dp value converting to 48 px give 1032 px.
        int width = DisplayTool.INSTANCE.getScreenWidth(context) - DensityTool.Companion.dp2px(context, dp);
        if (lp == null) lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = width;
        v.setLayoutParams(lp);
    }
}
