/*
 * Draws plain text messages with the app's own item_text_message layout. newView inflates the
 * layout and stores a ViewHolder in its tag, and bindView reads that holder back. bindView styles
 * the bubble and alignment by message direction, sets the text (later, for long text), shows the
 * group label when the extra field is "group", and installs a link handler. Link clicks first go
 * to the conversation listeners registered with RongContext, then fall back to opening the webview
 * action for http and https links.
 */
package com.bralanex.aywz.tool.rong.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.utils.StringUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Shown with a portrait, aligned to one side, and with the sender name in summaries.
 */
@ProviderTag(messageContent = TextMessage.class, showPortrait = true, centerInHorizontal = false, showSummaryWithName = true)
public class MyTextMessage extends TextMessageItemProvider {




    @Override
    public View newView(Context context, ViewGroup group) {
        View view = View.inflate(context, R.layout.item_text_message, null);
        ViewHolder holder = new ViewHolder();

        // The layout must contain text1 as an AutoLinkTextView and text_group, or the cast fails
        // or bindView later hits null.
        holder.message = (AutoLinkTextView) view.findViewById(R.id.text1);
        holder.text_group = view.findViewById(R.id.text_group);

        view.setTag(holder);


        return view;
    }


    @Override
    public void bindView(final View v, int position, TextMessage content, final UIMessage data) {

        // Views not created by this newView carry no holder and are left as they are.
        final  ViewHolder holder = (ViewHolder) v.getTag();
        if (holder == null) {
            return;
        }

        final AutoLinkTextView textView_ = holder.message;
        // The cast expects text1's parent in the layout to be a LinearLayout; gravity on these
        // params puts the bubble right for sent and left for received messages.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView_.getLayoutParams();
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);

            holder.message.setTextColor(Color.parseColor("#FFFFFF"));
            lp.gravity = Gravity.RIGHT;
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.message.setTextColor(Color.parseColor("#444444"));
            lp.gravity = Gravity.LEFT;
        }
        // Reapplied on each bind because recycled views keep the gravity of the previous message.
        textView_.setLayoutParams(lp);

        // Records which message this view now shows, so the delayed text update below can tell
        // whether the view was reused meanwhile.
        holder.boundData = data;
        if (data.getTextMessageContent() != null) {
            final int length = data.getTextMessageContent().length();
            // getHandler is null while the view is detached; then, as for texts of 500 characters
            // or fewer, the text is set at once. A 501-character text on an attached view is set
            // 50 ms later.
            final Handler mainHandler = v.getHandler();
            // 长文本延后设置，避免阻塞列表绑定
            if (mainHandler != null && length > 500) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update if the view was bound to another message during the 50
                        // ms delay, which would otherwise put the old text into the new row.
                        if (holder.boundData == data) {
                            textView_.setText(data.getTextMessageContent());
                        }
                    }
                }, 50);
            } else {
                textView_.setText(data.getTextMessageContent());
            }
        }

        // Reset first because recycled views may still show the label from a previous message;
        // only an extra equal to "group" shows it.
        holder.text_group.setVisibility(View.GONE);
        String extra = content.getExtra();
        if (!StringUtils.isEmpty(extra))
            if(extra.equals("group"))
            holder.text_group.setVisibility(View.VISIBLE);

        // A new movement method is installed on every bind, each capturing this bind's view and
        // message.
        textView_.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {

                boolean result = false;
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
                // The ConversationBehaviorListener takes precedence; the ConversationClickListener
                // is asked only when no behavior listener is set.
                if (listener != null) {
                    result = listener.onMessageLinkClick(v.getContext(), link);
                } else if (clickListener != null) {
                    result = clickListener.onMessageLinkClick(v.getContext(), link, data.getMessage());
                }
                // Falls back when no listener exists or the one asked returned false.
                if ((listener == null && clickListener == null) || !result) {
                    String str = link.toLowerCase();
                    // Lowercasing makes the test case-insensitive, and a link starting with https
                    // already passes the http test. Other schemes such as mailto stay unhandled
                    // and return false.
                    if (str.startsWith("http") || str.startsWith("https")) {
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        intent.setPackage(v.getContext().getPackageName());
                        intent.putExtra("url", link);
                        // Opens the webview action within this package, passing the original, not
                        // lowercased, link as the url extra.
                        v.getContext().startActivity(intent);
                        result = true;
                    }
                }
                return result;
            }
        }));

        textView_.stripUnderlines();
    }

    /**
     * Kept in the view tag; boundData ties the view to the message last bound into it.
     */
    private static class ViewHolder {
        AutoLinkTextView message;
        TextView text_group;
        boolean longClick;
        UIMessage boundData;
    }
}
