/*
 * RetrofitTool calls onStart on subscribe and onSuccess for each value, then calls onEnd after
 * completion or after onError.
 */
package com.cn.ql.frame.net;

import com.google.gson.JsonElement;

/**
 * 请求结果回调,每个回调都带发起请求时的 urlId
 */
public interface HttpResultListener {
    void onStart(int urlId);

    void onEnd(int urlId);

    void onError(int urlId, Throwable e);

    void onNetWorkError(int urlId);

    void onSuccess(int urlId, JsonElement value);
}
