/*
 * Base fragment that owns a network helper and a shared response listener. Init builds the
 * HttpTool with getHttpListener, runs the InitLoad hook, then wires the optional cart and
 * prescription buttons. Every response passes through httpResultListener. Start and end toggle the
 * activity's loading overlay and the refresh layout, errors are reported back to the server, and
 * successes are screened for session codes before they reach onNetSuccess. Response code 2, or an
 * OtherLogin event while visible, triggers an account-info request whose reply is shown in a
 * login-risk dialog; confirming that dialog clears the user and returns to the login page.
 */
package com.bralanex.aywz.base

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.bralanex.aywz.R
import com.bralanex.aywz.bean.Account
import com.bralanex.aywz.bean.UserNew
import com.bralanex.aywz.bean.base.BaseBean
import com.bralanex.aywz.bean.base.DataBean
import com.bralanex.aywz.tool.SaveTool
import com.bralanex.aywz.tool.event.OtherLogin
import com.bralanex.aywz.ui.controller.PageEnum
import com.bralanex.aywz.ui.controller.StartTool
import com.bralanex.aywz.ui.dialog.LoginRiskDialog
import com.bralanex.aywz.ui.dialog.TipDialog
import com.bralanex.aywz.ui.page.account.SelectLoginRegisterFgm
import com.bralanex.aywz.ui.page.chat.ContinuePrescriptionFgm
import com.bralanex.aywz.url.Result
import com.bralanex.aywz.url.http.HttpTool
import com.bralanex.aywz.utils.Constants
import com.cn.galnovo.rongcloud.RongImTool
import com.cn.ql.base.widget.QLFrameLayout
import com.cn.ql.base.widget.QLImageView
import com.cn.ql.base.widget.QLTextView
import com.cn.ql.frame.base.BaseFragment
import com.cn.ql.frame.mgr.AppManager
import com.cn.ql.frame.net.HttpResultListener
import com.cn.ql.frame.tool.BarTool
import com.cn.ql.frame.tool.SystemTool
import com.cn.ql.frame.tool.gson.GsonTool
import com.cn.ql.frame.tool.refresh.RefreshLoadTool
import com.cn.ql.frame.utils.StringUtils
import com.google.gson.JsonElement
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * beizhu:网络请求基类
 */
abstract class BaseControllerFragment : BaseFragment() {

    /**
     * Null until InitHttp runs; requests made through it report to the listener returned by
     * getHttpListener.
     */
    var httpTool: HttpTool? = null
    /**
     * Cached by showLoading from the host activity's include_loading view; hideLoading does
     * nothing while this is still null.
     */
    var loading: ConstraintLayout? = null
    /**
     * Starts true and is set false on response code 2 or an OtherLogin event; while false, a urlId
     * 15001 reply goes to the login-risk dialog instead of normal dispatch.
     */
    private var isLoginState = true
    val httpResultListener = object : HttpResultListener {
        override fun onStart(urlId: Int) {
            // Requests 44002 and 44003 run without showing the loading overlay, though onEnd still
            // hides it and ends the refresh.
            if (urlId != 44002 && urlId != 44003) {
                onNetStart(urlId)
            }
        }

        override fun onEnd(urlId: Int) {
            finishRefresh()
            onNetEnd(urlId)
        }

        override fun onError(urlId: Int, e: Throwable) {
            // Failures of request 44003 are not reported; other errors go through
            // apperrmessagesave with the urlId in the content.
            if (urlId != 44003) {
                apperrmessagesave("错误信息：" + e.message, "接口错误,接口是:" + urlId)
            }
        }

        override fun onNetWorkError(urlId: Int) {

        }

        override fun onSuccess(urlId: Int, value: JsonElement) {
            // Every reply is first parsed as BaseBean; a missing bean yields code 0, which falls
            // to the else branch.
            val bean = GsonTool.getBean(value.toString(), BaseBean::class.java)
            val code = bean?.code ?: 0
            // Checked before the code switch, so while isLoginState is false a 15001 reply never
            // reaches onNetSuccess, whatever its code; its data is read as UserNew.
            if (urlId == 15001 && !isLoginState) {
                val bean = GsonTool.getBean(value.toString(), DataBean::class.java, UserNew::class.java)
                if (bean != null) {
                    showNoLogin(bean.data)
                }
                return
            }
            // Example: code 2002 shows the login-risk dialog, 2003 the frozen-account dialog, and
            // 2 starts the account-info check; any other code goes to onNetSuccess, with success
            // true only when it equals Result.success.
            when (code) {
                2 -> {
                    isLoginState = false
                    accountusergetAccountUserInfo()
                }
                2002 -> {//未登录
                    val bean = GsonTool.getBean(value.toString(), DataBean::class.java, UserNew::class.java)
                    if (bean != null) {
                        showNoLogin(bean.data)
                    }
                }
                2003 -> {//个人冻结
                    showFz()
                }
                else -> {
                    this@BaseControllerFragment.onNetSuccess(urlId, value, value.toString(), bean!!, code == Result.success)
                }
            }

        }

    }

    var isTop = true
    /**
     * HttpTool is built before InitLoad so a subclass's InitLoad can use httpTool; initOperation
     * dereferences getView(), so the view must exist when Init runs.
     */
    override fun Init() {
        InitHttp()
        InitLoad()
        initOperation()
    }

    /**
     * 初始化操作
     */
    fun initOperation() {
        // Both buttons are optional in a layout and are wired only when the view has that id; the
        // cart opens the ShopCart page.
        if (getView()!!.findViewById<FrameLayout>(R.id.frame_cart_icon)!=null){
            getView()!!.findViewById<FrameLayout>(R.id.frame_cart_icon)?.setOnClickListener { StartTool.start(activity, PageEnum.ShopCart) }
        }

        if (getView()!!.findViewById<FrameLayout>(R.id.frame_temporary_prescription)!=null){
            getView()!!.findViewById<FrameLayout>(R.id.frame_temporary_prescription).setOnClickListener {
                // If AppManager already holds a ContinuePrescriptionFgm, the stack is unwound back
                // to it; otherwise finishActivityFragment is called for that class and the page is
                // started with an empty Bundle and 9.
                if (AppManager.getAppManager().haveFragment(ContinuePrescriptionFgm::class.java)) {
                    AppManager.getAppManager().finishActivityToFragment(ContinuePrescriptionFgm::class.java)
                } else {
                    AppManager.getAppManager().finishActivityFragment(ContinuePrescriptionFgm::class.java)
                    StartTool.start(activity, PageEnum.ContinuePrescription, Bundle(), 9)
                }
            }
        }

    }

    /**
     * 结束刷新
     */
    open fun finishRefresh() {
        // Runs at the end of every request; layouts without refresh_layout are skipped, and a
        // found view is cast to SmartRefreshLayout.
        val viewById = view.findViewById<View>(R.id.refresh_layout)
        if (viewById != null) {
            RefreshLoadTool.finishRefreshAndLoad(viewById as SmartRefreshLayout)
        }

    }

    open fun InitHttp() {
        httpTool = HttpTool(this, getHttpListener())
    }

    /**
     * Read once, when InitHttp builds the HttpTool, so an override must be ready before Init runs.
     */
    open fun getHttpListener(): HttpResultListener {
        return httpResultListener
    }

    open fun InitLoad() {
    }

    /**
     * Receives only replies that passed the session-code screening: the parsed element, its string
     * form, the BaseBean and whether code equals Result.success.
     */
    open fun onNetSuccess(urlId: Int, jsonElement: JsonElement, value: String, baseBean: BaseBean, success: Boolean) {

    }

    open fun showFz() {
        val dialog = TipDialog()
        // btn2 logs out; tapping the message text (R.id.text) offers to dial
        // Constants.service_phone.
        dialog.setLeftRight("取消", "返回登录")
        dialog.setText("" + Html.fromHtml("您的账号已被管理员冻结，请联系管理员。联系热线 <font color=\"#41C67C\">${Constants.service_phone}</font>"))
        dialog.show(act)
        dialog.setViewClick(object : TipDialog.ViewClick {
            override fun onViewClick(v: View?) {
                when (v!!.id) {
                    R.id.text -> {
                        showPhoneTip()
                    }
                    R.id.btn2 -> {
                        logoutToLogin()
                    }
                }
            }
        })
    }

    private fun showPhoneTip() {
        // With no hotline configured only a toast is shown; otherwise btn2 of the confirm dialog
        // dials the number.
        if (StringUtils.isEmpty(Constants.service_phone)) {
            showToast("联系热线异常")
            return
        }
        val dialog = TipDialog()
        dialog.setText("呼叫${Constants.service_phone}")
        dialog.show(act)
        dialog.setViewClick(object : TipDialog.ViewClick {
            override fun onViewClick(v: View?) {
                if (v!!.id == R.id.btn2) SystemTool.callPhone(act, Constants.service_phone)
            }
        })
    }

    private fun showNoLogin(data: Any?) {
        // Returns silently when there is no data, no last login time, or
        // LoginRiskDialog.getInstance returns null; data must be a UserNew or the cast throws.
        if (data == null) {
            return
        }
        val un = data as UserNew
        val lastLoginTime = un.lastLoginTime
        if (StringUtils.isEmpty(lastLoginTime)) {
            return
        }
        // The HTML message highlights the last login time, the device type and the hotline with
        // the same font color.
        val s = "当前账号于 <font color=\"#41C67C\">$lastLoginTime</font> <br>使用<font color=\"#41C67C\">${un.phoneType}</font> 设备登录。<br>若非本人操作，您的登录密码可能已经泄<br>露,请及时更密码。紧急情况请直接联系客<br> 服热线:  <font color=\"#41C67C\">${getStr(Constants.service_phone)}</font>"
        val instance = LoginRiskDialog.getInstance() ?: return
        instance.setText(s)
        instance.show(act)
        // Any click on the dialog logs the user out.
        instance.setViewClick(object : LoginRiskDialog.ViewClick {
            override fun onViewClick(v: View?) {
                logoutToLogin()
            }
        })

    }

    /**
     * The login page is started before AppManager unwinds to SelectLoginRegisterFgm, and only then
     * is the current activity finished.
     */
    open fun logoutToLogin() {
        //用户登出
        SaveTool(act).putUser("")
        //融云登出
        RongImTool().logout()
        //打开登录界面
        StartTool.start(act, PageEnum.SelectLoginRegister)
        //finish掉所有界面
        AppManager.getAppManager().finishActivityToFragment(SelectLoginRegisterFgm::class.java)
        finish()
    }

    /**
     * Falls back to a fixed literal when the account or its sessionId is missing or empty, so
     * callers always get a non-null string.
     */
    open fun getSessionId(): String {
        val instance = Account.getInstance()
        val sessionId = instance?.sessionId
        if (StringUtils.isEmpty(sessionId)) {
            return "83721"
        }
        return sessionId ?: "83721"
    }

    /**
     * The default start and end hooks toggle the loading overlay, so an override that skips super
     * leaves the overlay untouched.
     */
    open fun onNetStart(urlId: Int) {
        showLoading()
    }

    open fun onNetEnd(urlId: Int) {
        hideLoading()
    }

    /**
     * 获得textview或者Edittext的内容
     */
    open fun getText(view: View): String {
        // EditText and Button extend TextView, so any text view yields its trimmed text and every
        // other view yields an empty string.
        var text = ""
        if (view is TextView) {
            text = view.text.toString()
        }
        if (view is EditText) {
            text = view.text.toString()
        }
        if (view is Button) {
            text = view.text.toString()
        }
        return text.trim()
    }

    protected fun <T> getBean(json: String, cls: Class<T>): T? {
        // GsonTool is called with Any as the child class and mode 0; unlike the overload below,
        // exceptions here propagate.
        return GsonTool.getGson(json, cls, Any::class.java, 0)
    }

    protected fun <T> getBean(json: String, parentClass: Class<T>, childClass: Class<*>): T? {
        try {
            return GsonTool.getGson(json, parentClass, childClass, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same GsonTool call with mode 1, without exception handling.
     */
    protected fun <T> getListBean(json: String, parentClass: Class<T>, childClass: Class<*>): T? {
        return GsonTool.getGson(json, parentClass, childClass, 1)
    }

    protected fun <T> getList(json: String, parentClass: Class<T>): List<T> {
        return GsonTool.getList(json, parentClass)
    }

    protected fun toJson(cls: Any): String {
        return GsonTool.toJSONString(cls)
    }

    protected fun setShowTop(view: View, color: Int) {
        // Sizes the view to the status-bar height, then uses color both as its background resource
        // and as the color of the optional view_line_title_top.
        val layoutParams = view.layoutParams
        layoutParams.height = BarTool.getStatusBarHeight(activity!!)
        view.layoutParams = layoutParams
        view.setBackgroundResource(color)
        val viewById = getView()!!.findViewById<View>(R.id.view_line_title_top)
        viewById?.setBackgroundColor(color)
    }

    protected fun setTitle(title: String, right: String, exit: Boolean) {
        // Empty title or right text becomes an empty string; the right frame is hidden first and
        // shown only when right text is present, and the back button gets its
        // hide-keyboard-and-finish listener only when exit is true.
        getView()!!.findViewById<QLTextView>(R.id.text_bar_title).text = getStr(title, "")
        getView()!!.findViewById<QLTextView>(R.id.text_title_right).text = getStr(right, "")

        getView()!!.findViewById<QLFrameLayout>(R.id.frame_title_right).visibility = View.GONE
        if (!TextUtils.isEmpty(right)) {
            getView()!!.findViewById<QLFrameLayout>(R.id.frame_title_right).visibility = View.VISIBLE
            getView()!!.findViewById<QLFrameLayout>(R.id.frame_title_right).setOnClickListener { onRightClick() }
        }

        if (exit) {
            getView()!!.findViewById<QLImageView>(R.id.image_title_back).visibility = View.VISIBLE
            getView()!!.findViewById<QLImageView>(R.id.image_title_back).setOnClickListener {
                hideKeyboard()
                finish()
            }
        } else {
            getView()!!.findViewById<QLImageView>(R.id.image_title_back).visibility = View.GONE
        }
    }

    open fun onRightClick() {}

    protected fun setTitle(title: String, right: Int, exit: Boolean) {
        // Here right is a drawable id and 0 hides the right frame; the back listener is attached
        // whatever exit is, and exit only sets its visibility.
        getView()!!.findViewById<QLTextView>(R.id.text_bar_title).text = getStr(title, "")
        getView()!!.findViewById<QLImageView>(R.id.image_title_right).setImageResource(right)
        getView()!!.findViewById<QLFrameLayout>(R.id.frame_title_right).visibility = View.GONE
        if (right != 0) {
            getView()!!.findViewById<QLFrameLayout>(R.id.frame_title_right).visibility = View.VISIBLE
            getView()!!.findViewById<QLFrameLayout>(R.id.frame_title_right).setOnClickListener { onRightClick() }
        }
        if (exit) {
            getView()!!.findViewById<QLImageView>(R.id.image_title_back).visibility = View.VISIBLE
        } else {
            getView()!!.findViewById<QLImageView>(R.id.image_title_back).visibility = View.GONE
        }

        getView()!!.findViewById<QLImageView>(R.id.image_title_back).setOnClickListener {
            hideKeyboard()
            finish()
        }
    }

    protected fun finish() {
        // Does nothing when the fragment is detached from an activity.
        if (activity != null) {
            activity!!.finish()
        }
    }

    /**
     * Default reports the back press as not handled.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    open fun getStr(str: String?): String {
        // Maps null or empty to an empty string, e.g. getStr(null) returns "".
        return if (StringUtils.isEmpty(str)) {
            ""
        } else str!!
    }

    open fun getStr(string: String?, text: String?): String {
        // Falls back to text when string is empty, and to "" when both are: getStr("", "Back")
        // returns "Back", and getStr(null, null) returns "".
        if (StringUtils.isEmpty(string)) {
            return if (StringUtils.isEmpty(text)) {
                ""
            } else text!!
        }
        return string!!
    }

    protected fun showLoading() {
        // Looks the overlay up in the host activity on every call, so it must live in the activity
        // layout and the fragment must be attached.
        loading = activity!!.findViewById(R.id.include_loading)
        loading?.visibility = View.VISIBLE
    }

    protected fun hideLoading() {
        loading?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // isTop marks the fragment as between onResume and onStop; onStop clears it and also hides
        // the loading overlay.
        isTop = true
    }

    override fun onStop() {
        super.onStop()
        hideLoading()
        isTop = false
    }

    /**
     * Delivered on the main thread; only a fragment with isTop set reacts, by starting the
     * account-info check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: OtherLogin) {
        if (isTop) {
            isLoginState = false
            accountusergetAccountUserInfo()
        }
    }

    private fun accountusergetAccountUserInfo() {
        // With account id 0 the user is logged out at once and no request is sent; otherwise the
        // id is sent as the accountId string.
        if (Account.getInstance().id == 0) {
            logoutToLogin()
            return
        }
        val map = HashMap<String, String>()
        map["accountId"] = "${Account.getInstance().id}"
        httpTool?.getApiV3()?.accountusergetAccountUserInfo(map)
    }

    open fun apperrmessagesave(error: String, content: String) {
        try {
            // Reports only when the account has a mobile number, and appType is always "0"; any
            // exception, including a null httpTool, is printed and swallowed, so reporting cannot
            // throw out of onError.
            val mobile = Account.getInstance()?.mobile
            if (StringUtils.isEmpty(mobile)) {
                return
            }
            val map = HashMap<String, String>()
            map["sessionId"] = getSessionId()
            map["mobile"] = mobile ?: ""
            map["appVersion"] = SystemTool.getLocalVersionName(act)
            map["appType"] = "0"
            map["mobileType"] = SystemTool.systemModel
            map["errMessage"] = error
            map["content"] = content
            httpTool!!.getApiV3New().apperrmessagesave(map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
