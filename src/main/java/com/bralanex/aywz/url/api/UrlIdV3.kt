/*
 * Assigns an integer id to each server request, declared as const Int values in a companion object
 * so callers read them as UrlIdV3.name without creating an instance. Kotlin inlines const values
 * into the code that reads them, so a changed number takes effect only where that code is
 * recompiled. The section comments group ids by service, but the numbers do not follow those
 * sections: the account block alone uses values between 13001 and 13016, 15001, 15002, 42002 and
 * 44004. Each id is compared only as an exact Int, so nearby-looking values such as 30004 and
 * 300040 are unrelated.
 */
package com.bralanex.aywz.url.api

class UrlIdV3 {
    companion object {
        //account 账号服务 12
        const val accountloginByMobile = 13001;//密码登录
        /**
         * Although listed with the account ids, 44004 sits in the same 44xxx range as reportsave
         * and apperrmessagesave further down.
         */
        const val accountfreeze = 44004;//账号冻结状态判断
        const val accountloginByMobileCode = 13008;//快捷登录
        const val accountgetVerificationCode = 13007;//获取验证码
        const val accountchangePasswordByMobileVerificationCode = 13012;//短信验证码修改密码

        const val accountregister = 13006;//注册
        const val accountchangePassword = 13016;//修改密码

        /**
         * 42002 shares the 42xxx range with paypay, not with the 13xxx login ids above it.
         */
        const val accountlogOut = 42002;//退出（销毁token）

        const val accountnextStepVerificationCode = 13015;//判断验证码是否正确

        const val accountusergetAccountUserInfo = 15001; //获取用户信息
        const val accountuserupdateAccountInfo = 15002;//修改个人信息

        //key 12
//----------------------------key------------------------------
        const val metagetMetaByKey = 1003;//  通过Key获取元属性列表信息
        const val metagetMetaList = 1004;//查询元属性列表信息
        const val operatedatabasegenerateInvitationCodeByAccountId = 1002;//生成邀请码
        const val leaveMessagesave = 1005;//联系信息保存

//---------------------------advert 广告管理--------------------------------
        const val advertstart = 17001;//首页广告弹窗（只返回一个广告）
        const val advertlist = 17002;//广告列表


//---------------------------category 药材分类--------------------------------
        const val categoryfirstList = 36001;
        const val categorynextList = 36002;

        //---------------------------cart购物车 --------------------------------
        const val cartsaveOrUpdate = 30001;//添加购物车
        const val cartdelCart = 30002;//删除购物车
        const val cartcartNum = 30003;//购物车角标

        /**
         * 300040 differs from cartgoodsList's 30004 only by a trailing zero, so copying one for
         * the other silently targets a different request.
         */
        const val cartupdate = 300040;//修改数量
        const val cartgoodsList = 30004;//购物车商品列表


        //---------------------------prescription 处方管理--------------------------------
        const val prescriptionpage = 30005; //常用处方列表

        const val prescriptionuseList = 30006;  //常用处方列表
        const val prescriptiondel = 30007;  //删除常用处方
        const val prescriptiondetail = 30008;   //常用处方详情
        const val prescriptionadd = 30009;    //添加电子处方
        const val prescriptionupdate = 30010;     //修改
        const val prescriptionsave = 30011;     //保存
        const val prescriptiontempOrder = 30012;     //直接购买
        const val prescriptiondelPrescription = 30013;     //电子处方删除
        const val prescriptiontempDetail = 43020;     //直接购买detail
        //---------------------------datailmedicalrecord 电子病历--------------------------------
        const val datailmedicalrecordadd = 300042;  //添加电子病例
        const val datailmedicalrecorddetail = 300041;  //根据主键获取电子病例
        const val datailmedicalrecordupdate = 300043;  //根据主键修改电子病历，包路基问诊类型
        const val datailmedicalrecordpage = 300044;  //分页获取管理者医生管理下的患者电子病历

        //---------------------------group分组管理--------------------------------
        const val grouplist = 40003; //列表
        const val grouplabelList = 400030;
        const val groupsearchList = 40001;  //查询
        const val groupgroupList = 40002;  //查询用户分组
        const val groupsaveGroup = 43007;     //修改分组
        const val groupdelGroup = 43009;     //删除标签分组
        const val groupgroupSort = 43011;     //分组排序
        const val groupgroupDetail = 43010; //查询分组下的用户

        //---------------------------groupaddAccountList添加分组人员--------------------------------
        const val groupaddAccountList = 43008;     //添加分组人员
        const val groupaddLog = 43015;     //添加分组人员

        //--------------------------- 咨询记录 --------------------------------
        const val consultationcostgetStartTime = 380050;     //获取开始问诊时间
        const val consultationcostshutDown = 390051;     //停止问诊
        const val consultationcoststart = 390052;     //开始问诊
        const val consultationcoststateList = 43002;     //获取用户问诊状态


        //---------------------------pantient用户模块--------------------------------
        const val pantientdetail = 41002;     //查询
        const val pantientgetCost = 43019;     //获取基础单价
        const val pantientsetLabelRemark = 43012;     //设置备注
        const val pantientsetMoney = 41001;
        const val pantientsetGroup = 41003;
        const val pantientsetLabel = 41004;
        const val pantientsetCost = 43006;
        const val pantientupdate = 41005;


        //---------------------------labelabel标签管理--------------------------------
        const val labeladdLabel = 20002;     //添加标签
        const val labeldel = 20001;     // 删除标签
        const val labellabelList = 20004;  //查询
        const val labelupdate = 20003;     // 修改标签

        const val infokeywordlist = 43013;  //查询

        //---------------------------logisticscompany  物流公司管理--------------------------------
        const val logisticscompanylogisticsTrajectory = 60001;  //查询轨迹

        //---------------------------message 消息管理--------------------------------
        const val newsmessagegetNews = 43001;  //查询通知
        const val messagegroupSend = 34006;  //群发
        const val messagegroupHistory = 34007;  //聊天记录


        //---------------------------------orderdrugs 订单管理----------------------------------
        const val orderdrugscancel = 34001;//|订单信息取消|
        const val orderdrugsdetail = 34002;//|根据id查看订单详情|
        const val orderdrugslogistics = 34003;//根据订单id获取物流信息
        const val orderdrugsorderList = 34004;// |根据IDs查种类和总价
        const val orderdrugscreate = 34005;
        const val orderdrugsdata = 43005;// 收入统计当日卖出未结算已结算订单数量
        const val orderdrugsdayData = 43003;// 小时收入统计
        const val orderdrugsmonthData = 43004;// 本月收入概括
        const val orderdrugsdrugsLog = 43016;// 开药流水统计
        const val orderdrugsdrugsLogDetail = 43017;// 开药流水统计详情


        //--------------------------orderservice 售后服务管理--------------------------------
        const val orderservicedetail = 36006;//商品列表按订单状态查询二
        const val orderservicepush = 36007;  //商品详情

        //-----------------------sign------------------------------
        const val signsave = 29003;// 签到
        const val signlist = 29002;// 获取签到时间表
        const val signgetLastSign = 39001;// 获取最后一次签到
        const val signmonthSign = 29004;// 获取签到时间表

        const val reportsave = 44001;// 添加日志记录
//-----------------------collection------------------------------
        const val collectionaddDrugs = 39001;// 添加
        const val collectiondelDrugs = 39002;// 删除
//-----------------------app版本------------------------------
        const val appversiongetAppNewVersion = 5001;// 检查版本更新  android

//-----------------------apperrmessage 异常记录------------------------------
        const val apperrmessagesave = 44003;// 保存android日志
        const val apperrmessagecheckVersion = 44002;// 检查更新

//-----------------------docschedule 医生排班------------------------------
        const val docschesave = 39004;// 保存
        const val docschelist = 39003;// 列表

//-----------------------distribution 分销系统------------------------------
        const val distributioninvitingLog = 43014;// 邀请记录

//-----------------------pay 支付------------------------------
        const val paypay = 42001;

//-----------------------drugs 药品------------------------------
        const val drugscatPage = 35001;//种类大全
        const val drugscollectionPage = 35002;//收藏列表分页
        const val drugsstarPage = 35003;//常用列表分页
        const val drugssearchPage = 35004;
        const val drugsdetail = 35005;//药品详情

        //-----------------------addressorder 地址管理------------------------------
        const val addressorderpage = 38001;//地址列表
        const val addressorderchange = 38002;//地址列表修改默认地址
        const val addressorderdelete = 38004;//地址删除
        const val addressordersave = 38005;//新增地址
        const val addressorderupdate = 38003;//修改地址
        const val addressorderautoAddress = 43018;//地址自动解析

//-----------------------area 行政区域--------------------------------
        const val areagetByName = 19001;// 拉取详细数据
//-----------------------Creditsdetail 积分--------------------------------
        const val creditsdetail = 31001;//     app-credits/detail/{id}
        const val creditshistory = 31002;//    app-credits/history/1
        const val creditslist = 31003;// app-credits/list
        const val creditstotal = 31004;// app-credits/total/

    }
}
