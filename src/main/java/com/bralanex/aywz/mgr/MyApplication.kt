/*
 * Runs one-time app setup after the base application's own init. It starts logging, Rong IM with
 * custom message types, their render templates and an extension module, the QR library, the
 * refresh-view colours, crash reporting, and push with a debug logger. A connection listener calls
 * Account.connect for four connection states. A connectivity receiver is registered on the
 * application itself, so it stays registered for the life of the application object.
 */
package com.bralanex.aywz.mgr

import android.content.IntentFilter
import android.util.Log

import com.bralanex.aywz.R
import com.bralanex.aywz.bean.Account
import com.bralanex.aywz.tool.rong.message.MedicationMessage
import com.bralanex.aywz.tool.rong.message.MyNotificationMessage
import com.bralanex.aywz.tool.rong.message.MyTextMessage
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage
import com.bralanex.aywz.tool.rong.message.ServerMessage
import com.bralanex.aywz.tool.rong.plugin.MyExtensionModule
import com.bralanex.aywz.tool.rong.provider.MedicationProvider
import com.bralanex.aywz.tool.rong.provider.MessagePrescriptionProvider
import com.bralanex.aywz.tool.rong.provider.MessageServerProvider
import com.bralanex.aywz.utils.NetWorkStateReceiver
import com.cn.galnovo.rongcloud.RongImTool
import com.cn.ql.frame.mgr.BaseApplication
import com.cn.ql.frame.tool.log.FlyLog
import com.cn.ql.frame.tool.refresh.RefreshLoadTool
import com.igexin.sdk.IUserLoggerInterface
import com.igexin.sdk.PushManager
import com.squareup.leakcanary.LeakCanary
import com.tencent.bugly.crashreport.CrashReport
import com.uuzuche.lib_zxing.activity.ZXingLibrary

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

class MyApplication : BaseApplication() {

    /**
     * super.Init runs first so the base setup is in place before the libraries below start.
     */
    override fun Init() {
        super.Init()
        initLog(true)
        FlyLog.e("Fly")

        initRongIm()
        initZxing()
        RefreshLoadTool.Init(android.R.color.transparent, R.color.color666666)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        PushManager.getInstance().initialize(this)
        PushManager.getInstance().setDebugLogger(this, object : IUserLoggerInterface {
            override fun log(s: String) {
                Log.i("PUSH_LOG", s)
            }
        })
    }

    private fun initZxing(){
        ZXingLibrary.initDisplayOpinion(this)
    }

    private fun initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }
        LeakCanary.install(this)
    }

    fun initRongIm() {
        // Initialises the SDK with the app key before any message type or template is registered
        // in this method.
        var tool = RongImTool();
        tool.Init(this, "YOUR_RONG_APP_KEY");


        //处方
        RongIM.registerMessageType(PrescriptionMessage::class.java)
        // Each custom message class is paired with a provider template that renders it in the
        // conversation.
        RongIM.registerMessageTemplate(MessagePrescriptionProvider())
        //服务包
        RongIM.registerMessageType(ServerMessage::class.java)
        RongIM.registerMessageTemplate(MessageServerProvider())
        //用药确认
        RongIM.registerMessageType(MedicationMessage::class.java)
        RongIM.registerMessageTemplate(MedicationProvider())
        // These two templates are registered without a matching registerMessageType call in this
        // method.
        RongIM.registerMessageTemplate(MyTextMessage())
        RongIM.registerMessageTemplate(MyNotificationMessage())

        val help = MyExtensionModule()
        tool.setMyExtensionModule(help);

        // The status may arrive null, so it is unwrapped before matching.
        RongIMClient.setConnectionStatusListener {
            println("hello state:$it")
            it?.let {
                when (it) {
                    // CONNECTED, CONNECTING, DISCONNECTED and NETWORK_UNAVAILABLE all call
                    // Account.connect. For example, a DISCONNECTED status leads straight to a
                    // connect call, while any other status does nothing.
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> Account.connect()
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING -> Account.connect()
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED -> Account.connect()
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> Account.connect()
                    else -> {
                    }
                }
            }


        }

        //注册网络状态变化的广播接收器
        val filter = IntentFilter()
        // Listens for the system connectivity-change broadcast, so NetWorkStateReceiver is told
        // whenever network state changes.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(NetWorkStateReceiver(), filter)
    }

}
