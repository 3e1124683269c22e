package com.cn.ql.frame.tool.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Banner每页图片的加载方式, path 为 setImages 传入的元素 */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
