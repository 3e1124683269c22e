/*
 * Collects the server endpoint paths as string constants in a companion object, so each is
 * referenced as ApiV3.name. ApiV3Interfacce passes them into Retrofit @POST annotations, which
 * accept only compile-time constants; that is why they are const val rather than plain val. Each
 * value is a relative path with no leading slash, so Retrofit appends it to the base URL's path
 * instead of replacing that path. All values start with api/ except newsmessagegetNews, which
 * starts with news/.
 */
package com.bralanex.aywz.url.api.v3

class ApiV3 {
    companion object {
        //退出登陆
        const val accountlogOut = "api/account/logOut"
        //登陆
        const val accountloginByMobile = "api/account/loginByMobile"
        //验证码登陆
        const val accountloginByMobileCode = "api/account/loginByMobileCode"
        //注册
        const val accountregister = "api/account/register"
        //获取验证码
        const val accountgetVerificationCode = "api/account/getVerificationCode"
        /**
         * Used by advertstart in ApiV3Interfacce, which sends it as a url-encoded form post, as it
         * does advertlist.
         */
        const val advertstart = "api/advert/start"
        //广告列表
        const val advertlist = "api/advert/list"
        //账号冻结状态判断
        const val accountfreeze = "api/account/freeze"
        //获取账户用户信息
        const val accountusergetAccountUserInfo = "api/account/user/getAccountUserInfo"
        //完善资料
        const val accountuserupdateAccountInfo = "api/account/user/updateAccountInfo"
        //验证手机号接口
        const val accountnextStepVerificationCode = "api/account/nextStepVerificationCode"
        //根据手机号修改密码接口
        const val accountchangePasswordByMobileVerificationCode = "api/account/changePasswordByMobileVerificationCode"
        //登陆密码修改接口
        const val accountchangePassword = "api/account/changePassword"
        //获取app最新版本
        const val appversiongetAppNewVersion = "api/app/version/getAppNewVersion"


        /*****首页*****/
        //首页文章
        const val articlepage = "api/article/page"
        //文章详情
        const val articledetail = "api/article/detail"
        //我的收藏，删除药品接口
        const val collectiondelDrugs = "api/collection/delDrugs"
        //我的收藏，添加药品接口
        const val collectionaddDrugs = "api/collection/addDrugs"
        //查询类型数据，一级药品分类
        const val categoryfirstList = "api/category/firstList"
        //查询下级药品分类
        const val categorynextList = "api/category/nextList"
        // 查询药品信息
        const val drugsdetail = "api/drugs/detail"
        //查询所有药品，我的收藏接口
        const val drugscollectionPage = "api/drugs/collectionPage"

        //查询二级药品分类
        const val drugscatPage = "api/drugs/catPage"
        //药品搜索
        const val drugssearchPage = "api/drugs/searchPage"
        /**
         * Used by drugsstarPage. No path here has a placeholder segment, so every input, paging
         * values included, travels in the form fields the caller supplies.
         */
        const val drugsstarPage = "api/drugs/starPage"
        //查询常用医嘱模板列表
        const val prescriptionuseList = "api/prescription/useList"
        //保存或更新处方和医嘱
        const val prescriptionsave = "api/prescription/save"
        //删除处方接口
        const val prescriptiondel = "api/prescription/del"
        //编辑处方接口
        const val prescriptionupdate = "api/prescription/update"
        //查询处方详情
        const val prescriptiondetail = "api/prescription/detail"
        //分页查询处方
        const val prescriptionpage = "api/prescription/page"
        //删除处方
        const val prescriptiondelPrescription = "api/prescription/delPrescription"
        //添加处方
        const val prescriptionadd = "api/prescription/add"
        //评价列表
        const val signlist = "api/sign/list"
        //增加修改评分
        const val signsave = "api/sign/save"
        //查询指定会话信息
        const val messagegroupHistory = "api/message/groupHistory"
        //获取消息
        const val newsmessagegetNews = "news/message/getNews"
        //搜索群组
        const val groupsearchList = "api/group/searchList"
        //获取最新一次评价信息
        const val signgetLastSign = "api/sign/getLastSign"
        //月签到记录
        const val signmonthSign = "api/sign/monthSign"
        //保存医生排班
        const val docschesave = "api/doc/sche/save"
        //查询医生排班
        const val docschelist = "api/doc/sche/list"

        //药品订单列表
        const val orderdrugsorderList = "api/order/drugs/orderList"

        /**
         * grouplist and groupgroupList below map to two distinct paths, api/group/list and
         * api/group/groupList. The interface methods have the same names, so pick by name, not by
         * the shared prefix.
         */
        const val grouplist = "api/group/list"

        const val groupgroupList = "api/group/groupList"
        /**
         * The interface comments number orderdrugscreate and prescriptiontempOrder as request 1
         * and request 2 of sending a prescription. They live under different prefixes: order
         * versus prescription.
         */
        const val orderdrugscreate = "api/order/drugs/create"
        const val prescriptiontempOrder = "api/prescription/tempOrder"
        const val orderdrugscancel = "api/order/drugs/cancel"
        const val orderdrugslogistics = "api/order/drugs/logistics"
        const val orderdrugsdetail = "api/order/drugs/detail"
        const val logisticscompanylogisticsTrajectory = "api/logistics/company/logisticsTrajectory"
        const val messagegroupSend = "api/message/groupSend"
        const val paypay = "api/pay/pay"

        //创建标签
        const val labeladdLabel = "api/label/addLabel"
        const val labeldel = "api/label/del"
        const val labelupdate = "api/label/update"
        const val labellabelList = "api/label/labelList"
        //查询所有分组
        const val grouplabelList = "api/group/labelList"
        const val quickreplyadd = "api/quick/reply/add"
        const val quickreplydels = "api/quick/reply/dels"
        const val quickreplypage = "api/quick/reply/page"
        const val addressorderchange = "api/address/order/change"
        /**
         * The four medical-record paths share the api/datail/medical/record prefix exactly as
         * written here. The interface posts add and update as multipart, and detail and page as
         * form fields.
         */
        const val datailmedicalrecordadd = "api/datail/medical/record/add"
        const val datailmedicalrecorddetail = "api/datail/medical/record/detail"
        const val datailmedicalrecordupdate = "api/datail/medical/record/update"
        const val datailmedicalrecordpage = "api/datail/medical/record/page"

        const val addressorderdelete = "api/address/order/delete"
        const val orderservicepush = "api/order/service/push"
        /**
         * pantientdetail, pantientupdate and the three pantientset paths share the api/pantient
         * prefix. A path differing by even one letter from the server route reaches a different
         * URL.
         */
        const val pantientdetail = "api/pantient/detail"
        const val addressorderpage = "api/address/order/page"
        const val addressordersave = "api/address/order/save"
        const val addressorderupdate = "api/address/order/update"
        const val metagetMetaList = "api/meta/getMetaList"
        const val metagetMetaByKey = "api/meta/getMetaByKey"
        const val pantientupdate = "api/pantient/update"

        const val areagetByName = "api/area/getByName"
        const val pantientsetLabel = "api/pantient/setLabel"
        /**
         * The constant name ends in setGroup, but the path ends in setGroups. The interface method
         * pantientsetGroup posts to the plural path.
         */
        const val pantientsetGroup = "api/pantient/setGroups"
        const val pantientsetMoney = "api/pantient/setMoney"
        const val consultationcostgetStartTime = "api/consultation/cost/getStartTime"
        const val consultationcoststart = "api/consultation/cost/start"
        const val consultationcostshutDown = "api/consultation/cost/shutDown"
        const val operatedatabasegenerateInvitationCodeByAccountId = "api/operate/database/generateInvitationCodeByAccountId"
        const val creditsdetail = "api/credits/detail"
        const val creditslist = "api/credits/list"
        const val creditstotal = "api/credits/total"
        const val creditshistory = "api/credits/history"
        const val orderservicedetail = "api/order/service/detail"
        const val cartdelCart = "api/cart/delCart"
        const val cartgoodsList = "api/cart/goodsList"
        const val cartcartNum = "api/cart/cartNum"
        const val cartsaveOrUpdate = "api/cart/saveOrUpdate"
        /**
         * This is the only path under api/leaveMessage. URL paths are case-sensitive, so the
         * capital M must be kept.
         */
        const val leaveMessagesave = "api/leaveMessage/save"
        const val cartupdate = "api/cart/update"
    }
}
