/*
 * Receives the index of the banner page the user tapped.
 */
package com.cn.ql.frame.tool.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
