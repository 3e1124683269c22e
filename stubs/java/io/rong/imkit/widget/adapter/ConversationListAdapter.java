// Stands in for RongCloud IMKit's ConversationListAdapter: rows of the conversation list (layout rc_item_conversation, which the app may override).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bumptech.glide.Glide;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder {
        /** The row's root. */
        public View layout;
        public ImageView portrait;
        public TextView title;
        public TextView content;
        public TextView time;
        public TextView unread;
    }

    public void setConversations(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(context, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_conversation, group, false);
        ViewHolder holder = new ViewHolder();
        holder.layout = v;
        holder.portrait = v.findViewById(R.id.rc_conversation_portrait);
        holder.title = v.findViewById(R.id.rc_conversation_title);
        holder.content = v.findViewById(R.id.rc_conversation_content);
        holder.time = v.findViewById(R.id.rc_conversation_time);
        holder.unread = v.findViewById(R.id.rc_unread_message);
        v.setTag(holder);
        return v;
    }

    protected void bindView(View v, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.title.setText(data.getUIConversationTitle());
        holder.content.setText(data.getConversationContent());
        holder.time.setText(TimeUtils.formatData(data.getUIConversationTime()));
        int unread = data.getUnReadMessageCount();
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        if (data.getIconUri() != null) {
            Glide.with(v).load(data.getIconUri()).into(holder.portrait);
        } else {
            holder.portrait.setImageResource(R.drawable.rc_default_portrait);
        }
    }
}
