/*
 * Shows an online customer-service chat inside a WebView. InitSettring makes the window resize
 * around the keyboard so the chat input stays visible, and InitView sets the title and loads the
 * chat page. onKeyDown walks the WebView history on back and closes the page only when no history
 * is left.
 */
package com.bralanex.aywz.ui.page.common;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;

public class WebViewFgm extends BaseControllerFragment {
    WebView web_view;

    @Override
    protected void InitSettring() {
        super.InitSettring();
        // ADJUST_RESIZE shrinks the content area when the soft keyboard opens, instead of letting
        // the keyboard cover the input.
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void InitView() {
        setTitle("在线客服","",true);
        loadWeb();
    }

    private void loadWeb(){
        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView rather than handing it to
                // another app.
                return false;
            }
        });
        WebSettings setting=web_view.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it is stale and goes to the network
        // only when nothing is cached.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        setting.setSupportZoom(true);
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setDisplayZoomControls(true);
        setting.setDefaultFontSize(12);
        /** 设置智齿 */
        web_view.loadUrl("https://customer-service.example/chat/h5/v2/index.html?sysnum=YOUR_SYSNUM&source=2");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it goes back one page in history or, with no history,
        // closes the page; other keys return false so their default handling runs.
        if((keyCode == KeyEvent.KEYCODE_BACK)){//按到back键
            if (web_view.canGoBack()) {
                web_view.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_webview;
    }
}
