/*
 * Holds the relative endpoint paths for the account, address, credits, order, sign-in and app
 * information requests as compile-time constants that MineInterface puts into its Retrofit
 * annotations. The paths have no leading slash, so Retrofit resolves them against the path of its
 * base URL rather than the host root.
 */
package com.bralanex.aywz.url.api.mine

class MineApi {

    /**
     * The constants sit in a companion object so they can be read as MineApi.name without an
     * instance, and each is a const val because Retrofit annotation arguments must be compile-time
     * constants.
     */
    companion object {
        //我、医生信息
        const val personalInfo = "api/user/personalInfo"
        //收货地址 -- 列表
        const val addressList = "api/address/addressList"
        //收货地址 --添加
        const val addressAdd = "api/address/add"
        //收货地址 --修改
        const val addressUpdate = "api/address/update"
        //收货地址 --删除
        const val addressDelete = "api/address/delete"
        //设置为默认
        const val setDefaultd = "api/address/setDefaultd"
        //我的积分 --列表
        const val myCredits = "api/doctor/myCredits"
        //我的积分--明细
        const val myCreditsDetails = "api/doctor/myCreditsDetails"
        //我的积分--累计&可用记录
        const val myHistoryCredits = "api/doctor/myHistoryCredits"
        //订单 --订单列表
        const val orderList = "api/order/orderList"
        //订单 --订单详情
        const val orderDetail = "api/order/orderDetail"
        //订单物流信息
        const val logistics = "api/order/logistics"
        //签到
        const val sign = "api/doctor/sign"
        //签到记录
        const val signList = "api/doctor/signList"
        //签到界面
        const val signPage = "api/doctor/signPage"
        //检查审核状态
        const val checkAudit = "api/doctor/checkAudit"
        //取消订单
        const val closeOrder = "api/order/closeOrder"
        //修改用户登录密码
        const val modifyPwd = "api/doctor/modifyPwd"
        //用户协议：
        const val agreeMent = "api/app/agreeMent"
        //关于我们
        const val aboutUs = "api/pc/aboutUs"
        //意见反馈
        const val suggest = "api/app/suggest"
        //检查版本更新
        const val checkAppUpdate = "api/app/checkAppUpdate"
        //退出登录
        const val loginOut = "api/user/loginOut"
        //支付开关
        const val payOnOff = "api/order/payOnOff"
        /**
         * Kept const like the others, so it can be used as an annotation argument.
         */
        const val addressSelflifting = "api/address/selflifting"
    }
}
