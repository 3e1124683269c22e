// Stands in for RongCloud IMKit's UIConversation: a row of the conversation list.
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    private final Conversation conversation;
    private final String title;
    private final Uri iconUri;
    private final CharSequence content;
    private final int unreadCount;

    public UIConversation(Conversation conversation, String title, Uri iconUri, CharSequence content, int unreadCount) {
        this.conversation = conversation;
        this.title = title;
        this.iconUri = iconUri;
        this.content = content;
        this.unreadCount = unreadCount;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public CharSequence getConversationContent() {
        return content;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }
}
