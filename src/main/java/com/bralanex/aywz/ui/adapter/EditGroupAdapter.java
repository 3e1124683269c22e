/*
 * Displays the members of a group as avatar tiles, with the first two positions fixed as add and
 * remove buttons and the rest showing a patient's avatar and display name. When isEdit is set,
 * member tiles also show an edit icon. Clicks on a tile and on its edit icon both go to
 * itemViewOnClickListener with the item and position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.PatientByV3;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

public class EditGroupAdapter extends BaseRecyclerAdapter<PatientByV3, EditGroupAdapter.ViewHolder> {


    public EditGroupAdapter(List datas) {
        super(datas);
    }

    /**
     * Edit-mode flag read on each bind; the caller must refresh the adapter after changing it.
     */
    public boolean isEdit;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layout_item;
        ImageView image;
        ImageView image_edit;
        TextView text_name;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            image = (ImageView) view.findViewById(R.id.image);
            image_edit = (ImageView) view.findViewById(R.id.image_edit);
            text_name = (TextView) view.findViewById(R.id.text_name);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PatientByV3 item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.image_edit.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        // Positions 0 and 1 ignore their data item for display, yet getDatas().get still reads
        // them, so the list needs two leading entries for these buttons.
        if (position == 0) {  //添加
            holder.image.setImageResource(R.mipmap.bjfz_btn_add);
            holder.text_name.setText("");
        } else if (position == 1) { //减
            holder.image.setImageResource(R.mipmap.bjfz_btn_reduce);
            holder.text_name.setText("");
        } else {
            GlideImage.INSTANCE.loadImage(context, item.avatar, holder.image, R.mipmap.place_holder);

            // the "未备注" placeholder counts as no remark
            String remarks = item.remarks;
            if (!StringUtils.isEmpty(remarks) && remarks.equals("未备注")) {
                remarks = "";
            }

            // The display name comes from getStr over the remark and the real name; when that is
            // empty the nick is used instead.
            String name = getStr(remarks, item.realName);
            if (StringUtils.isEmpty(name)) {

                name = getStr(item.nick);


            }

            holder.text_name.setText(getStr(name));
        }
        // Hidden first so recycled holders reset; the edit icon shows only in edit mode and never
        // on the add or remove tiles.
        holder.image_edit.setVisibility(View.GONE);
        if (isEdit) {
            if (position > 1) {
                holder.image_edit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v3_edit_group;
    }
}
