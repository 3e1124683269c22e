/*
 * Declares the Retrofit service contract for the same endpoints, with one method per path constant
 * in ApiV3New. Each method posts its parameters as an application/x-www-form-urlencoded body and
 * returns the raw response as a Gson JsonElement wrapped in an RxJava 2 Observable. An
 * implementation comes from Retrofit's create call on this interface. ApiV3NewTool then holds that
 * implementation and forwards each call's Observable to a listener. No typed models are declared,
 * so turning a response into fields is up to whoever consumes the JsonElement.
 */
package com.bralanex.aywz.url.api.v3new

import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiV3NewInterfacce {
    /**
     * 获取最新的新闻
     */
    @POST(ApiV3New.newsmessagegetNews)
    @FormUrlEncoded
    fun newsmessagegetNews(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 复查单费用状态列表
     */
    @POST(ApiV3New.consultationcoststateList)
    @FormUrlEncoded
    fun consultationcoststateList(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 开处方数据统计
     */
    @POST(ApiV3New.orderdrugsdayData)
    @FormUrlEncoded
    fun orderdrugsdayData(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 开病例数据统计
     */
    @POST(ApiV3New.orderdrugsmonthData)
    @FormUrlEncoded
    fun orderdrugsmonthData(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 总数据统计
     */
    @POST(ApiV3New.orderdrugsdata)
    @FormUrlEncoded
    fun orderdrugsdata(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 设置会诊费
     */
    @POST(ApiV3New.pantientsetCost)
    @FormUrlEncoded
    fun pantientsetCost(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 设置设置聊天室几个定制标签的名称
     */
    @POST(ApiV3New.groupsaveGroup)
    @FormUrlEncoded
    fun groupsaveGroup(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 添加医助为联系人
     */
    @POST(ApiV3New.groupaddAccountList)
    @FormUrlEncoded
    fun groupaddAccountList(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 删除分组
     */
    @POST(ApiV3New.groupdelGroup)
    @FormUrlEncoded
    fun groupdelGroup(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 分组的详情
     */
    @POST(ApiV3New.groupgroupDetail)
    @FormUrlEncoded
    fun groupgroupDetail(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 分组排序
     */
    @POST(ApiV3New.groupgroupSort)
    @FormUrlEncoded
    fun groupgroupSort(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 设置患者标签备注
     */
    @POST(ApiV3New.pantientsetLabelRemark)
    @FormUrlEncoded
    fun pantientsetLabelRemark(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 获取病种列表
     */
    @POST(ApiV3New.infokeywordlist)
    @FormUrlEncoded
    fun infokeywordlist(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 邀请的分组信息
     */
    @POST(ApiV3New.distributioninvitingLog)
    @FormUrlEncoded
    fun distributioninvitingLog(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 分组邀请的申请记录
     */
    @POST(ApiV3New.groupaddLog)
    @FormUrlEncoded
    fun groupaddLog(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 开方
     */
    @POST(ApiV3New.orderdrugsdrugsLog)
    @FormUrlEncoded
    fun orderdrugsdrugsLog(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 开方详情
     */
    @POST(ApiV3New.orderdrugsdrugsLogDetail)
    @FormUrlEncoded
    fun orderdrugsdrugsLogDetail(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 订单收货地址与用户一致
     */
    @POST(ApiV3New.addressorderautoAddress)
    @FormUrlEncoded
    fun addressorderautoAddress(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 获取会诊费用
     */
    @POST(ApiV3New.pantientgetCost)
    @FormUrlEncoded
    fun pantientgetCost(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 服用处方笺详情
     */
    @POST(ApiV3New.prescriptiontempDetail)
    @FormUrlEncoded
    fun prescriptiontempDetail(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 保存患者病例
     */
    @POST(ApiV3New.reportsave)
    @FormUrlEncoded
    fun reportsave(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 检查版本信息
     */
    @POST(ApiV3New.apperrmessagecheckVersion)
    @FormUrlEncoded
    fun apperrmessagecheckVersion(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>
    /**
     * 保存错误信息并更新apk信息
     */
    @POST(ApiV3New.apperrmessagesave)
    @FormUrlEncoded
    fun apperrmessagesave(@FieldMap paramts: Map<String, String>): Observable<com.google.gson.JsonElement>

}
