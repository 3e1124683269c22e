/*
 * Holds the relative endpoint paths of one server API group as compile-time string constants, so
 * the same text can feed Retrofit's @POST annotations in ApiV3NewInterfacce. No path has a leading
 * slash, so Retrofit appends each one to the path of the base URL set on the Retrofit instance
 * instead of replacing that path.
 */
package com.bralanex.aywz.url.api.v3new

/**
 * The class declares no fields or methods of its own; every member lives in the companion object
 * and is reached as ApiV3New.name without an instance.
 */
class ApiV3New {
    companion object {
        /**
         * 获取最新的新闻
         */
        const val newsmessagegetNews = "api/news/message/getNews"//newsmessagegetNews
        /**
         * 复查单费用状态列表
         */
        const val consultationcoststateList = "api/consultation/cost/stateList"//consultationcoststateList
        /**
         * 开处方数据统计
         */
        const val orderdrugsdayData = "api/data/dayData"//orderdrugsdayData
        /**
         * 开病例数据统计
         */
        const val orderdrugsmonthData = "api/data/monthData"//orderdrugsmonthData
        /**
         * 总数据统计
         */
        const val orderdrugsdata = "api/data/data"//orderdrugsdata
        /**
         * 设置会诊费
         */
        const val pantientsetCost = "api/pantient/setCost"//pantientsetCost
        /**
         * 设置设置聊天室几个定制标签的名称
         */
        const val groupsaveGroup = "api/group/saveGroup"//groupsaveGroup
        /**
         * 添加医助为联系人
         */
        const val groupaddAccountList = "api/group/addAccountList"//groupaddAccountList
        /**
         * 删除分组
         */
        const val groupdelGroup = "api/group/delGroup"//groupdelGroup
        /**
         * 分组的详情
         */
        const val groupgroupDetail = "api/group/groupDetail"//groupgroupDetail
        /**
         * 分组排序
         */
        const val groupgroupSort = "api/group/groupSort"//groupgroupSort
        /**
         * 设置患者标签备注
         */
        const val pantientsetLabelRemark = "api/pantient/setLabelRemark"//pantientsetLabelRemark
        /**
         * 获取病种列表
         */
        const val infokeywordlist = "api/info/keyword/list"//infokeywordlist
        /**
         * 邀请的分组信息
         */
        const val distributioninvitingLog = "api/distribution/invitingLog"//distributioninvitingLog
        /**
         * 分组邀请的申请记录
         */
        const val groupaddLog = "api/group/addLog"//groupaddLog
        /**
         * 开方
         */
        const val orderdrugsdrugsLog = "api/order/drugs/drugsLog"//orderdrugsdrugsLog
        /**
         * 开方详情
         */
        const val orderdrugsdrugsLogDetail = "api/order/drugs/drugsLogDetail"//orderdrugsdrugsLogDetail
        /**
         * 订单收货地址与用户一致
         */
        const val addressorderautoAddress = "api/address/order/autoAddress"//addressorderautoAddress
        /**
         * 获取会诊费用
         */
        const val pantientgetCost = "api/pantient/getCost"//pantientgetCost
        /**
         * 服用处方笺详情
         */
        const val prescriptiontempDetail = "api/prescription/tempDetail"//prescriptiontempDetail
        /**
         * 保存患者病例
         */
        const val reportsave = "api/report/save"//reportsave
        /**
         * 检查版本信息
         */
        const val apperrmessagecheckVersion = "api/app/err/message/checkVersion"//apperrmessagecheckVersion
        /**
         * 保存错误信息并更新apk信息
         */
        const val apperrmessagesave = "api/app/err/message/save"//apperrmessagesave
    }
}
