/*
 * Shows a grid of image URLs for editing, where an empty entry stands for the add tile. Taps on a
 * tile and taps on its delete icon both reach itemViewOnClickListener with the URL and position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.SizeImageView;

import java.util.List;

public class EditImageAdapter extends BaseRecyclerAdapter<String, EditImageAdapter.ViewHolder> {
    public EditImageAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout layout_item;
        SizeImageView image;
        ImageView image_delete;

        public ViewHolder(View view) {
            super(view);
            layout_item = (FrameLayout) view.findViewById(R.id.layout_item);
            image = (SizeImageView) view.findViewById(R.id.image);
            image_delete = (ImageView) view.findViewById(R.id.image_delete);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
         final String item = getDatas().get(position);
        // Listeners are rebuilt on each bind so a recycled tile reports its current URL and
        // position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.image_delete.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));


        // Empty strings are the add tile, so they get no delete icon; every non-empty URL gets
        // one.
        holder.image_delete.setVisibility(StringUtils.isEmpty(item) ? View.GONE : View.VISIBLE);



        // The add tile uses the zljl_icon_add drawable; any other item is passed to
        // GlideImage.loadImage with place_holder as the fallback drawable.
        if(StringUtils.isEmpty(item)){
            holder.image.setImageResource(R.mipmap.zljl_icon_add);
        }else {

            GlideImage.INSTANCE.loadImage(context,item,holder.image,R.mipmap.place_holder);
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_edit_image;
    }
}
