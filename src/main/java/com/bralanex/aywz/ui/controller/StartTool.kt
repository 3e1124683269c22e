/*
 * Builds an Intent for ControllerActivity that carries the page and its bundle, then starts it
 * either plainly or for a result; every overload ends in getIntent.
 */
package com.bralanex.aywz.ui.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * 界面跳转: 每个PageEnum页面在自己的ControllerActivity中打开, bundle作为页面的arguments
 */
object StartTool {

    fun start(activity: Activity?, page: PageEnum) {
        start(activity, page, Bundle())
    }

    fun start(activity: Activity?, page: PageEnum, bundle: Bundle?) {
        // A null activity makes every overload a silent no-op.
        activity?.startActivity(getIntent(activity, page, bundle))
    }

    /**
     * 结果经BaseActivity交回打开页面的onActResult
     */
    fun start(activity: Activity?, page: PageEnum, requestCode: Int) {
        // Sends an empty bundle, like the two-argument start.
        start(activity, page, Bundle(), requestCode)
    }

    fun start(activity: Activity?, page: PageEnum, bundle: Bundle?, requestCode: Int) {
        activity?.startActivityForResult(getIntent(activity, page, bundle), requestCode)
    }

    private fun getIntent(activity: Activity, page: PageEnum, bundle: Bundle?): Intent {
        val intent = Intent(activity, ControllerActivity::class.java)
        // PageEnum goes in as a Serializable, matching ControllerActivity's getSerializableExtra.
        intent.putExtra(ControllerActivity.PAGE, page)
        // Pages read their bundle without null checks, so an empty one is sent instead of null.
        intent.putExtra(ControllerActivity.BUNDLE, bundle ?: Bundle())
        return intent
    }
}
