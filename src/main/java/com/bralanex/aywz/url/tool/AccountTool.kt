/*
 * Turns account calls into requests: each method gets an Observable from AccountInterface and
 * passes it to the listener's doPost with a fixed id (1 login, 2 getCode, 3 register, 4 findPwd, 6
 * token, 606 QualificationCertNoImg). Every method returns this, so calls can be chained. When
 * listener is null, the Observable is built but nothing is sent.
 */
package com.bralanex.aywz.url.tool

import com.bralanex.aywz.url.ObjParams
import com.bralanex.aywz.url.bean.QualificationNoImage
import com.bralanex.aywz.url.inter.AccountInterface
import com.cn.ql.frame.tool.SystemTool
import com.cn.ql.quliao.url.listener.HttpRequestListener

class AccountTool(accountInter: AccountInterface, listener: HttpRequestListener) {
    var inter: AccountInterface? = accountInter
    var listener: HttpRequestListener? = listener

    fun login(mobile: String, password: String, code: String, type: Int): AccountTool {
        // The device model from SystemTool is sent as an extra login argument next to the caller's
        // four.
        val systemModel = SystemTool.getSystemModel()
        val observable = inter?.login(mobile, password, code, type, systemModel)
        val listener = this.listener
        // With a listener present, a null inter leaves observable null, and the elvis then throws
        // NullPointerException; the same holds in every method below.
        if (listener != null) {
            listener.doPost(1, observable ?: throw NullPointerException())
        }
        return this
    }

    fun getCode(mobile: String, type: Int): AccountTool {
        val observable = inter?.getCode(mobile, type)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(2, observable ?: throw NullPointerException())
        }
        return this
    }

    fun register(mobile: String, code: String, password: String, nickname: String): AccountTool {
        // The interface is always called with 1 as its first argument, and password is passed
        // twice.
        val observable = inter?.register(1, mobile, code, password, password, nickname)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(3, observable ?: throw NullPointerException())
        }
        return this
    }

    fun findPwd(mobile: String, code: String, password: String): AccountTool {
        // password is passed twice, as in register.
        val observable = inter?.findPwd(mobile, code, password, password)
        val listener = this.listener
        if (listener != null) {
            listener.doPost(4, observable ?: throw NullPointerException())
        }
        return this
    }

    fun token(): AccountTool {
        val observable = inter?.token()
        val listener = this.listener
        if (listener != null) {
            listener.doPost(6, observable
                    ?: throw NullPointerException())
        }
        return this
    }

    fun QualificationCertNoImg(qualificationNoImage: QualificationNoImage): AccountTool {
        // Flattens the object into a field map with keys prefixed "user.". If ObjParams returns
        // null, no request is sent and this is still returned.
        val map = ObjParams.getObjToMap("user.", qualificationNoImage)
        if (map != null) {
            val observable = inter?.QualificationCertNoImg(map)
            val listener = this.listener
            if (listener != null) {
                listener.doPost(606, observable
                        ?: throw NullPointerException())
            }
        }
        return this
    }

    private fun AccountTool() {}

}
