/*
 * Turns CommonInterface calls into requests: each method gets an Observable and passes it to the
 * listener's doPost with a fixed id from 101 to 108. Both QualificationCert overloads share id
 * 101, so the form-field variant and the multipart image variant report under one id. Every method
 * returns this for chaining. When listener is null, nothing is sent.
 */
package com.bralanex.aywz.url.tool

import com.bralanex.aywz.bean.User
import com.bralanex.aywz.url.ObjParams
import com.bralanex.aywz.url.bean.QualificationCert
import com.bralanex.aywz.url.inter.CommonInterface
import com.cn.ql.frame.net.HttpBodyUtils
import com.cn.ql.frame.utils.StringUtils
import com.cn.ql.quliao.url.listener.HttpRequestListener

import java.io.File

import okhttp3.RequestBody

/**
 * 类的介绍:公共的请求地址-工具类
 */

class CommonTool(inter: CommonInterface, listener: HttpRequestListener) {
    var inter: CommonInterface? = inter
    var listener: HttpRequestListener? = listener

    /**
     * Reads User.user_token rather than User.token; it yields an empty string when there is no
     * user instance.
     */
    private val token: String
        get() {
            val user = User.getInstance()
            return if (user != null)
                user.user_token
            else
                ""
        }

    /**
     * 资质认证
     */
    fun QualificationCert(qualificationCert: QualificationCert): CommonTool {
        // Object fields become form fields prefixed "user."; a null map means no request is sent.
        val map = ObjParams.getObjToMap("user.", qualificationCert)
        if (map != null) {
            val observable = inter?.QualificationCert(map)
            val listener = this.listener
            if (listener != null) {
                listener.doPost(101, observable ?: throw NullPointerException())
            }
        }
        return this
    }
    /**
     * 资质认证（带图片）
     */
    fun QualificationCert(specialty: String?, portrait: String?, pqc: String?, work_cert: String?): CommonTool {
        // map holds the text parts sent through @PartMap. mapFile only collects file bodies for
        // lookup below: its keys are never sent, because the part names come from the @Part
        // annotations in CommonInterface.
        val map = HashMap<String, RequestBody>()
        val mapFile = HashMap<String, RequestBody>()
        var body = HttpBodyUtils.getTextBody(specialty)
        map["user.specialty"] = body
        // The token travels as a multipart text part named mToken, in addition to any header.
        body = HttpBodyUtils.getTextBody(token)
        map["mToken"] = body
        var file: File
        var bean: RequestBody

        // A path is used only if it is non-empty and names an existing regular file. A blank path,
        // a missing file or a directory leaves that image out.
        if (!StringUtils.isEmpty(portrait)) {
            file = File(portrait)
            if (file.isFile) {
                bean = HttpBodyUtils.getFileBody(file)
                mapFile["user.portrait"] = bean
            }
        }

        if (!StringUtils.isEmpty(pqc)) {
            file = File(pqc)
            if (file.isFile) {
                bean = HttpBodyUtils.getFileBody(file)
                mapFile["user.pqc"] = bean
            }
        }

        if (!StringUtils.isEmpty(work_cert)) {
            file = File(work_cert)
            if (file.isFile) {
                bean = HttpBodyUtils.getFileBody(file)
                mapFile["user.work_cert"] = bean
            }
        }

        // An absent image makes its mapFile lookup null, and Retrofit skips a null @Part. For
        // example, with only pqc valid, the request carries the text parts plus just the pqc file.
        val observable = inter?.QualificationCert(map, mapFile["user.portrait"], mapFile["user.pqc"], mapFile["user.work_cert"])
        val listener = this.listener
        if (listener != null) {
            // With a listener present, a null inter makes observable null and throws
            // NullPointerException here; the other methods behave the same way.
            listener.doPost(101, observable ?: throw NullPointerException())
        }
        return this
    }

    /**
     * 文章详情
     */
    fun articleDetail(article_id: Int): CommonTool {
        // Ids 102 to 104 cover article detail, cancelling a favourite and adding a favourite, in
        // that order.
        val observable = inter?.articleDetail(article_id)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(102, observable ?: throw NullPointerException())
        }
        return this
    }

    /**
     * 取消收藏文章
     */
    fun concelCollect(article_id: Int): CommonTool {
        val observable = inter?.concelCollect(article_id)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(103, observable ?: throw NullPointerException())
        }
        return this
    }

    /**
     * 收藏文章
     */
    fun collectArticle(article_id: Int): CommonTool {
        val observable = inter?.collectArticle(article_id)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(104, observable ?: throw NullPointerException())
        }
        return this
    }

    /**
     * 快速回复列表
     */
    fun quickReplyList(): CommonTool {
        val observable = inter?.quickReplyList()
        val listener = this.listener
        if (listener != null) {
            listener.doPost(105, observable ?: throw NullPointerException())
        }
        return this
    }

    /**
     * 删除指定快速回复
     */
    fun delQuickReply(id: Int): CommonTool {
        // Removes one quick reply by its id under request id 106. batDelQuickReply below does the
        // same for several replies at once.
        val observable = inter?.delQuickReply(id)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(106, observable ?: throw NullPointerException())
        }
        return this
    }

    /**
     * 批量删除快速回复
     */
    fun batDelQuickReply(qr_ids: IntArray): CommonTool {
        // Retrofit repeats an array @Field once per element, so [3, 5] is sent as
        // qr_ids[]=3&qr_ids[]=5. An empty array sends no qr_ids[] field at all.
        val observable = inter?.batDelQuickReply(qr_ids)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(107, observable ?: throw NullPointerException())
        }
        return this
    }

    /**
     * 添加快速回复
     */
    fun addQuickReply(content: String): CommonTool {
        // content goes into a form-encoded field, so Retrofit URL-encodes it.
        val observable = inter?.addQuickReply(content)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(108, observable ?: throw NullPointerException())
        }
        return this
    }

    private fun CommonTool() {}
}
