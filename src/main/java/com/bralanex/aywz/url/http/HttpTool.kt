/*
 * Gives a screen one entry point for HTTP requests. A constructor takes an RxAppCompatActivity or
 * an RxFragment as the lifecycle provider, plus a result listener, and writes the current user
 * token into the RetrofitFactory header map. Each getX method creates a Retrofit service for one
 * interface and wraps it in the matching tool, passing this object as that tool's
 * HttpRequestListener. The tool builds an Observable and calls doPost back with a numeric request
 * id. doPost sends it through RetrofitTool.POST, bound to the stored lifecycle and to a result
 * listener built around the activity.
 */
package com.bralanex.aywz.url.http

import android.support.v4.app.FragmentActivity

import com.bralanex.aywz.bean.User
import com.bralanex.aywz.url.api.home.HomeInterface
import com.bralanex.aywz.url.api.home.HomeTool
import com.bralanex.aywz.url.api.medicine.MedicineInterface
import com.bralanex.aywz.url.api.medicine.MedicineTool
import com.bralanex.aywz.url.api.mine.MineInterface
import com.bralanex.aywz.url.api.mine.MineTool
import com.bralanex.aywz.url.api.user.UserInterface
import com.bralanex.aywz.url.api.user.UserTool
import com.bralanex.aywz.url.api.v3.ApiV3Interfacce
import com.bralanex.aywz.url.api.v3.ApiV3Tool
import com.bralanex.aywz.url.api.v3new.ApiV3NewInterfacce
import com.bralanex.aywz.url.api.v3new.ApiV3NewTool
import com.bralanex.aywz.url.inter.AccountInterface
import com.bralanex.aywz.url.inter.CommonInterface
import com.bralanex.aywz.url.listener.HttpResultRequestListner
import com.bralanex.aywz.url.tool.AccountTool
import com.bralanex.aywz.url.tool.CommonTool
import com.cn.ql.frame.net.HttpResultListener
import com.cn.ql.frame.net.RetrofitFactory
import com.cn.ql.frame.net.RetrofitTool
import com.cn.ql.frame.utils.StringUtils
import com.cn.ql.quliao.url.listener.HttpRequestListener
import com.google.gson.JsonElement
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment

import io.reactivex.Observable

/**
 * 文件名称：HttpTool
 * 功能:请求接口的工具类
 */
class HttpTool : HttpRequestListener {
    /**
     * 获取rxjava生命周期使用
     */
    private lateinit var rxLifecycle: LifecycleProvider<*>
    /**
     * http请求的回调
     */
    private lateinit var listener: HttpResultListener
    /**
     * 请求接口的绑定实体类
     */
    private lateinit var bean: ApiBean

    /**
     * In the fragment constructor this is null if the fragment is not attached, because
     * Fragment.getActivity returns null then. It is passed on unchanged to each
     * HttpResultRequestListner.
     */
    private var activity: FragmentActivity? = null

    /**
     * 初始化参数
     */
    constructor(rxLifecycle: RxAppCompatActivity, listener: HttpResultListener) {
        bean = ApiBean()
        this.rxLifecycle = rxLifecycle
        this.listener = listener
        this.activity = rxLifecycle
        // Runs last, so the header carries the token as it is at construction time. A token that
        // changes later reaches the header only when another HttpTool is built or addHeader is
        // called again.
        addHeader()
    }

    /**
     * Never null: gives an empty string when User.getInstance() has no user or the user's token is
     * empty, and otherwise the token itself; for example, a user with token "abc" yields "abc".
     */
    private val userToken: String
        get() {
            val user = User.getInstance()
            if (user != null) {
                return if (StringUtils.isEmpty(user.token)) {
                    ""
                } else user.token
            }
            return ""
        }



    /**
     * 初始化参数
     */
    constructor(rxLifecycle: RxFragment, listener: HttpResultListener) {
        bean = ApiBean()
        this.rxLifecycle = rxLifecycle
        this.listener = listener
        this.activity = rxLifecycle.activity
        addHeader()
    }

    private val token: String
        get() {
            val user = User.getInstance()
            if (user != null) {
                return if (StringUtils.isEmpty(user.token)) {
                    ""
                } else user.token
            }
            return ""
        }

    /**
     * 添加请求头
     */
    fun addHeader() {
        // Always writes under the key token, so each call replaces whatever value an earlier
        // HttpTool put there.
        RetrofitFactory.header.put("token", userToken)
    }

    /**
     * 发起POST请求
     */
    override fun doPost(urlId: Int, observable: Observable<JsonElement>) {
        // A new HttpResultRequestListner is built for every request from the stored activity and
        // listener. urlId is the id chosen by the calling tool, for example 101 for
        // CommonTool.QualificationCert.
        RetrofitTool.POST(urlId, observable, rxLifecycle,
                HttpResultRequestListner(activity, listener))
    }

    /**
     * Each getX call asks RetrofitFactory for the service again and returns a new tool. A null
     * service becomes a NullPointerException here rather than inside the tool.
     */
    fun getAccount(): AccountTool {
        return AccountTool(RetrofitFactory.getInstance(BaseUrl, AccountInterface::class.java)
                ?: throw NullPointerException(), this)
    }

    fun getCommon(): CommonTool {
        return CommonTool(RetrofitFactory.getInstance(BaseUrl, CommonInterface::class.java)
                ?: throw NullPointerException(), this)
    }

    fun getHome(): HomeTool {
        return HomeTool(RetrofitFactory.getInstance(BaseUrl, HomeInterface::class.java)
                ?: throw NullPointerException(), this)
    }

    fun getMedicine(): MedicineTool {
        return MedicineTool(RetrofitFactory.getInstance(BaseUrl, MedicineInterface::class.java)
                ?: throw NullPointerException(), this)
    }

    fun getMine(): MineTool {
        return MineTool(RetrofitFactory.getInstance(BaseUrl, MineInterface::class.java)
                ?: throw NullPointerException(), this)
    }

    fun getUser(): UserTool {
        return UserTool(RetrofitFactory.getInstance(BaseUrl, UserInterface::class.java)
                ?: throw NullPointerException(), this)
    }

    /**
     * Both V3 getters read BaseUrlV3 instead of BaseUrl. Both companion vars are read at call
     * time, so reassigning them affects only tools created afterwards.
     */
    fun getApiV3(): ApiV3Tool {
        return ApiV3Tool(RetrofitFactory.getInstance(BaseUrlV3, ApiV3Interfacce::class.java)
                ?: throw NullPointerException(), this)
    }

    fun getApiV3New(): ApiV3NewTool {
        return ApiV3NewTool(RetrofitFactory.getInstance(BaseUrlV3, ApiV3NewInterfacce::class.java)
                ?: throw NullPointerException(), this)
    }

    private fun HttpTool() {}

    companion object {
        /**
         * 请求地址
         */
        var BaseUrl = "https://api.clinic.example/app/"
        var BaseUrlV3 = "https://api.clinic.example/app/"
    }
}
