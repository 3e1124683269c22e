/*
 * Device and app info plus dialer and clipboard helpers. Each is a standalone call on the shared
 * object that takes the caller's Context.
 */
package com.cn.ql.frame.tool

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object SystemTool {

    /** 设备型号 */
    val systemModel: String
        get() = Build.MODEL ?: ""

    /**
     * The property's getter already compiles to getSystemModel, so this function needs another JVM
     * name. Java callers use getSystemModelFun.
     */
    @JvmName("getSystemModelFun")
    fun getSystemModel(): String = systemModel

    @Suppress("DEPRECATION")
    fun getLocalVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getLocalVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** 打开拨号界面 */
    fun callPhone(context: Context, phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: "")))
        // Starting an activity from a non-Activity context requires a new task; otherwise
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun copy(context: Context, text: String?): Boolean {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        if (text.isNullOrEmpty()) return false
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
        return true
    }

    fun getCopy(context: Context): String? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        val clip = cm.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        // Returns the first clip item as text. Returns null when there is no clipboard, clip or
        // item.
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }
}
