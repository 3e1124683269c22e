/*
 * Wraps the RongIM singleton so that setup, login, chat and conversation queries all go through
 * one object. Init hands the app key to RongIM, and connect then logs in with a token. setUser and
 * addUser refresh the SDK's user cache and also copy each UserInfo into the file-level listUser
 * map, which getUser reads back. Both sendText overloads pass through sendMessag. getRTitle and
 * getRUserId parse the conversation URI that RongMessageReceiver builds when a push notification
 * is clicked.
 */
package com.cn.galnovo.rongcloud

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.IExtensionModule
import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imkit.manager.IUnReadMessageObserver
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.CSCustomServiceInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage

class RongImTool() {

    fun Init(context: Context, key: String) {
        RongIM.init(context, key);
    }

    /**
     * Swaps the first registered DefaultExtensionModule for the given module. Unregistering before
     * registering keeps two default modules from being active at once. If the list is null or
     * holds no DefaultExtensionModule, the new module is not registered at all.
     */
    fun setMyExtensionModule(module: DefaultExtensionModule) {
        val moduleList = RongExtensionManager.getInstance().extensionModules
        var defaultModule: IExtensionModule? = null
        if (moduleList != null) {
            for (existing in moduleList) {
                if (existing is DefaultExtensionModule) {
                    defaultModule = existing
                    break
                }
            }
        }
        defaultModule?.let {
            RongExtensionManager.getInstance().unregisterExtensionModule(it);
            RongExtensionManager.getInstance().registerExtensionModule(module);
        }
    }

    fun connect(token: String, callback: io.rong.imlib.RongIMClient.ConnectCallback) {
        RongIM.connect(token, callback);

    }

    /**
     * Sets the logged-in user and tells the SDK to attach sender info to outgoing messages. It
     * then caches the user locally through addUser.
     */
    fun setUser(userInfo: UserInfo) {
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        RongIM.getInstance().setMessageAttachedUserInfo(true)//设置消息携带用户信息
        addUser(userInfo)
    }

    fun addUser(userInfo: UserInfo) {
        RongIM.getInstance().refreshUserInfoCache(userInfo)
        // A repeated userId overwrites the earlier entry, so the map holds the latest UserInfo for
        // each user.
        listUser?.put(userInfo.userId, userInfo)
    }

    /**
     * Reads only the local listUser cache and never asks the SDK. It returns null for a null id
     * and for an id that never went through addUser or setUser.
     */
    fun getUser(userId: String?): UserInfo? {
        return if (null == userId) {
            null
        } else if (listUser?.containsKey(userId) as Boolean) {
            listUser?.get(userId)
        } else {
            null
        }
    }

    /**
     * 退出登录
     */
    fun logout() {
        RongIM.getInstance().logout();
    }

    /**
     * 打开单聊界面
     */
    fun startConversation(context: Context, conversationType: Conversation.ConversationType, targetId: String, title: String?) {
        RongIM.getInstance().startConversation(context, conversationType, targetId, title);
    }
    /**
     * 发送文本消息
     */
    fun sendText(text: String?, type: Conversation.ConversationType, targetId: String) {
        val myTextMessage: MessageContent = TextMessage.obtain(text);
        // The text is passed as both push content and push data, so the push notification carries
        // the message text itself.
        sendMessag(myTextMessage, type, targetId, text,text);
    }
    fun sendText(text: String?, type: Conversation.ConversationType, targetId: String,callback: IRongCallback.ISendMessageCallback) {
        val myTextMessage: TextMessage = TextMessage.obtain(text);
        // Only this overload tags the message with the extra "group". The caller's callback
        // receives the attach, success and error events.
        myTextMessage.extra="group"
        sendMessag(myTextMessage, type, targetId, text,text,callback);
    }

    fun sendMessag(message: MessageContent, type: Conversation.ConversationType, targetId: String, pushContent: String?,pushData:String?) {
        // Wraps the content in a Message addressed to targetId within the given conversation type.
        val imMessage: Message = Message.obtain(targetId, type, message);
        // This overload ignores the send outcome because all three callbacks are empty. Callers
        // that need the result use the overload that takes a callback.
        RongIM.getInstance().sendMessage(imMessage, pushContent ,pushData, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {
                // 消息本地数据库存储成功的回调
            }
            override fun onSuccess(message: Message?) {
                // 消息通过网络发送成功的回调
            }
            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                // 消息发送失败的回调

            }
        });
    }
    fun sendMessag(message: MessageContent, type: Conversation.ConversationType, targetId: String, pushContent: String?,pushData:String?,callback:IRongCallback.ISendMessageCallback) {
        val imMessage: Message = Message.obtain(targetId, type, message);
        RongIM.getInstance().sendMessage(imMessage, pushContent ,pushData, callback);
    }

    /**
     * 向融云云服务发起客服聊天请求
     * @param context
     */
    fun sendCustomService(context: Context, content: String) {
        // Opens a customer service chat using the nickname set on the builder, a fixed service ID
        // and a fixed chat title.
        if (null != RongIM.getInstance()) {
            val info: CSCustomServiceInfo.Builder = CSCustomServiceInfo.Builder()
            info.nickName("客服")//自定义用户信息
            RongIM.getInstance().startCustomerServiceChat(context, "YOUR_CUSTOMER_SERVICE_ID", "康宁在线客服", info.build());
            TextUtils.isEmpty(content)
        }
    }


    /**
     * Reads the "title" query parameter from the intent's data URI, in the form
     * RongMessageReceiver builds. The intent must carry data, or the !! throws.
     */
    fun getRTitle(intent: Intent) :String?{
         var uri = intent.data
        return   uri!!.getQueryParameter("title")
    }
    /**
     * Reads the "targetId" query parameter the same way as getRTitle, and it likewise needs
     * non-null intent data.
     */
    fun getRUserId(intent: Intent) :String?{
        var uri = intent.data
        return   uri!!.getQueryParameter("targetId")
    }

    /**
     * 设置会话消息提醒状态。
     *
     *
     *
     * 通过 [Conversation.ConversationNotificationStatus] 设置会话消息提醒状态，
     * DO_NOT_DISTURB 为消息免打扰状态，NOTIFY 为有消息提醒状态。
     *
     *
     * 如设置成功会回调 [RongIMClient.ResultCallback.onSuccess]。
     *
     * @param conversationType 会话类型
     * @param id               目标 ID
     * @param status           需要设置的消息提醒状态。
     * @param listener         状态回调。
     */
    fun setConversationNotificationStatus(conversationType: Conversation.ConversationType, id: String, status: Conversation.ConversationNotificationStatus, listener: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus?>?) {
        RongIM.getInstance().setConversationNotificationStatus(conversationType, id, status, listener)
    }

    /**
     * 获取本地缓存中指定会话的消息提醒状态。
     *
     *
     * DO_NOT_DISTURB 为消息免打扰状态，NOTIFY 为有消息提醒状态。
     *
     * @param conversationType 会话类型。
     * @param id               会话的 ID。
     * @param listener         获取指定会话的消息提醒状态的回调.
     */
    fun getConversationNotificationStatus(conversationType: Conversation.ConversationType, id: String, listener: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus?>?) {
        RongIM.getInstance().getConversationNotificationStatus(conversationType, id, listener)
    }

    /**
     * 设置会话在 Conversation 列表是否置顶。
     *
     * @param conversationType 会话类型。
     * @param id               会话的 ID。
     * @param isTop            置顶还是取消置顶, true 表示置顶, false 表示取消置顶。
     */
    fun setConversationToTop(conversationType: Conversation.ConversationType, id: String, isTop: Boolean, callBack: RongIMClient.ResultCallback<Boolean>) {
        // The result of the top or untop change arrives through callBack, not through the return
        // value.
        return RongIM.getInstance().setConversationToTop(conversationType, id, isTop, callBack)
    }

    /**
     * 根据 ConversationType 和 targetId 获取会话。请在 IMLib 连接成功后再调用此方法。
     *
     * @param conversationType 会话类型。
     * @param id               会话的 ID。
     * @param listener         获取会话的回调。
     */
    fun getConversationToTop(conversationType: Conversation.ConversationType, id: String, listener: RongIMClient.ResultCallback<Conversation?>?) {
        // Despite its name, this fetches the whole Conversation through getConversation and passes
        // it to the listener.
        return RongIM.getInstance().getConversation(conversationType, id, listener)
    }


    /**
     * 监听未读消息的改变。
     *
     * @param listener 未读消息数监听器。
     */

    fun UnReadMessageCount(listener: IUnReadMessageObserver?) {
        // Only private, group and chatroom conversations count toward the total the observer sees;
        // other conversation types do not change it.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(listener, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.CHATROOM)
    }

    fun tellCall() {}
}
