/*
 * Shows a history list of NewGroup records. Each row shows a time, content text and up to four
 * label chips inflated into a container. A "more" view appears when a record has more than four
 * labels. Chips are cleared and rebuilt on every bind.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Label;
import com.bralanex.aywz.bean.NewGroup;
import com.cn.ql.frame.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 历史记录
 */
public class NewGroupHistoryAdapter extends BaseRecyclerAdapter<NewGroup, NewGroupHistoryAdapter.ViewHolder> {

    public NewGroupHistoryAdapter(List<? extends NewGroup> datas) {
        super(datas);
    }

    @NonNull
    @Override
    public NewGroupHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_new_group_history;
    }

    @Override
    public void onBindViewHolder(@NonNull NewGroupHistoryAdapter.ViewHolder holder, int position) {
        // There is no null check, so every entry in the list must be non-null.
        NewGroup data = getDatas().get(position);

        holder.text_time.setText(data.create_time);
        holder.text_content.setText(data.content);

        // Old chips are cleared and "more" is hidden first because the holder is recycled. Without
        // this, chips from earlier rows would pile up.
        holder.linear_group.removeAllViews();
        holder.text_more.setVisibility(View.GONE);
        List<Label> labelList = data.labelList;
        if (labelList != null) {
            if (labelList.size() > 4) {
                holder.text_more.setVisibility(View.VISIBLE);
            }
            // The loop is capped at four. For example, 6 labels show "more" and walk labels 0 to
            // 3. Null labels are skipped, so fewer than four chips can appear.
            int number = labelList.size() <= 4 ? labelList.size() : 4;
            for (int i = 0; i < number; i++) {
                Label label = labelList.get(i);
                if (label == null) {
                    continue;
                }
                View view = addGroup(label.name);
                holder.linear_group.addView(view);
            }
        }
    }

    /**
     * Inflates a new, unattached chip for each label. The caller adds it to the row's container.
     */
    private View addGroup(String text) {
        View view = View.inflate(context, R.layout.item_v2_recipient, null);
        TextView text_label = (TextView) view.findViewById(R.id.text_label);
        text_label.setText(getStr(text));
        return view;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_group;
        TextView text_time;
        TextView text_content;
        TextView text_more;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_group = (LinearLayout) itemView.findViewById(R.id.linear_group);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            text_content = (TextView) itemView.findViewById(R.id.text_content);
            text_more = (TextView) itemView.findViewById(R.id.text_more);
        }
    }

}
