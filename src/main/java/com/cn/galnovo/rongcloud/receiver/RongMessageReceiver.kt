package com.cn.galnovo.rongcloud.receiver

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class RongMessageReceiver : PushMessageReceiver() {

    override fun onNotificationMessageArrived(p0: Context?, p1: PushType?, p2: PushNotificationMessage?): Boolean {
        return false
    }

    override fun onNotificationMessageClicked(context: Context?, pushType: PushType?, message: PushNotificationMessage?): Boolean {
        val conversationType = message!!.conversationType
        val targetId = message.targetId
        val title = message.targetUserName
        // With no target there is no conversation to open, so the click is reported as unhandled.
        if (TextUtils.isEmpty(targetId)) {
            return false
        }
        val intent = Intent()
        // A receiver's context is not an activity, so starting an activity from it needs the
        // new-task flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("rong://" + context!!.packageName).buildUpon().appendPath("conversation").appendPath(conversationType.getName()).appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build()
        context.startActivity(intent)
        return true
    }
}
