/*
 * Shows an inflated layout in a plain Dialog. Inflating in the Builder constructor lets callers
 * find child views through getView before show.
 */
package com.cn.ql.frame.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogView {

    /** 以布局创建的居中对话框 */
    public static class Builder {
        private final Context context;
        private final View view;
        private Dialog dialog;

        public Builder(Context context, int layoutId) {
            this.context = context;
            // Inflated with no parent, so the root's layout size attributes are not applied. show
            // sets the window size instead.
            view = LayoutInflater.from(context).inflate(layoutId, null);
        }

        /** cancelable: 返回键和点外部可关闭 */
        public void show(boolean cancelable) {
            dialog = new Dialog(context);
            // Must come before setContentView, which the platform enforces.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background means only the layout's own background shows.
                // The width fills the screen and the height wraps the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }

        public View getView() {
            return view;
        }

        public Dialog getMyDialog() {
            return dialog;
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }
}
