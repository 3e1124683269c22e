/*
 * Lists group labels with a selected state taken from selectList. It reuses the grouping item
 * layout but has no check image and does not hide defaulted labels. Row taps go to the inherited
 * itemViewOnClickListener with the label and its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.GroupLabel;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class SelectLabelAdapter extends BaseRecyclerAdapter<GroupLabel, SelectLabelAdapter.ViewHolder> {

    /**
     * Starts out null and is read on every bind, so the owner must assign a list before the first
     * row is bound.
     */
    public List<GroupLabel> selectList;

    public SelectLabelAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupLabel groupLabel = getDatas().get(position);

        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, groupLabel, position));

        holder.text_content.setText(getStr(groupLabel.name));

        // Selection follows GroupLabel's equals through contains.
        holder.linear_item.setSelected(selectList.contains(groupLabel));

    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_select_grouping;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_item;
        TextView text_content;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_item = (LinearLayout) itemView.findViewById(R.id.linear_item);
            text_content = (TextView) itemView.findViewById(R.id.text_content);
        }
    }
}
