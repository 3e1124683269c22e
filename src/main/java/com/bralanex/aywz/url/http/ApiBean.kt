/*
 * Holds one Observable request together with the numeric id tagged to it; setValue assigns both in
 * one call.
 */
package com.bralanex.aywz.url.http

import com.google.gson.JsonElement

import io.reactivex.Observable

/**
 * 文件名称：ApiBean
 * 功能:请求接口的接口实体类
 */
class ApiBean {
    var urlId: Int = 0
    var observable: Observable<JsonElement>? = null

    fun setValue(observable: Observable<JsonElement>, urlId: Int) {
        this.observable = observable
        this.urlId = urlId
    }
}
