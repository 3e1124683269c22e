/*
 * Singleton wrapper that posts app events through EventBusTool. Each send call turns an EventType
 * constant into its integer code with get() and forwards it, with or without a Bundle payload, to
 * the shared EventBusTool instance, so receivers see only the number.
 */
package com.bralanex.aywz.tool.event;

import android.os.Bundle;

import com.cn.ql.frame.tool.event.EventBusTool;

public class EventTool {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns this one
     * object.
     */
    private static EventTool ourInstance = new EventTool();

    public static EventTool getInstance() {
        return ourInstance;
    }


    private EventTool() {

    }

    public void send(EventType type) {
        EventBusTool.Companion.getInstance().Send(type.get());
    }

    /**
     * The Bundle travels alongside the code; send(type) is the same call without a payload.
     */
    public void send(EventType type, Bundle data) {
        EventBusTool.Companion.getInstance().Send(type.get(), data);
    }


    public void OpenMenu(){

    }

    public void HideLoading(){

    }

    public void ShowLoading(){

    }



}
