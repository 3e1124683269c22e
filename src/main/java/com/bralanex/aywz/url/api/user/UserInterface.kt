/*
 * Declares the Retrofit service behind UserTool. Each method maps one UserApi path to an HTTP call
 * and returns an RxJava Observable of the raw Gson JsonElement, so parsing is left to the
 * subscriber. GET methods put their arguments in the query string. The `@FormUrlEncoded` POSTs
 * send theirs as form fields. The two `@Multipart` methods take a part map that the caller has
 * already built, so the field names and file parts are chosen entirely in UserTool.
 */
package com.bralanex.aywz.url.api.user

import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Only some methods carry the token themselves. `groupList`, `labelList` and `consulation` send it
 * as the `mToken` query parameter. `serviceChargeAdd`, `chatStartDate`, `patientInfo` and
 * `patientInfoUpdate` send it as an `mToken` form field. The rest send no token here. Retrofit
 * leaves out null query and field values, so a null `key` or `start_time` is simply absent. Array
 * fields repeat once per element: `label_id` [3,7] is sent as `label_id[]=3&label_id[]=7`, and
 * `sche` works the same way.
 */
interface UserInterface {
    /**
     * 分组列表
     */
    @GET(UserApi.groupList)
    fun groupList(@Query("mToken") token:String, @Query("key")key:String? ): Observable<JsonElement>

    /**
     * 标签列表
     */
    @GET(UserApi.labelList)
    fun labelList(@Query("mToken") token:String ): Observable<JsonElement>

    /**
     * 添加分组
     */
    @GET(UserApi.groupL)
    fun groupL(): Observable<JsonElement>

    /**
     * 添加标签
     */
    @GET(UserApi.labelL)
    fun labelL(): Observable<JsonElement>

    /**
     * 移除患者分组
     */
    @FormUrlEncoded
    @POST(UserApi.removePatient)
    fun removePatient(@Field("patient_id") patient_id:Int,@Field("target_groupId") target_groupId:Int): Observable<JsonElement>

    /**
     * 添加标签
     */
    @FormUrlEncoded
    @POST(UserApi.addLable)
    fun addLable(@Field("label_name") label_name:String): Observable<JsonElement>

    /**
     * 删除标签
     */
    @GET(UserApi.deleteLabel)
    fun deleteLabel(@Query("label_id")label_id:Int): Observable<JsonElement>

    /**
     * 设置患者标签
     */
    @FormUrlEncoded
    @POST(UserApi.addUserLabel)
    fun addUserLabel(@Field("patient_id") patient_id:Int, @Field("label_id[]") label_id:IntArray): Observable<JsonElement>

    /**
     * 查看患者基本档案
     */
    @GET(UserApi.viewPatientBaseRecord)
    fun viewPatientBaseRecord(@Query("patient_id")patient_id:Int): Observable<JsonElement>

    /**
     * 档案列表
     */
    @GET(UserApi.patientRecordList)
    fun patientRecordList(@Query("patient_id") patient_id:Int): Observable<JsonElement>

    /**
     * 查看档案详情
     */
    @GET(UserApi.patientRecordDetails)
    fun patientRecordDetails(@Query("record_id") record_id:Int): Observable<JsonElement>

    /**
     * 用户修改患者档案
     */
    @Multipart
    @POST(UserApi.updatePatientRecordDetails)
    fun updatePatientRecordDetails(@PartMap params: HashMap<String, RequestBody>): Observable<JsonElement>

    /**
     * 添加患者档案
     */
    @Multipart
    @POST(UserApi.addDetailRecord)
    fun addDetailRecord(@PartMap params: HashMap<String, RequestBody>): Observable<JsonElement>

    /**
     * 计时器显示
     */
    @GET(UserApi.consulation)
    fun consulation(@Query("mToken") token:String,@Query("patient_id") record_id:Int): Observable<JsonElement>

    /**
     * 修改咨询中
     */
    @FormUrlEncoded
    @POST(UserApi.updateConsulation)
    fun updateConsulation(@Field("patient_id") id:Int,@Field("money") money:String): Observable<JsonElement>

    /**
     * 获取医号 用户id
     */
    @GET(UserApi.consulteFee)
    fun consulteFee(@Query("doc_id") doc_id:Int): Observable<JsonElement>

    /**
     * 获取付费服务 咨询说明
     */
    @GET(UserApi.consultationIntroduce)
    fun consultationIntroduce(): Observable<JsonElement>

    /**
     * 显示排班时间
     */
    @GET(UserApi.showDocSchedule)
    fun showDocSchedule(): Observable<JsonElement>

    /**
     * 设置排班时间
     */
    @FormUrlEncoded
    @POST(UserApi.setInquirySetting)
    fun setInquirySetting(@Field("sche[]") sche:Array<String>): Observable<JsonElement>

    /**
     * 付费服务 重新定价
     */
    @FormUrlEncoded
    @POST(UserApi.serviceChargeAdd)
    fun serviceChargeAdd(@Field("mToken") token:String,@Field("patient_id") patient_id:String,@Field("service_name") service_name:String,
                         @Field("service_price") service_price:String,@Field("service_details") service_details:String): Observable<JsonElement>

    /**
     * 图文咨询开始时间
     */
    @FormUrlEncoded
    @POST(UserApi.chatStartDate)
    fun chatStartDate(@Field("mToken") token:String,@Field("patient_id") patient_id:String,@Field("start_time") start_time:String?): Observable<JsonElement>

    /**
     * 显示患者信息
     */
    @FormUrlEncoded
    @POST(UserApi.patientInfo)
    fun patientInfo(@Field("mToken") token:String,@Field("patient_id") patient_id:Int): Observable<JsonElement>

    /**
     * 患者信息修改(性别)
     */
    @FormUrlEncoded
    @POST(UserApi.patientInfoUpdate)
    fun patientInfoUpdate(@Field("mToken") token:String,@Field("patient_id") patient_id:Int,@FieldMap params:Map<String,String>): Observable<JsonElement>
}
