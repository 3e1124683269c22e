// Stands in for RongCloud IMKit's ConversationListFragment: the kept conversations of the types its URI names
// (type=true shows that type as one aggregated row), newest first, refreshed on io.rong.eventbus.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bralanex.aywz.R;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends Fragment {
    private final Map<Conversation.ConversationType, Boolean> types = new LinkedHashMap<>();
    private ConversationListAdapter adapter;

    public void setUri(Uri uri) {
        types.clear();
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            String aggregated = uri.getQueryParameter(t.getName());
            if (aggregated != null) types.put(t, Boolean.parseBoolean(aggregated));
        }
    }

    /** The adapter of the list; subclasses may return their own. */
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        ListView list = v.findViewById(R.id.rc_list);
        list.setEmptyView(v.findViewById(R.id.rc_empty));
        adapter = onResolveAdapter(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation c = adapter.getItem(position);
            // An aggregated row opens its newest conversation here, while IMKit opens the
            // sub-conversation list of that type; no list behaviour listener is consulted first
            // either.
            RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getConversationTargetId(), c.getUIConversationTitle());
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A conversation changed. */
    public void onEventMainThread(Conversation conversation) {
        refresh();
    }

    /** A user's name or portrait changed. */
    public void onEventMainThread(UserInfo user) {
        refresh();
    }

    /** An aggregated type shows only its newest conversation, with the unread count of all of that type. */
    private void refresh() {
        if (adapter == null) return;
        List<Conversation> all = RongIMClient.getInstance().getConversationList(types.keySet().toArray(new Conversation.ConversationType[0]));
        Map<Conversation.ConversationType, Integer> unread = new HashMap<>();
        for (Conversation c : all) {
            if (Boolean.TRUE.equals(types.get(c.getConversationType()))) unread.merge(c.getConversationType(), c.getUnreadMessageCount(), Integer::sum);
        }
        List<UIConversation> rows = new ArrayList<>();
        for (Conversation c : all) {
            Integer sum = unread.remove(c.getConversationType());
            if (sum != null) rows.add(toRow(c, sum));
            else if (!Boolean.TRUE.equals(types.get(c.getConversationType()))) rows.add(toRow(c, c.getUnreadMessageCount()));
        }
        adapter.setConversations(rows);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private UIConversation toRow(Conversation c, int unread) {
        UserInfo target = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
        Message latest = c.getLatestMessage();
        MessageContent content = latest.getContent();
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(content.getClass());
        SpannableStringBuilder summary = new SpannableStringBuilder();
        if (provider != null) {
            ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
            if (tag.showSummaryWithName() && c.getConversationType() == Conversation.ConversationType.GROUP) {
                UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(latest.getSenderUserId());
                summary.append(sender != null && sender.getName() != null ? sender.getName() : latest.getSenderUserId()).append(": ");
            }
            summary.append(provider.getContentSummary(content));
        }
        String title = target != null && target.getName() != null ? target.getName() : c.getTargetId();
        return new UIConversation(c, title, target == null ? null : target.getPortraitUri(), summary, unread);
    }
}
