package com.bralanex.aywz.url.inter

import com.bralanex.aywz.url.api.CommonApi
import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 类的介绍:账号的请求地址
 */
interface AccountInterface {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/user/login")
    fun login(@Field("mobile") mobile: String, @Field("password") password: String, @Field("code") code: String,
              @Field("type") type: Int, @Field("systemModel") systemModel: String): Observable<JsonElement>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/user/getCode")
    fun getCode(@Field("mobile") mobile: String, @Field("type") type: Int): Observable<JsonElement>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/user/register")
    fun register(@Field("type") type: Int, @Field("mobile") mobile: String, @Field("code") code: String,
                 @Field("password") password: String, @Field("password2") password2: String,
                 @Field("nickname") nickname: String): Observable<JsonElement>

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("api/user/findPwd")
    fun findPwd(@Field("mobile") mobile: String, @Field("code") code: String, @Field("password") password: String,
                @Field("password2") password2: String): Observable<JsonElement>

    /**
     * 获取Token
     */
    @POST("api/user/token")
    fun token(): Observable<JsonElement>

    /**
     * 医生认证(无图片)
     */
    @FormUrlEncoded
    @POST(CommonApi.QualificationCert)
    fun QualificationCertNoImg(@FieldMap params: Map<String, String>): Observable<JsonElement>
}
