/*
 * An Application base that calls the overridable Init hook after super.onCreate. initLog sets the
 * static FlyLog.isLog switch.
 */
package com.cn.ql.frame.mgr;

import android.app.Application;

import com.cn.ql.frame.tool.log.FlyLog;

/**
 * Application基类, onCreate 调用 Init
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Init();
    }

    public void Init() {
    }

    /** 日志开关 */
    public void initLog(boolean isLog) {
        FlyLog.isLog = isLog;
    }
}
