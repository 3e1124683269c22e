/*
 * Wraps MineInterface so a screen starts a request with one call: each method builds the
 * Observable from the interface and hands it to the listener's doPost with a numeric request code,
 * which lets the listener tell the responses apart. Each fixed code is distinct. Every method
 * returns this, so calls can be chained on one instance. Methods that send mToken read the token
 * from the User singleton at call time.
 */
package com.bralanex.aywz.url.api.mine

import com.bralanex.aywz.bean.User
import com.bralanex.aywz.url.Result
import com.cn.ql.quliao.url.listener.HttpRequestListener

class MineTool(inter: MineInterface, listener: HttpRequestListener) {
    /**
     * Both fields are nullable vars. If listener is null, the safe call skips doPost and
     * observable!! is never evaluated, so the request is dropped. If inter is null while listener
     * is set, !! throws NullPointerException.
     */
    var inter: MineInterface? = inter
    var listener: HttpRequestListener? = listener

    /**
     * Falls back to "" when User.getInstance() gives null, so the request can still be built
     * without a user.
     */
    private fun getToken(): String {
        val user = User.getInstance()
        return if (user != null) user.user_token else ""
    }

    fun personalInfo(): MineTool {
        val observable = inter?.personalInfo()
        // 401 is the code the listener receives for this response; each method below uses its own
        // code in the same way.
        listener?.doPost(401, observable!!)
        return this
    }

    fun addressList(type:Int): MineTool {
        val observable = inter?.addressList(type)
        listener?.doPost(402, observable!!)
        return this
    }

    fun addressAdd(
        rec_name: String,
        rec_mobile: String,
        region: String,
        detailed_address : String,
        type : Int
    ): MineTool {
        val observable = inter?.addressAdd(getToken(), rec_name, rec_mobile, region,detailed_address,type)
        listener?.doPost(403, observable!!)
        return this
    }

    fun addressUpdate(
        addressId: Int,
        rec_name: String,
        rec_mobile: String,
        region: String,
        detailed_address : String,
        type : Int
    ): MineTool {
        val observable = inter?.addressUpdate(getToken(), addressId,rec_name, rec_mobile, region, detailed_address,type)
        listener?.doPost(404, observable!!)
        return this
    }

    /**
     * The page size comes from the shared Result.pageSize, so callers pass only the page number.
     */
    fun myCredits(page: Int): MineTool {
        val observable = inter?.myCredits(pageNumber = page, pageSize = Result.pageSize)
        listener?.doPost(408, observable!!)
        return this
    }

    fun setDefaultd(id: Int): MineTool {
        val observable = inter?.setDefaultd(id)
        listener?.doPost(409, observable!!)
        return this
    }

    fun addressDelete(id: Int): MineTool {
        val observable = inter?.addressDelete(id)
        listener?.doPost(406, observable!!)
        return this
    }

    fun orderList(state: Int, pageNumber: Int): MineTool {
        // -1 means no state filter and is sent as an empty string; any other value is sent as its
        // text, so state 2 sends "2".
        val observable = inter?.orderList(if (state == -1) "" else state.toString(), pageNumber)
        listener?.doPost(520, observable!!)
        return this
    }

    fun orderDetail(order_id: String): MineTool {
        val observable = inter?.orderDetail(order_id)
        listener?.doPost(521, observable!!)
        return this
    }

    fun sign(): MineTool {
        val observable = inter?.sign()
        listener?.doPost(522, observable!!)
        return this
    }

    fun signList(): MineTool {
        val observable = inter?.signList()
        listener?.doPost(523, observable!!)
        return this
    }

    fun signPage(): MineTool {
        val observable = inter?.signPage()
        listener?.doPost(524, observable!!)
        return this
    }

    fun checkAudit(): MineTool {
        val observable = inter?.checkAudit()
        listener?.doPost(525, observable!!)
        return this
    }

    fun closeOrder(order_id: String): MineTool {
        val observable = inter?.closeOrder(order_id)
        listener?.doPost(526, observable!!)
        return this
    }

    fun myHistoryCredits(pageNumber: Int): MineTool {
        // Uses the same Result.pageSize as myCredits, so both credit lists page in the same steps.
        val observable = inter?.myHistoryCredits(pageNumber,Result.pageSize)
        listener?.doPost(529, observable!!)
        return this
    }

    fun myCreditsDetails(id:Int): MineTool {
        val observable = inter?.myCreditsDetails(id)
        listener?.doPost(530, observable!!)
        return this
    }

    fun modifyPwd(old_password: String, new_password: String): MineTool {
        // The current token is added ahead of the two passwords, in the order the interface fields
        // expect.
        val observable = inter?.modifyPwd(getToken(), old_password, new_password)
        listener?.doPost(601, observable!!)
        return this
    }

    //协议
    fun agreeMent(urlId:Int,type: Int): MineTool {
        val observable = inter?.agreeMent(type)
        listener?.doPost(urlId, observable!!)
        return this
    }
    /**
     * The one-argument form reports under code 602.
     */
    fun agreeMent(type: Int): MineTool = agreeMent(602,type)
    //关于我们
    fun aboutUs(): MineTool {
        val observable = inter?.aboutUs()
        listener?.doPost(603, observable!!)
        return this
    }
    //意见反馈
    fun suggest(content: String,contact:String): MineTool {
        val observable = inter?.suggest(content,contact)
        listener?.doPost(604, observable!!)
        return this
    }
    //检查版本更新
    fun checkAppUpdate(code: String?): MineTool {
        val observable = inter?.checkAppUpdate(code)
        listener?.doPost(605, observable!!)
        return this
    }
    //退出登录
    fun loginOut(): MineTool {
        val observable = inter?.loginOut()
        // Code 5 lies outside the 401 to 615 range that the other methods use.
        listener?.doPost(5, observable!!)
        return this
    }
    //物流信息
    fun logistics(id :Int): MineTool {
        val observable = inter?.logistics(id)
        // The order id goes out as the query parameter id.
        listener?.doPost(608, observable!!)
        return this
    }
    //支付开关
    fun payOnOff(): MineTool {
        val observable = inter?.payOnOff()
        listener?.doPost(615, observable!!)
        return this
    }
}
