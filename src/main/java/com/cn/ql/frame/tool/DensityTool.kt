/*
 * Converts dp to pixels, rounded to the nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.cn.ql.frame.tool

import android.content.Context

class DensityTool {
    companion object {
        fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
