/*
 * Wraps an ApiV3NewInterfacce implementation so that each endpoint call builds its Observable and
 * at once hands it to an HttpRequestListener through doPost, tagged with a fixed integer code. The
 * caller supplies the form parameters, and the tool adds nothing to them. Each method returns the
 * same tool, so requests can be chained: tool.pantientgetCost(a).groupgroupDetail(b) posts with
 * code 43019 and then 43010. Both collaborators are set at construction and read again on every
 * call.
 */
package com.bralanex.aywz.url.api.v3new

import com.bralanex.aywz.bean.User
import com.cn.ql.frame.utils.StringUtils
import com.cn.ql.quliao.url.listener.HttpRequestListener

class ApiV3NewTool {
    /**
     * Public and mutable. If it is set to null after construction, endpoint methods build no
     * Observable, and they throw NullPointerException whenever a listener is present.
     */
    var inter: ApiV3NewInterfacce? = null
    /**
     * Public and mutable. When it is null, endpoint methods still ask inter for an Observable but
     * pass it nowhere, so nothing is posted, no error is raised, and this is returned.
     */
    var listener: HttpRequestListener? = null

    /**
     * Reads the token from the User singleton. It yields "" when there is no current user or when
     * StringUtils.isEmpty reports the stored token empty; otherwise it yields the stored token.
     */
    private fun getToken(): String {
        val user = User.getInstance()
        if (user != null) {
            return if (StringUtils.isEmpty(user!!.user_token)) {
                ""
            } else
                user!!.user_token
        }
        // Reached only when User.getInstance() gave no user.
        return ""
    }

    /**
     * Both parameters have non-null types, so right after construction every endpoint method can
     * build and hand off its request.
     */
    constructor(inter: ApiV3NewInterfacce, listener: HttpRequestListener) {
        this.inter = inter
        this.listener = listener
    }

    /**
     * 获取最新的新闻
     */
    fun newsmessagegetNews(params: Map<String, String> ): ApiV3NewTool {
        // Creating the Observable sends nothing by itself; the request starts only when something
        // subscribes to it.
        val observable = if (inter != null) inter!!.newsmessagegetNews( params) else null
        // With no listener, the Observable created above is dropped, so no request goes out and no
        // error is raised.
        if (listener != null) {
            // Throws only when a listener exists but inter is null, which is the one case where a
            // post was expected and cannot be made.
            if (observable == null) throw NullPointerException()
            // 43001 tags this endpoint. The first twenty methods use consecutive codes from 43001
            // to 43020, in declaration order.
            listener!!.doPost( 43001, observable)
        }
        return this
    }
    /**
     * 复查单费用状态列表
     */
    fun consultationcoststateList(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.consultationcoststateList( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            // 43002 follows on from the previous method's 43001. A new endpoint added to this
            // series needs a code not already taken, or its result would carry the same tag as
            // another endpoint's.
            listener!!.doPost( 43002, observable)
        }
        return this
    }
    /**
     * 开处方数据统计
     */
    fun orderdrugsdayData(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.orderdrugsdayData( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43003, observable)
        }
        return this
    }
    /**
     * 开病例数据统计
     */
    fun orderdrugsmonthData(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.orderdrugsmonthData( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43004, observable)
        }
        return this
    }
    /**
     * 总数据统计
     */
    fun orderdrugsdata(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.orderdrugsdata( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43005, observable)
        }
        return this
    }
    /**
     * 设置会诊费
     */
    fun pantientsetCost(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.pantientsetCost( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43006, observable)
        }
        return this
    }
    /**
     * 设置设置聊天室几个定制标签的名称
     */
    fun groupsaveGroup(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.groupsaveGroup( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43007, observable)
        }
        return this
    }
    /**
     * 添加医助为联系人
     */
    fun groupaddAccountList(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.groupaddAccountList( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43008, observable)
        }
        return this
    }
    /**
     * 删除分组
     */
    fun groupdelGroup(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.groupdelGroup( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43009, observable)
        }
        return this
    }
    /**
     * 分组的详情
     */
    fun groupgroupDetail(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.groupgroupDetail( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            // 43010 here, matching the tenth method in the series.
            listener!!.doPost( 43010, observable)
        }
        return this
    }
    /**
     * 分组排序
     */
    fun groupgroupSort(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.groupgroupSort( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43011, observable)
        }
        return this
    }
    /**
     * 设置患者标签备注
     */
    fun pantientsetLabelRemark(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.pantientsetLabelRemark( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43012, observable)
        }
        return this
    }
    /**
     * 获取病种列表
     */
    fun infokeywordlist(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.infokeywordlist( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43013, observable)
        }
        return this
    }
    /**
     * 邀请的分组信息
     */
    fun distributioninvitingLog(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.distributioninvitingLog( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43014, observable)
        }
        return this
    }
    /**
     * 分组邀请的申请记录
     */
    fun groupaddLog(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.groupaddLog( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43015, observable)
        }
        return this
    }
    /**
     * 开方
     */
    fun orderdrugsdrugsLog(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.orderdrugsdrugsLog( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43016, observable)
        }
        return this
    }
    /**
     * 开方详情
     */
    fun orderdrugsdrugsLogDetail(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.orderdrugsdrugsLogDetail( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43017, observable)
        }
        return this
    }
    /**
     * 订单收货地址与用户一致
     */
    fun addressorderautoAddress(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.addressorderautoAddress( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43018, observable)
        }
        return this
    }
    /**
     * 获取会诊费用
     */
    fun pantientgetCost(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.pantientgetCost( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 43019, observable)
        }
        return this
    }
    /**
     * 服用处方笺详情
     */
    fun prescriptiontempDetail(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.prescriptiontempDetail( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            // 43020 is the last code of the 43xxx block.
            listener!!.doPost( 43020, observable)
        }
        return this
    }
    /**
     * 保存患者病例
     */
    fun reportsave(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.reportsave( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            // Codes restart at 44001 for the last three endpoints, so the shown codes form two
            // blocks, 43001–43020 and 44001–44003, with no value repeated.
            listener!!.doPost( 44001, observable)
        }
        return this
    }
    /**
     * 检查版本信息
     */
    fun apperrmessagecheckVersion(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.apperrmessagecheckVersion( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            listener!!.doPost( 44002, observable)
        }
        return this
    }
    /**
     * 保存错误信息并更新apk信息
     */
    fun apperrmessagesave(params: Map<String, String> ): ApiV3NewTool {
        val observable = if (inter != null) inter!!.apperrmessagesave( params) else null
        if (listener != null) {
            if (observable == null) throw NullPointerException()
            // 44003 is the highest code used by this tool.
            listener!!.doPost( 44003, observable)
        }
        return this
    }

    /**
     * In Kotlin this is an ordinary private method with an empty body, not a constructor, so
     * calling it has no effect on how the class is built.
     */
    private fun ApiV3Tool() {}


}
