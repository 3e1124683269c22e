package com.bralanex.aywz.url.inter

import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * 类的介绍:公共的请求地址
 */

interface CommonInterface {

    /**
     * 资质认证
     *
     * @param portrait  头像
     * @param pqc       资质证
     * @param work_cert 工作证
     */
    @Multipart
    @POST("api/doctor/QualificationCert")
    fun QualificationCert(@PartMap params: Map<String, RequestBody>,
                          @Part("portrait\"; filename=\"img.jpg") portrait: RequestBody?,
                          @Part("pqc\"; filename=\"img.jpg") pqc: RequestBody?,
                          @Part("work_cert\"; filename=\"img.jpg") work_cert: RequestBody?): Observable<JsonElement>

    /**
     * 医生认证
     */
    @FormUrlEncoded
    @POST("api/doctor/QualificationCert")
    fun QualificationCert(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * 文章详情
     *
     * @param article_id 文章id
     */
    @GET("api/article/detail")
    fun articleDetail(@Query("article_id") article_id: Int): Observable<JsonElement>

    /**
     * 取消收藏文章
     *
     * @param article_id 文章id
     */
    @GET("api/article/concelCollect")
    fun concelCollect(@Query("article_id") article_id: Int): Observable<JsonElement>

    /**
     * 收藏文章
     *
     * @param article_id 文章id
     */
    @GET("api/article/collectArticle")
    fun collectArticle(@Query("article_id") article_id: Int): Observable<JsonElement>

    /**
     * 快速回复列表
     */
    @GET("api/doctor/quickReplyList")
    fun quickReplyList(): Observable<JsonElement>

    /**
     * 删除指定快速回复
     *
     * @param id 回复id
     */
    @GET("api/doctor/delQuickReply")
    fun delQuickReply(@Query("id") id: Int): Observable<JsonElement>

    /**
     * 批量删除快速回复
     *
     * @param qr_ids ids集合
     */
    @FormUrlEncoded
    @POST("api/doctor/batDelQuickReply")
    fun batDelQuickReply(@Field("qr_ids[]") qr_ids: IntArray): Observable<JsonElement>

    /**
     * 添加快速回复
     *
     * @param content 内容
     */
    @FormUrlEncoded
    @POST("api/doctor/addQuickReply")
    fun addQuickReply(@Field("content") content: String): Observable<JsonElement>
}
