/*
 * Declares the Retrofit service for the home module. Each method maps to a HomeApi path and
 * returns an RxJava Observable of raw Gson JsonElement, leaving parsing to the caller. The GET
 * calls put their arguments in the URL query. groupSend and groupSendRecord are form-encoded POSTs
 * that carry the session token as the mToken field.
 */
package com.bralanex.aywz.url.api.home

import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeInterface {
    @GET(HomeApi.main)
    fun main(): Observable<JsonElement>

    @GET(HomeApi.detailList)
    fun detailList(@Query("type")type:Int,@Query("rec_name")rec_name:String): Observable<JsonElement>

    @GET(HomeApi.listDetail)
    fun listDetail(@Query("order_id")order_id:String): Observable<JsonElement>
    @GET(HomeApi.article)
    fun article(@Query("type")type:Int,@Query("pageNumber")pageNumber:Int,@Query("pageSize")pageSize:Int): Observable<JsonElement>
    @GET(HomeApi.articleGglb)
    fun articleGglb(@Query("pageNumber")pageNumber:Int,@Query("pageSize")pageSize:Int): Observable<JsonElement>
    @FormUrlEncoded
    @POST(HomeApi.groupSend)
    fun groupSend(@Field("mToken")token: String,@Field("label_id")label_id:String,@Field("content")content:String): Observable<JsonElement>
    @FormUrlEncoded
    @POST(HomeApi.groupSendRecord)
    fun groupSendRecord(@Field("mToken")token: String): Observable<JsonElement>

}
