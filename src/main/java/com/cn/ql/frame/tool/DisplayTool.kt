/*
 * Returns the screen width in pixels from the display metrics of the context's resources.
 */
package com.cn.ql.frame.tool

import android.content.Context

object DisplayTool {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
