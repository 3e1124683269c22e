/*
 * Single-method callback: whoever implements it is handed each request's Observable of JSON and
 * the int id that tells endpoints apart.
 */
package com.cn.ql.quliao.url.listener;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

/**
 * 发起请求:urlId 区分接口,observable 为待订阅的请求
 */
public interface HttpRequestListener {
    void doPost(int urlId, Observable<JsonElement> observable);
}
