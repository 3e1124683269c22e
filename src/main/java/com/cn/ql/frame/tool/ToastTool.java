/*
 * Shows short text toasts, or toasts with a caller-built view and duration. Both use the
 * application context, so the toast holds no Activity.
 */
package com.cn.ql.frame.tool;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastTool {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** 自定义布局的Toast */
    @SuppressWarnings("deprecation")
    public static void showToast(Context context, View view, int duration) {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
