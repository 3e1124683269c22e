/*
 * Conversation-list adapter that adds a status label to each row. bindView lets the superclass
 * bind the row first, then scans the public list of ConversationState entries for those whose
 * patient_id matches the conversation's target id. It sets the label text and background drawable
 * from the matching entry's defaulted value.
 */
package com.bralanex.aywz.tool.rong.conversation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.ConversationState;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyConversationListAdapter extends ConversationListAdapter {

    public MyConversationListAdapter(Context context) {
        super(context);
    }

    /**
     * Filled by callers and read directly on every bindView, so a change shows only in rows that
     * are bound again.
     */
    public List<ConversationState> list = new ArrayList<>();


    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // Returns the superclass's row unchanged; its tag holds the ViewHolder that bindView
        // reads.
        View result = super.newView(context, position, group);
        return result;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);

        // The tag is the holder the superclass set up in newView; its layout must contain
        // text_conversation_state or textView is null.
        ViewHolder holder = (ViewHolder) v.getTag();

        TextView textView = holder.layout.findViewById(R.id.text_conversation_state);

        String id = data.getConversationTargetId();

        // Defaults for a conversation with no matching entry: ended text and the base drawable.
        int state;
        String text = "已结束";
        int res = R.drawable.rc_conversation_state;

        for (int i = 0; i < list.size(); i++) {
            ConversationState bean = list.get(i);
            // patient_id is turned into a string by concatenation so it can be compared with the
            // string target id; patient_id 1024 becomes "1024" and matches target id "1024".
            String patient_id = bean.patient_id+"";
            state = bean.defaulted;

            if (patient_id.equals(id)) {

                // Only 0, 1 and 2 change the label; any other defaulted value on a matching entry
                // keeps what an earlier match or the defaults set. A match with defaulted 2 gives
                // 待答复 with rc_conversation_state_2.
                switch (state) {
                    case 0:
                        text = "已结束";
                        res = R.drawable.rc_conversation_state;
                        break;
                    case 1:
                        text = "沟通中";
                        res = R.drawable.rc_conversation_state_1;
                        break;
                    case 2:
                        text = "待答复";
                        res = R.drawable.rc_conversation_state_2;
                        break;
                }
            }
        }

        // Written once after the loop, so an empty list shows the ended state, and the last
        // matching entry decides.
        textView.setText(text);
        textView.setBackgroundResource(res);
    }
}
