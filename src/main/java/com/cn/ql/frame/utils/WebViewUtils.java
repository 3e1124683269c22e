/*
 * Loads an HTML string with no base URL as UTF-8 text/html. A null string becomes an empty page.
 */
package com.cn.ql.frame.utils;

import android.webkit.WebView;

public class WebViewUtils {

    /** 加载html片段(不是网址) */
    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
