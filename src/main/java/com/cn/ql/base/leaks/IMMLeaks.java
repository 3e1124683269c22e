/*
 * Clears references that the system InputMethodManager keeps to views of a destroyed Activity.
 * fixFocusedViewLeak registers a lifecycle callback so that fixInputMethodManagerLeak runs for
 * each destroyed activity. That method reads three hidden fields by reflection and nulls any field
 * that holds a view whose context is that activity.
 */
package com.cn.ql.base.leaks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager 持有已销毁界面的View导致的泄漏
 */
public class IMMLeaks {
    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};
    private static boolean installed;

    /** 每个Activity销毁时清理 */
    public static void fixFocusedViewLeak(Application application) {
        // The installed flag makes repeated calls register only one callback.
        if (installed) return;
        installed = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {
                fixInputMethodManagerLeak(a);
            }
        });
    }

    /** 清掉IMM中属于该context的View引用 */
    public static void fixInputMethodManagerLeak(Context context) {
        // The manager comes from the application context, not from the activity being destroyed.
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        for (String name : FIELDS) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(imm);
                // Only views whose context is this exact Activity are cleared, so views owned by
                // other activities stay in place.
                if (v instanceof View && ((View) v).getContext() == context) f.set(imm, null);
            } catch (Throwable ignored) {
                // 该系统版本没有此字段
            }
        }
    }
}
