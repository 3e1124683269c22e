package com.cn.ql.frame.tool.refresh;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 下拉刷新 onRefresh, 上拉加载 onLoadmore
 */
public interface RefreshLoadListener extends OnRefreshLoadmoreListener {
}
