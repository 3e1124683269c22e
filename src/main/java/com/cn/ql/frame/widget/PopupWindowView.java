/*
 * Shows an inflated layout as a full-width popup at the bottom of a window. The Builder inflates
 * at construction so getView works before show, and setStyle must precede show.
 */
package com.cn.ql.frame.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowView {

    /** 以布局创建的底部弹窗 */
    public static class Builder {
        private final View view;
        private PopupWindow popupWindow;
        private int style;

        public Builder(Context context, int layoutId) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
        }

        public void setStyle(int animStyle) {
            style = animStyle;
        }

        /** outside: 点外部关闭; parent: 页面上任一View */
        public void show(boolean outside, View parent) {
            // Each show makes a new focusable popup, so dismiss acts only on the latest one.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Style 0, the default, keeps the platform's popup animation.
            if (style != 0) popupWindow.setAnimationStyle(style);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(outside);
            // parent only locates the window. Offsets of 0 put the popup flush with the bottom.
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }

        public View getView() {
            return view;
        }

        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        }
    }
}
