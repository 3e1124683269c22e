// Stands in for RongCloud IMKit's RongIM: the chat kit's entry, over the in-process RongIMClient.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.InfoNotificationMsgItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private UserInfo currentUserInfo;
    private OnSendMessageListener sendListener;

    public static RongIM getInstance() {
        return instance;
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationBehaviorListener {
        boolean onMessageLinkClick(Context context, String link);
    }

    public interface OnSendMessageListener {
        /** Returns the message to send, or null to send nothing. */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode code);
    }

    public enum SentMessageErrorCode {UNKNOWN}

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Registers the default text, image and notice templates and the default extension module. */
    public static void init(Context context, String appKey) {
        // The appKey and context go unused here, whereas RongIM.init hands the app key to the
        // client SDK.
        RongContext.getInstance().registerMessageTemplate(new TextMessageItemProvider());
        RongContext.getInstance().registerMessageTemplate(new ImageMessageItemProvider());
        RongContext.getInstance().registerMessageTemplate(new InfoNotificationMsgItemProvider());
        RongExtensionManager manager = RongExtensionManager.getInstance();
        boolean hasDefault = false;
        for (IExtensionModule m : manager.getExtensionModules()) hasDefault |= m instanceof DefaultExtensionModule;
        if (!hasDefault) manager.registerExtensionModule(new DefaultExtensionModule());
        EventBus.getDefault().register(instance);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<? extends MessageContent> provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongContext.getInstance().setConversationClickListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    /** The sender of outgoing messages: the current user info's id, else the connected user. */
    public String getCurrentUserId() {
        return currentUserInfo != null ? currentUserInfo.getUserId() : RongIMClient.getInstance().getCurrentUserId();
    }

    /** Attached sender info feeds the showing side's user cache; in one process that is the cache setCurrentUserInfo fills. */
    public void setMessageAttachedUserInfo(boolean attach) {
    }

    /** The conversation list hears the change (io.rong.eventbus) and shows the new name. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(userInfo);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        currentUserInfo = null;
    }

    /** Opens rong://<package>/conversation/<type>?targetId=…&title=… with ACTION_VIEW. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName()).appendQueryParameter("targetId", targetId);
        if (title != null) uri.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title, CSCustomServiceInfo info) {
        // The CSCustomServiceInfo is dropped in this stub; RongIM passes it on to the opened
        // conversation.
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendListener = listener;
    }

    /** Stores the message as sent by the current user; it goes out only while connected. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (sendListener != null) message = sendListener.onSend(message);
        if (message == null) return;
        String sender = getCurrentUserId();
        message.setSenderUserId(sender);
        message.setMessageDirection(Message.MessageDirection.SEND);
        // Nothing is uploaded here: the message is only stored locally, and success below just
        // means a sender and a connection, whereas RongIM sends it to the RongCloud server.
        RongIMClient.getInstance().insertMessage(message);
        if (callback != null) callback.onAttached(message);
        boolean sent = sender != null && RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        if (callback != null) {
            if (sent) callback.onSuccess(message);
            else callback.onError(message, RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
        if (sendListener != null) sendListener.onSent(message, sent ? null : SentMessageErrorCode.UNKNOWN);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation c = RongIMClient.getInstance().getConversation(type, targetId);
        if (c != null) c.setNotificationStatus(status);
        if (callback == null) return;
        if (c != null) callback.onSuccess(status);
        else callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation c = RongIMClient.getInstance().getConversation(type, targetId);
        if (callback != null) callback.onSuccess(c == null ? Conversation.ConversationNotificationStatus.NOTIFY : c.getNotificationStatus());
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        Conversation c = RongIMClient.getInstance().getConversation(type, targetId);
        if (c != null) {
            c.setTop(isTop);
            EventBus.getDefault().post(c);
        }
        if (callback == null) return;
        if (c != null) callback.onSuccess(true);
        else callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
    }

    /** Answers null for a conversation with no messages. */
    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        if (callback != null) callback.onSuccess(RongIMClient.getInstance().getConversation(type, targetId));
    }

    /** The observer hears the unread total over the types now and on every change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        if (observer == null) return;
        unreadObservers.put(observer, types);
        observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
    }

    /** A conversation changed (io.rong.eventbus). */
    public void onEvent(Conversation conversation) {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : unreadObservers.entrySet()) {
            e.getKey().onCountChanged(RongIMClient.getInstance().getUnreadCount(e.getValue()));
        }
    }
}
