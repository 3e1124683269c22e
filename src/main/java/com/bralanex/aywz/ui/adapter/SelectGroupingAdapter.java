/*
 * Lists group labels for picking. A row is marked selected when selectGroupLabel contains its
 * label, and rows whose label has defaulted equal to 1 are hidden. The owning screen edits the
 * public selectGroupLabel and refreshes the list to update the marks. Row taps go to the inherited
 * itemViewOnClickListener.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.GroupLabel;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupingAdapter extends BaseRecyclerAdapter<GroupLabel, SelectGroupingAdapter.ViewHolder> {

    public List<GroupLabel> selectGroupLabel = new ArrayList<>();

    public SelectGroupingAdapter(List datas) {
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

        // contains follows GroupLabel's equals, so selection uses whatever equality that class
        // defines.
        holder.linear_item.setSelected(selectGroupLabel.contains(groupLabel));

        // Both views are reset to VISIBLE before the defaulted check because views are recycled;
        // without this, a row that once showed a defaulted label would stay hidden for every later
        // label. Only defaulted equal to 1 hides a row; 0 or any other value shows it.
        holder.image_select.setVisibility(View.VISIBLE);
        holder.linear_item.setVisibility(View.VISIBLE);

        if (groupLabel.defaulted == 1) {
            holder.image_select.setVisibility(View.GONE);
            holder.linear_item.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_select_grouping;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_item;
        TextView text_content;
        ImageView image_select;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_item = (LinearLayout) itemView.findViewById(R.id.linear_item);
            text_content = (TextView) itemView.findViewById(R.id.text_content);
            image_select = (ImageView) itemView.findViewById(R.id.image_select);
        }
    }
}
