/*
 * Declares the Retrofit service for these screens: each method ties one MineApi path to an HTTP
 * call and returns an RxJava Observable of a raw Gson JsonElement, so the subscriber does the
 * parsing. POST methods are form-encoded and send their arguments as body fields, while GET
 * methods send them as query parameters. MineTool is the only shown caller; it fills the token
 * fields and passes each Observable on to its listener.
 */
package com.bralanex.aywz.url.api.mine

import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MineInterface {

    @GET(MineApi.personalInfo)
    fun personalInfo(): Observable<JsonElement>

    @POST(MineApi.addressList)
    @FormUrlEncoded
    fun addressList(@Field("type") type:Int)
            : Observable<JsonElement>

    /**
     * The token travels as the form field mToken, not as a header; MineTool fills it from the
     * current User.
     */
    @POST(MineApi.addressAdd)
    @FormUrlEncoded
    fun addressAdd(@Field("mToken") token: String,
                   @Field("rec_name") rec_name: String,
                   @Field("rec_mobile") rec_mobile: String,
                   @Field("region") region: String,
                   @Field("detailed_address") detailed_address: String,
                   @Field("type")type:Int
    )
            : Observable<JsonElement>

    /**
     * Takes the same fields as addressAdd plus address_id, which picks the record to change.
     */
    @POST(MineApi.addressUpdate)
    @FormUrlEncoded
    fun addressUpdate(
        @Field("mToken") token: String,
        @Field("address_id") addressId: Int,
        @Field("rec_name") rec_name: String,
        @Field("rec_mobile") rec_mobile: String,
        @Field("region") region: String,
        @Field("detailed_address") detailed_address: String,
        @Field("type")type:Int
    )
            : Observable<JsonElement>

    /**
     * Deletion is a GET with the id in the query string, so address_id 7 requests
     * api/address/delete?address_id=7.
     */
    @GET(MineApi.addressDelete)
    fun addressDelete(@Query("address_id") address_id: Int): Observable<JsonElement>

    /**
     * The caller supplies both paging values; MineTool always passes Result.pageSize as pageSize.
     */
    @GET(MineApi.myCredits)
    fun myCredits(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Observable<JsonElement>
    @GET(MineApi.setDefaultd)
    fun setDefaultd(@Query("id") id: Int): Observable<JsonElement>

    /**
     * state is a String so MineTool can send an empty value when there is no filter; Retrofit
     * still adds state= to the query for an empty string.
     */
    @GET(MineApi.orderList)
    fun orderList(
        @Query("state") state: String,
        @Query("pageNumber") pageNumber: Int
    )
            : Observable<JsonElement>

    @GET(MineApi.orderDetail)
    fun orderDetail(@Query("order_id") order_id: String): Observable<JsonElement>

    @GET(MineApi.sign)
    fun sign(): Observable<JsonElement>

    @GET(MineApi.signList)
    fun signList(): Observable<JsonElement>

    @GET(MineApi.signPage)
    fun signPage(): Observable<JsonElement>

    @GET(MineApi.checkAudit)
    fun checkAudit(): Observable<JsonElement>
    @GET(MineApi.closeOrder)
    fun closeOrder(@Query("order_id") order_id: String): Observable<JsonElement>

    @GET(MineApi.myHistoryCredits)
    fun myHistoryCredits(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<JsonElement>

    @GET(MineApi.myCreditsDetails)
    fun myCreditsDetails(@Query("id") id: Int)
            : Observable<JsonElement>

    /**
     * The old and new passwords go in the form body together with mToken, not in the URL.
     */
    @FormUrlEncoded
    @POST(MineApi.modifyPwd)
    fun modifyPwd(
        @Field("mToken") token: String,
        @Field("oldPwd") oldPwd: String,
        @Field("newPwd") newPwd: String
    ): Observable<JsonElement>
    //获取各个协议
    @GET(MineApi.agreeMent)
    fun agreeMent(@Query("type") type: Int): Observable<JsonElement>

    @GET(MineApi.aboutUs)
    fun aboutUs(): Observable<JsonElement>

    /**
     * Feedback text and contact go as query parameters, so Retrofit URL-encodes them into the URL.
     */
    @GET(MineApi.suggest)
    fun suggest(
        @Query("content") content: String,
        @Query("contact") contact: String
    ): Observable<JsonElement>
    @GET(MineApi.checkAppUpdate)
    fun checkAppUpdate(@Query("code") code: String?): Observable<JsonElement>
    @GET(MineApi.loginOut)
    fun loginOut(): Observable<JsonElement>
    @GET(MineApi.logistics)
    fun logistics(@Query("id") id: Int)
            : Observable<JsonElement>
    @GET(MineApi.payOnOff)
    fun payOnOff(): Observable<JsonElement>
}
