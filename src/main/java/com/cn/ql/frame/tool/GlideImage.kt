/*
 * Loads a path or URL into an ImageView through Glide, with one drawable id shown while loading
 * and on failure.
 */
package com.cn.ql.frame.tool

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideImage {
    /** url 可为网络地址或本地路径; 占位图也用于加载失败 */
    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        // Glide refuses loads for a destroyed Activity, so a finishing or destroyed one gets no
        // request at all.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        Glide.with(context).load(url).apply(RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView)
    }
}
