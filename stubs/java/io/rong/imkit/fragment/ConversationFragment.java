// Stands in for RongCloud IMKit's ConversationFragment: the conversation named by the host activity's
// rong://…/conversation/<type>?targetId=… data, its kept messages drawn by the registered templates, and the input bar.
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bumptech.glide.Glide;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private RongExtension extension;
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        Uri data = getActivity() == null ? null : getActivity().getIntent().getData();
        if (data != null && data.getLastPathSegment() != null) {
            conversationType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
            targetId = data.getQueryParameter("targetId");
        }
        ListView list = v.findViewById(R.id.rc_list);
        list.setAdapter(adapter);
        extension = v.findViewById(R.id.rc_extension);
        extension.setConversation(this, conversationType, targetId);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A message was kept. */
    public void onEventMainThread(Message message) {
        if (message.getConversationType() == conversationType && message.getTargetId() != null && message.getTargetId().equals(targetId) && isResumed()) {
            reload();
        }
    }

    /** Shows the kept messages; what is shown counts as read. */
    private void reload() {
        adapter.messages = RongIMClient.getInstance().getHistoryMessages(conversationType, targetId);
        adapter.notifyDataSetChanged();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    /** Each row: portraits left and right around the template's view (rc_item_message). */
    private class MessageAdapter extends BaseAdapter {
        List<Message> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getMessageId();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = getItem(position);
            IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
            View row = convertView;
            if (row == null || row.getTag() != provider) {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
                row.setTag(provider);
                FrameLayout frame = row.findViewById(R.id.rc_content);
                if (provider != null) {
                    frame.addView(provider.newView(parent.getContext(), frame), new FrameLayout.LayoutParams(-2, -2));
                } else {
                    frame.addView(new TextView(parent.getContext()), new FrameLayout.LayoutParams(-2, -2));
                }
            }
            FrameLayout frame = row.findViewById(R.id.rc_content);
            View content = frame.getChildAt(0);
            UIMessage ui = new UIMessage(message);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean portrait = tag != null && tag.showPortrait();
            ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity =
                    tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START;
            bindPortrait(row.findViewById(R.id.rc_left), portrait && !sent, message);
            bindPortrait(row.findViewById(R.id.rc_right), portrait && sent, message);
            if (provider == null) {
                ((TextView) content).setText(message.getObjectName());
                return row;
            }
            // Set before bindView, so a template's own listener on its root wins.
            content.setOnClickListener(v -> {
                RongIM.ConversationClickListener l = RongContext.getInstance().getConversationClickListener();
                if (l == null || !l.onMessageClick(v.getContext(), v, message)) provider.onItemClick(v, position, message.getContent(), ui);
            });
            content.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener l = RongContext.getInstance().getConversationClickListener();
                // A long click the listener does not consume does nothing in this stub, where
                // IMKit passes it on to the template's onItemLongClick and its message options.
                return l != null && l.onMessageLongClick(v.getContext(), v, message);
            });
            provider.bindView(content, position, message.getContent(), ui);
            return row;
        }

        private void bindPortrait(ImageView view, boolean show, Message message) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            if (!show) return;
            UserInfo known = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            UserInfo user = known != null ? known : new UserInfo(message.getSenderUserId(), null, null);
            if (user.getPortraitUri() != null) Glide.with(view).load(user.getPortraitUri()).into(view);
            else view.setImageResource(R.drawable.rc_default_portrait);
            view.setOnClickListener(v -> {
                RongIM.ConversationClickListener l = RongContext.getInstance().getConversationClickListener();
                if (l != null) l.onUserPortraitClick(v.getContext(), conversationType, user, targetId);
            });
            view.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener l = RongContext.getInstance().getConversationClickListener();
                return l != null && l.onUserPortraitLongClick(v.getContext(), conversationType, user, targetId);
            });
        }
    }
}
