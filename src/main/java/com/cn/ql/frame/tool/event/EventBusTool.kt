/*
 * Posts events to the default EventBus through one eagerly created instance. Send first wraps an
 * int code and an optional Bundle in Event.
 */
package com.cn.ql.frame.tool.event

import android.os.Bundle
import org.greenrobot.eventbus.EventBus

/**
 * send 发送任意事件; Send 发送代码事件, BaseFragment 转成 EventMessage(code, bundle)
 */
class EventBusTool private constructor() {

    class Event(val code: Int, val data: Bundle?)

    fun send(event: Any) = EventBus.getDefault().post(event)

    fun Send(code: Int) = send(Event(code, null))

    fun Send(code: Int, data: Bundle?) = send(Event(code, data))

    companion object {
        private val tool = EventBusTool()
        fun getInstance(): EventBusTool = tool
    }
}
