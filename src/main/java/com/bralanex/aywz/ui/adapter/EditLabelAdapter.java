/*
 * Lists GroupLabel tags by name, each with a delete icon. Only the delete icon is wired to
 * itemViewOnClickListener, which receives the label and its position; the row itself has no click
 * handling.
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

import java.util.List;

/**
 * The generic types bind the base adapter to GroupLabel items and this holder, so getDatas returns
 * GroupLabel entries.
 */
public class EditLabelAdapter extends BaseRecyclerAdapter<GroupLabel, EditLabelAdapter.ViewHolder> {


    public EditLabelAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_item;
        TextView text_content;

        ImageView image_delete;


        public ViewHolder(View view) {
            super(view);



            linear_item = (LinearLayout) view.findViewById(R.id.linear_item);
            text_content = (TextView) view.findViewById(R.id.text_content);
            image_delete = (ImageView) view.findViewById(R.id.image_delete);

        }
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, int position) {
         final GroupLabel item = getDatas().get(position);
        // Rebuilding the listener on every bind keeps the reported position current after labels
        // are removed and the list is refreshed.
        holder.image_delete.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        holder.text_content.setText(getStr(item.name));



    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_edit_label;
    }
}
