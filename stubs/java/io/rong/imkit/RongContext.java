// Stands in for RongCloud IMKit's RongContext: holds the message templates and the conversation click listener.
package io.rong.imkit;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

public class RongContext {
    private static final RongContext instance = new RongContext();
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    private RongIM.ConversationClickListener clickListener;

    public static RongContext getInstance() {
        return instance;
    }

    /** A later template for the same content class replaces the earlier one. */
    void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass() + " has no @ProviderTag");
        templates.put(tag.messageContent(), provider);
    }

    /** The template registered for the content's class, null when none. */
    public IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /** Nothing here sets a behaviour listener; link clicks go to the click listener. */
    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return null;
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return clickListener;
    }

    void setConversationClickListener(RongIM.ConversationClickListener listener) {
        clickListener = listener;
    }
}
