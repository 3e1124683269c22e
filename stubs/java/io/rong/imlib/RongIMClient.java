// Stands in for RongCloud IMLib's RongIMClient: an in-process client with no server. A non-empty token connects, and
// the token is the user id; messages are kept per conversation; incoming ones come only from receiveMessage.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<ConnectCallback> waiting = new ArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String userId;
    private int lastId;
    private long lastTime;

    /**
     * Only text, information-notification and image contents are known at start; the SDK's client
     * registers many more built-in types, such as voice and location messages.
     */
    private RongIMClient() {
        types.put("RC:TxtMsg", TextMessage.class);
        types.put("RC:InfoNtf", InformationNotificationMessage.class);
        types.put("RC:ImgMsg", ImageMessage.class);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Only two error codes exist in this stub, while the SDK's ErrorCode has many, each with a
     * numeric value.
     */
    public enum ErrorCode {PARAMETER_ERROR, RC_NET_UNAVAILABLE}

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {CONNECTED, CONNECTING, DISCONNECTED, NETWORK_UNAVAILABLE, TOKEN_INCORRECT}
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages are still to come in this batch. */
        boolean onReceived(Message message, int left);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type + " has no @MessageTag");
        instance.types.put(tag.value(), type);
    }

    /**
     * Connecting again with the same token while connected only answers onSuccess, and a call while connecting waits
     * for that connection, so a status listener that reconnects on every status ends.
     */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        RongIMClient c = instance;
        if (TextUtils.isEmpty(token)) {
            c.userId = null;
            c.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) callback.onTokenIncorrect();
            return c;
        }
        if (c.status == ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            if (callback != null) c.waiting.add(callback);
            return c;
        }
        if (c.status == ConnectionStatusListener.ConnectionStatus.CONNECTED && token.equals(c.userId)) {
            if (callback != null) callback.onSuccess(c.userId);
            return c;
        }
        // This stub finishes connecting inside the call: both status changes and every waiting
        // callback run before connect returns. The SDK's connect reaches RongCloud's servers and
        // answers later.
        if (callback != null) c.waiting.add(callback);
        c.userId = token;
        c.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        c.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        List<ConnectCallback> done = new ArrayList<>(c.waiting);
        c.waiting.clear();
        for (ConnectCallback cb : done) cb.onSuccess(c.userId);
        return c;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        if (status == s) return;
        status = s;
        if (statusListener != null) statusListener.onChanged(s);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** The connected user, null when not connected. */
    public String getCurrentUserId() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED ? userId : null;
    }

    /** Ends the connection at the user's wish: no status event, so nothing reconnects. */
    public void logout() {
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        userId = null;
    }

    /**
     * Stores a message in its conversation after carrying its content over the wire (encode, then the registered
     * type's byte[] constructor). Contents of unregistered types are refused.
     */
    public Message insertMessage(Message message) {
        String name = message.getObjectName();
        Class<? extends MessageContent> type = types.get(name);
        if (type == null) throw new IllegalArgumentException("message type not registered: " + name);
        try {
            message.setContent(type.getConstructor(byte[].class).newInstance((Object) message.getContent().encode()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + name, e);
        }
        message.setMessageId(++lastId);
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        message.setSentTime(lastTime);
        int flag = type.getAnnotation(MessageTag.class).flag();
        if ((flag & MessageTag.ISPERSISTED) == 0) return message;
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversations.put(key, conversation);
            messages.put(key, new ArrayList<Message>());
        }
        messages.get(key).add(message);
        conversation.setLatestMessage(message);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        EventBus.getDefault().post(message);
        EventBus.getDefault().post(conversation);
        return message;
    }

    /** An incoming message from senderUserId; the only way messages arrive here. */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        insertMessage(message);
        if (receiveListener != null) receiveListener.onReceived(message, 0);
        return message;
    }

    /** The stored messages of a conversation, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(key(type, targetId));
    }

    /** Conversations of the given types (all when none given), top ones first, then newest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) list.add(c);
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** A page of conversations older than timeStamp (0: from the newest), newest first. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : getConversationList(types)) {
            if (timeStamp == 0 || c.getSentTime() < timeStamp) list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        callback.onSuccess(new ArrayList<>(list.subList(0, Math.min(count, list.size()))));
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation c : getConversationList(types)) count += c.getUnreadMessageCount();
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation c = getConversation(type, targetId);
        if (c == null || c.getUnreadMessageCount() == 0) return;
        c.setUnreadMessageCount(0);
        EventBus.getDefault().post(c);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }
}
