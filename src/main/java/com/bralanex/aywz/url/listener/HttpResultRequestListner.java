/*
 * Wraps another HttpResultListener and forwards each of its five callbacks only while the activity
 * it was built with is not finishing.
 */
package com.bralanex.aywz.url.listener;

import android.support.v4.app.FragmentActivity;

import com.cn.ql.frame.net.HttpResultListener;
import com.google.gson.JsonElement;

/**
 * 请求回调:页面已关闭时不再回调
 */
public class HttpResultRequestListner implements HttpResultListener {
    private final FragmentActivity activity;
    private final HttpResultListener listener;

    public HttpResultRequestListner(FragmentActivity activity, HttpResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private boolean closed() {
        // A null activity never counts as closed, so every callback is forwarded. Once the
        // activity is finishing onEnd is dropped too, so a wrapped listener that reacted to
        // onStart gets no matching onEnd.
        return activity != null && activity.isFinishing();
    }

    @Override
    public void onStart(int urlId) {
        if (!closed()) listener.onStart(urlId);
    }

    @Override
    public void onEnd(int urlId) {
        if (!closed()) listener.onEnd(urlId);
    }

    @Override
    public void onError(int urlId, Throwable e) {
        if (!closed()) listener.onError(urlId, e);
    }

    @Override
    public void onNetWorkError(int urlId) {
        if (!closed()) listener.onNetWorkError(urlId);
    }

    @Override
    public void onSuccess(int urlId, JsonElement value) {
        if (!closed()) listener.onSuccess(urlId, value);
    }
}
