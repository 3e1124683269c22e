/*
 * Keeps one app-wide list of activities, appended in creation order and pruned on removal. It
 * closes activities by activity class or by the support fragments they currently host. hosts
 * checks only the top-level fragments in a FragmentActivity's support manager, so other activities
 * never count as hosts. The finish methods walk a snapshot of the list.
 */
package com.cn.ql.frame.mgr;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈, 可按Activity类或所承载的Fragment类关闭界面
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> stack = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        stack.add(activity);
    }

    public void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** 关闭该类的Activity, 以及承载该类Fragment的Activity */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(stack)) {
            // Matches either an activity of that class, subclasses included, or any activity
            // hosting a fragment of that class.
            if (cls.isInstance(a) || hosts(a, cls)) a.finish();
        }
    }

    /** 关闭承载该Fragment的Activity */
    public void finishActivityFragment(Class<?> fragmentCls) {
        for (Activity a : new ArrayList<>(stack)) {
            if (hosts(a, fragmentCls)) a.finish();
        }
    }

    /** 从栈顶关闭到承载该Fragment的Activity(不含), 没有则全部关闭 */
    public void finishActivityToFragment(Class<?> fragmentCls) {
        // Walks from newest to oldest and stops, without finishing it, at the first host that is
        // not already finishing. For example, with the stack A (hosts F), B, C, it finishes C and
        // B and then returns at A.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i);
            if (!a.isFinishing() && hosts(a, fragmentCls)) return;
            a.finish();
        }
    }

    public boolean haveFragment(Class<?> fragmentCls) {
        for (Activity a : stack) {
            if (!a.isFinishing() && hosts(a, fragmentCls)) return true;
        }
        return false;
    }

    private boolean hosts(Activity a, Class<?> fragmentCls) {
        if (!(a instanceof FragmentActivity)) return false;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (fragmentCls.isInstance(f)) return true;
        }
        return false;
    }
}
