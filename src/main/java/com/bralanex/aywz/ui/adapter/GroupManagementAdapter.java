/*
 * Binds a list of GroupLabel entries to rows that show each group's name and label count next to
 * up and down arrow images. The whole row and both arrows register a BaseItemViewOnClick built
 * from the shared itemViewOnClickListener, the same bean and the position, so only the clicked
 * view differs between the three.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.GroupLabel;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class GroupManagementAdapter extends BaseRecyclerAdapter<GroupLabel, GroupManagementAdapter.ViewHolder> {

    public GroupManagementAdapter(List<GroupLabel> list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, i));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GroupLabel bean = getDatas().get(position);

        viewHolder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        viewHolder.image_upward.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        viewHolder.image_down.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        // Both arrows are first reset to selected, then deselected at the ends: the first row
        // loses its up arrow state and the last row loses its down arrow state. The reset matters
        // because a recycled holder keeps the state of its previous row. With a single item, both
        // arrows end up deselected.
        viewHolder.image_upward.setSelected(true);
        viewHolder.image_down.setSelected(true);
        if (position == 0) {
            viewHolder.image_upward.setSelected(false);
        }
        if (position == getDatas().size() - 1) {
            viewHolder.image_down.setSelected(false);
        }

        // A group named "A" with 3 entries in userLabels reads "A  |  3 人".
        viewHolder.text_name_people.setText(bean.name + "  |  " + bean.userLabels.size() + " 人");

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v3_group_management;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layout_item;
        ImageView image_upward, image_down;
        TextView text_name_people;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image_upward = itemView.findViewById(R.id.image_upward);
            image_down = itemView.findViewById(R.id.image_down);
            text_name_people = itemView.findViewById(R.id.text_name_people);
        }
    }
}
