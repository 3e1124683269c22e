/*
 * Wraps HomeInterface so a screen can start a home request in one call. Each method builds the
 * Observable, passes it to the listener's doPost with a fixed numeric code, and returns this so
 * calls can be chained. The code is the only value sent to doPost with the Observable. If inter is
 * null, the !! after inter?. throws instead of posting.
 */
package com.bralanex.aywz.url.api.home

import com.bralanex.aywz.bean.User
import com.bralanex.aywz.url.Result
import com.cn.ql.frame.utils.StringUtils
import com.cn.ql.quliao.url.listener.HttpRequestListener

class HomeTool(inter: HomeInterface, listener: HttpRequestListener) {
    var inter: HomeInterface? = inter
    var listener: HttpRequestListener? = listener

    private fun AccountTool() {

    }
    /**
     * Read again on every access. It returns an empty string when there is no user or the token is
     * empty, so groupSend and groupSendRecord still post, with mToken empty.
     */
    private val token:String
        get() {
            val instance = User.getInstance()
            if (instance!=null&&!StringUtils.isEmpty(instance.user_token)) {
                return instance.user_token
            }
            return ""
        }
    fun main():HomeTool{
        val obsevable = inter?.main()
        listener?.doPost(201, obsevable!!);
        return this
    }
    fun detailList(rec_name:String):HomeTool{
        // The type query is fixed at 0, so only rec_name varies.
        val obsevable = inter?.detailList(0, rec_name)
        listener?.doPost(202, obsevable!!);
        return this
    }
    fun listDetail(order_id:String):HomeTool{
        val obsevable = inter?.listDetail(order_id)
        listener?.doPost(203, obsevable!!);
        return this
    }
    fun article(type:Int,pageNumber:Int):HomeTool{
        // Codes 109 to 112 sit apart from the 201 to 203 used above. The page size always comes
        // from Result.pageSize.
        val obsevable = inter?.article(type,pageNumber,Result.pageSize)
        listener?.doPost(109, obsevable!!);
        return this
    }

    fun articleGglb(pageNumber:Int):HomeTool{
        val obsevable = inter?.articleGglb(pageNumber,Result.pageSize)
        listener?.doPost(110, obsevable!!);
        return this
    }
    fun groupSend(label_id:String,content:String):HomeTool{
        val obsevable = inter?.groupSend(token,label_id,content)
        listener?.doPost(111, obsevable!!);
        return this
    }
    fun groupSendRecord():HomeTool{
        val obsevable = inter?.groupSendRecord(token)
        listener?.doPost(112, obsevable!!);
        return this
    }
}
