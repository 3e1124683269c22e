// Stands in for RongCloud push's PushMessageReceiver: hands the broadcasts io.rong.push.intent.MESSAGE_ARRIVED and
// MESSAGE_CLICKED (extras "pushType", "message") to the app. There is no push server here, so only a sender in
// the process (a test) sends them.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        PushType type = (PushType) intent.getSerializableExtra("pushType");
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra("message");
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, type, message);
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(intent.getAction())) {
            onNotificationMessageClicked(context, type, message);
        }
    }
}
