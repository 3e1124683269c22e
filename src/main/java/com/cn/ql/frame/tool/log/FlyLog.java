/*
 * Error-level logcat output gated by the static isLog switch. The one-argument form uses the
 * FlyLog tag.
 */
package com.cn.ql.frame.tool.log;

import android.util.Log;

/**
 * 日志,BaseApplication.initLog 打开
 */
public class FlyLog {
    public static boolean isLog = false;

    private static final String TAG = "FlyLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
