/*
 * Subscribes the request observable on the io scheduler, delivers the results on the Android main
 * thread, and binds the subscription to the given lifecycle provider.
 */
package com.cn.ql.frame.net;

import com.google.gson.JsonElement;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发起请求:io 线程请求,主线程回调,随页面生命周期结束
 */
public class RetrofitTool {

    @SuppressWarnings("unchecked")
    public static void POST(final int urlId, Observable<JsonElement> observable, LifecycleProvider<?> lifecycle,
                            final HttpResultListener listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(
                        value -> listener.onSuccess(urlId, (JsonElement) value),
                        e -> {
                            // onEnd also runs after an error, so it marks the end of either
                            // outcome.
                            listener.onError(urlId, (Throwable) e);
                            listener.onEnd(urlId);
                        },
                        () -> listener.onEnd(urlId),
                        d -> listener.onStart(urlId));
    }
}
