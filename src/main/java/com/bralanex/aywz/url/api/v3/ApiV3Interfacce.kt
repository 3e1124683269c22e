/*
 * Declares the Retrofit service for these endpoints, and Retrofit builds its implementation at
 * runtime. Calling a method returns an RxJava 2 Observable that sends one POST to the matching
 * ApiV3 path when subscribed and emits the body parsed as a Gson JsonElement. Every method takes a
 * single map: most send it as url-encoded form fields, while three send it as multipart parts
 * built from RequestBody values. The interface adds no headers, no typed models and no ordering
 * between calls, so decoding the JsonElement and chaining dependent requests are left to the
 * caller. Returning Observable and JsonElement needs an RxJava 2 call adapter and a Gson converter
 * on the Retrofit instance.
 */
package com.bralanex.aywz.url.api.v3

import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * Each method's URL comes from an ApiV3 constant, so the URL changes whenever that constant
 * changes, with no edit here. The parameter name paramts means nothing to Retrofit; only the
 * annotation on the parameter matters.
 */
interface ApiV3Interfacce {
    //退出登陆
    @FormUrlEncoded
    @POST(ApiV3.accountlogOut)
    fun accountlogOut(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //登陆
    @FormUrlEncoded
    @POST(ApiV3.accountloginByMobile)
    fun accountloginByMobile(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //验证码登陆
    @FormUrlEncoded
    @POST(ApiV3.accountloginByMobileCode)
    fun accountloginByMobileCode(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //注册
    @FormUrlEncoded
    @POST(ApiV3.accountregister)
    fun accountregister(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //获取验证码
    @FormUrlEncoded
    @POST(ApiV3.accountgetVerificationCode)
    fun accountgetVerificationCode(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(ApiV3.advertstart)
    fun advertstart(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * Like most methods here, advertlist takes only the map as input. The field names the server
     * expects are therefore fixed by the caller, not by this signature.
     */
    @FormUrlEncoded
    @POST(ApiV3.advertlist)
    fun advertlist(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * accountfreeze returns the raw JsonElement, and nothing here checks a status field. A body
     * reporting a frozen account still arrives through onNext; only transport failures or non-2xx
     * HTTP codes reach onError as exceptions.
     */
    @FormUrlEncoded
    @POST(ApiV3.accountfreeze)
    fun accountfreeze(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //获取账户用户信息
    @FormUrlEncoded
    @POST(ApiV3.accountusergetAccountUserInfo)
    fun accountusergetAccountUserInfo(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //完善资料
    @Multipart
    @POST(ApiV3.accountuserupdateAccountInfo)
    fun accountuserupdateAccountInfo(@PartMap paramts: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    //验证手机号接口
    @FormUrlEncoded
    @POST(ApiV3.accountnextStepVerificationCode)
    fun accountnextStepVerificationCode(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //根据手机号修改密码接口
    @FormUrlEncoded
    @POST(ApiV3.accountchangePasswordByMobileVerificationCode)
    fun accountchangePasswordByMobileVerificationCode(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //登陆密码修改接口
    @FormUrlEncoded
    @POST(ApiV3.accountchangePassword)
    fun accountchangePassword(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //获取app最新版本
    @FormUrlEncoded
    @POST(ApiV3.appversiongetAppNewVersion)
    fun appversiongetAppNewVersion(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /*****首页*****/
    @FormUrlEncoded
    //首页文章
    @POST(ApiV3.articlepage)
    fun articlepage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //文章详情
    @FormUrlEncoded
    @POST(ApiV3.articledetail)
    fun articledetail(@FieldMap paramts: Map<String, String>): Observable<JsonElement>



    /*****处方、医嘱*****/
    @FormUrlEncoded
    //我的收藏，删除药品接口
    @POST(ApiV3.collectiondelDrugs)
    fun collectiondelDrugs(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //我的收藏，添加药品接口
    @POST(ApiV3.collectionaddDrugs)
    fun collectionaddDrugs(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询类型数据，一级药品分类
    @POST(ApiV3.categoryfirstList)
    fun categoryfirstList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询下级药品分类
    @POST(ApiV3.categorynextList)
    fun categorynextList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    // 查询药品信息
    @POST(ApiV3.drugsdetail)
    fun drugsdetail(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询所有药品，我的收藏接口
    @POST(ApiV3.drugscollectionPage)
    fun drugscollectionPage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询二级药品分类
    @POST(ApiV3.drugscatPage)
    fun drugscatPage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //药品搜索
    @POST(ApiV3.drugssearchPage)
    fun drugssearchPage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * drugsstarPage, like every method here, is cold: building the Observable sends nothing, and
     * each subscribe starts a separate HTTP call. Subscribing twice therefore posts twice.
     */
    @FormUrlEncoded
    @POST(ApiV3.drugsstarPage)
    fun drugsstarPage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询常用医嘱模板列表
    @POST(ApiV3.prescriptionuseList)
    fun prescriptionuseList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * Retrying this Observable, for example with retry(1) after a timeout, subscribes again and
     * sends a second identical POST. A save that reached the server before the failure may
     * therefore run twice.
     */
    @FormUrlEncoded
    //保存或更新处方和医嘱
    @POST(ApiV3.prescriptionsave)
    fun prescriptionsave(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //删除处方接口
    @POST(ApiV3.prescriptiondel)
    fun prescriptiondel(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //编辑处方接口
    @POST(ApiV3.prescriptionupdate)
    fun prescriptionupdate(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询处方详情
    @POST(ApiV3.prescriptiondetail)
    fun prescriptiondetail(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //分页查询处方
    @POST(ApiV3.prescriptionpage)
    fun prescriptionpage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * prescriptiondelPrescription and prescriptiondel above post to different paths,
     * api/prescription/delPrescription and api/prescription/del. Choosing a method chooses its
     * path.
     */
    @FormUrlEncoded
    //删除处方
    @POST(ApiV3.prescriptiondelPrescription)
    fun prescriptiondelPrescription(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //添加处方
    @POST(ApiV3.prescriptionadd)
    fun prescriptionadd(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //评价列表
    @POST(ApiV3.signlist)
    fun signlist(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //增加修改评分
    @POST(ApiV3.signsave)
    fun signsave(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询指定会话信息
    @POST(ApiV3.messagegroupHistory)
    fun messagegroupHistory(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //获取消息
    @POST(ApiV3.newsmessagegetNews)
    fun newsmessagegetNews(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //搜索群组
    @POST(ApiV3.groupsearchList)
    fun groupsearchList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //获取最新一次评价信息
    @POST(ApiV3.signgetLastSign)
    fun signgetLastSign(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(ApiV3.signmonthSign)
    fun signmonthSign(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //保存医生排班
    @POST(ApiV3.docschesave)
    fun docschesave(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询医生排班
    @POST(ApiV3.docschelist)
    fun docschelist(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //药品订单列表
    @POST(ApiV3.orderdrugsorderList)
    fun orderdrugsorderList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(ApiV3.grouplist)
    fun grouplist(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查询全部群组
    @POST(ApiV3.groupgroupList)
    fun groupgroupList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    //发送处方 请求1
    @FormUrlEncoded
    @POST(ApiV3.orderdrugscreate)
    fun orderdrugscreate(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * This call is commented as request 2 after orderdrugscreate, but nothing in the interface
     * links the two. A caller that needs that order must subscribe to this one only after the
     * first emits, for example inside flatMap, and pass on any value it needs from the first
     * response.
     */
    @FormUrlEncoded
    //处方发送  请求2
    @POST(ApiV3.prescriptiontempOrder)
    fun prescriptiontempOrder(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //处方取消  订单取消
    @POST(ApiV3.orderdrugscancel)
    fun orderdrugscancel(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查看物流  物流反馈,物流接口
    @POST(ApiV3.orderdrugslogistics)
    fun orderdrugslogistics(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * orderdrugsdetail and the trajectory call below are both commented as logistics lookups. They
     * post to different prefixes: api/order/drugs and api/logistics/company.
     */
    @FormUrlEncoded
    //查看物流   通过订单号订单编号
    @POST(ApiV3.orderdrugsdetail)
    fun orderdrugsdetail(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //查看物流   获取网页详细信息
    @POST(ApiV3.logisticscompanylogisticsTrajectory)
    fun logisticscompanylogisticsTrajectory(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //发送消息
    @POST(ApiV3.messagegroupSend)
    fun messagegroupSend(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //发送支付购买
    @POST(ApiV3.paypay)
    fun paypay(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //创建标签
    @POST(ApiV3.labeladdLabel)
    fun labeladdLabel(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //删除
    @POST(ApiV3.labeldel)
    fun labeldel(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //更新标签
    @POST(ApiV3.labelupdate)
    fun labelupdate(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //查询所有标签
    @POST(ApiV3.labellabelList)
    fun labellabelList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //查询所有分组
    @POST(ApiV3.grouplabelList)
    fun grouplabelList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //创建回复
    @POST(ApiV3.quickreplyadd)
    fun quickreplyadd(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //删除
    @POST(ApiV3.quickreplydels)
    fun quickreplydels(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //分页查询
    @POST(ApiV3.quickreplypage)
    fun quickreplypage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //更改订单地址
    @POST(ApiV3.addressorderchange)
    fun addressorderchange(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @Multipart
    //上传病历
    @POST(ApiV3.datailmedicalrecordadd)
    fun datailmedicalrecordadd(@PartMap paramts: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>
    @FormUrlEncoded
    //查看历史病历
    @POST(ApiV3.datailmedicalrecorddetail)
    fun datailmedicalrecorddetail(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * This method and datailmedicalrecorddetail above share the same comment but post to different
     * paths, datail/medical/record/page and datail/medical/record/detail.
     */
    @FormUrlEncoded
    //查看历史病历
    @POST(ApiV3.datailmedicalrecordpage)
    fun datailmedicalrecordpage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    /**
     * Takes the same Map<String, RequestBody> shape as the add call above; only the ApiV3 path
     * differs.
     */
    @Multipart
    //更新病历
    @POST(ApiV3.datailmedicalrecordupdate)
    fun datailmedicalrecordupdate(@PartMap paramts: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    @FormUrlEncoded
    //删除患者地址
    @POST(ApiV3.addressorderdelete)
    fun addressorderdelete(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //未签收，但送达，催单接口
    @POST(ApiV3.orderservicepush)
    fun orderservicepush(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //查看病患详情
    @POST(ApiV3.pantientdetail)
    fun pantientdetail(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //获取病患地址
    @POST(ApiV3.addressorderpage)
    fun addressorderpage(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //保存病患地址
    @POST(ApiV3.addressordersave)
    fun addressordersave(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //修改病患地址
    @POST(ApiV3.addressorderupdate)
    fun addressorderupdate(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //获取元数据列表
    @POST(ApiV3.metagetMetaList)
    fun metagetMetaList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //按key获取元数据
    @POST(ApiV3.metagetMetaByKey)
    fun metagetMetaByKey(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //完善患者信息
    @POST(ApiV3.pantientupdate)
    fun pantientupdate(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //按名称查询地区
    @POST(ApiV3.areagetByName)
    fun areagetByName(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //设置患者标签
    @POST(ApiV3.pantientsetLabel)
    fun pantientsetLabel(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //设置分组
    @POST(ApiV3.pantientsetGroup)
    fun pantientsetGroup(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    /**
     * Form map values are strings, so an amount is sent as text; for example, 12.5 goes as "12.5".
     * Formatting and decimal places are up to the caller.
     */
    @FormUrlEncoded
    //设置价格
    @POST(ApiV3.pantientsetMoney)
    fun pantientsetMoney(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    /**
     * The three consultation cost calls that start here are independent requests. Any
     * start-before-shutDown sequence is left to the caller.
     */
    @FormUrlEncoded
    //获取主动问诊的计费开始时间信息
    @POST(ApiV3.consultationcostgetStartTime)
    fun consultationcostgetStartTime(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //获取主动问诊的计费信息
    @POST(ApiV3.consultationcoststart)
    fun consultationcoststart(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //获取主动的计费停止
    @POST(ApiV3.consultationcostshutDown)
    fun consultationcostshutDown(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //获取邀请码
    @POST(ApiV3.operatedatabasegenerateInvitationCodeByAccountId)
    fun operatedatabasegenerateInvitationCodeByAccountId(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //积分详情
    @POST(ApiV3.creditsdetail)
    fun creditsdetail(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //积分列表
    @POST(ApiV3.creditslist)
    fun creditslist(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    /**
     * The credits calls each return an untyped JsonElement, so the caller reads the response field
     * names. If the server renames a field, the change shows up only when the caller parses it.
     */
    @FormUrlEncoded
    //总积分
    @POST(ApiV3.creditstotal)
    fun creditstotal(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //积分流水
    @POST(ApiV3.creditshistory)
    fun creditshistory(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //服务订单详情
    @POST(ApiV3.orderservicedetail)
    fun orderservicedetail(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //删除
    @POST(ApiV3.cartdelCart)
    fun cartdelCart(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //展示
    @POST(ApiV3.cartgoodsList)
    fun cartgoodsList(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    /**
     * cartcartNum and cartgoodsList are separate requests. A count from one can differ from the
     * list fetched by the other if the cart changes between the two calls.
     */
    @FormUrlEncoded
    //药品数量
    @POST(ApiV3.cartcartNum)
    fun cartcartNum(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    /**
     * cartsaveOrUpdate and cartupdate at the end post to different paths, api/cart/saveOrUpdate
     * and api/cart/update.
     */
    @FormUrlEncoded
    //参加购物车
    @POST(ApiV3.cartsaveOrUpdate)
    fun cartsaveOrUpdate(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    //保存留言
    @POST(ApiV3.leaveMessagesave)
    fun leaveMessagesave(@FieldMap paramts: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    //更新购物车
    @POST(ApiV3.cartupdate)
    fun cartupdate(@FieldMap paramts: Map<String, String>): Observable<JsonElement>
}
