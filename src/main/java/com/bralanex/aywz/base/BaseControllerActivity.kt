/*
 * Base activity that, in InitSetting, applies IMMLeaks' focused-view workaround on API 19 and
 * above and sets the status bar color to 0 with mode true, and calls IMMLeaks' input-method
 * workaround after onDestroy.
 */
package com.bralanex.aywz.base

import android.os.Build

import com.cn.ql.base.leaks.IMMLeaks
import com.cn.ql.frame.base.BaseActivity
import com.cn.ql.frame.tool.BarTool

abstract class BaseControllerActivity : BaseActivity() {

    override fun InitSetting() {
        super.InitSetting()
        if (Build.VERSION.SDK_INT >= 19) {
            IMMLeaks.fixFocusedViewLeak(this.application)
        }
        BarTool.setStatusBarColor(this, 0)
        BarTool.setStatusBarMode(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        IMMLeaks.fixInputMethodManagerLeak(this)
    }


}
