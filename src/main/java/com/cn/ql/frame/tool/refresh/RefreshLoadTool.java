/*
 * Applies shared colors and one listener to SmartRefreshLayout refresh and load-more, and ends
 * both states together.
 */
package com.cn.ql.frame.tool.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新加载
 */
public class RefreshLoadTool {
    /**
     * Resource ids set by Init and shared by later InitRefreshLoad calls. Before Init, a layout
     * keeps its own colors.
     */
    private static int[] colors;

    /** 全局头部/底部颜色: 背景色, 文字色 */
    public static void Init(int primaryColorId, int accentColorId) {
        colors = new int[]{primaryColorId, accentColorId};
    }

    public static void InitRefreshLoad(SmartRefreshLayout layout, RefreshLoadListener listener) {
        if (colors != null) layout.setPrimaryColorsId(colors);
        layout.setEnableRefresh(true);
        layout.setEnableLoadmore(true);
        layout.setOnRefreshLoadmoreListener(listener);
    }

    /** autoLoadmore: 滑到底部时自动加载 */
    public static void InitRefreshLoad(SmartRefreshLayout layout, boolean autoLoadmore, RefreshLoadListener listener) {
        // Runs the two-argument setup first, so auto load-more is set last.
        InitRefreshLoad(layout, listener);
        layout.setEnableAutoLoadmore(autoLoadmore);
    }

    public static void finishRefreshAndLoad(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadmore();
    }
}
