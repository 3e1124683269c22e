package com.cn.ql.photo.listener;

import android.support.v4.view.ViewPager;

/** 大图翻页监听 */
public interface BigOnPageChangeListener extends ViewPager.OnPageChangeListener {
}
