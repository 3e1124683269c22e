// Stands in for RongCloud IMKit's UIMessage: a message as the conversation screen shows it.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    /** The text of a text message, null for other contents. */
    public SpannableStringBuilder getTextMessageContent() {
        if (!(message.getContent() instanceof TextMessage)) return null;
        String text = ((TextMessage) message.getContent()).getContent();
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
