/*
 * Shows a list of prescription image paths as tappable thumbnails. Each path is converted by
 * ObjParams.getImage before it is loaded, and a tap reports the raw path and position to the
 * shared item listener.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.url.ObjParams;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

/**
 * 本类描述：订单处方图片列表
 */
public class MedicationRecordImageAdapter extends BaseRecyclerAdapter<String, MedicationRecordImageAdapter.ViewHolder> {
    public MedicationRecordImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_medication_record_image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = getDatas().get(position);
        // The listener receives the stored path as given, not the value produced by
        // ObjParams.getImage.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<String>(itemViewOnClickListener, path, position));//条目点击事件
        // The placeholder stays visible until the image loads, which also keeps a reused holder
        // from showing the previous row's picture.
        GlideImage.INSTANCE.loadImage(context, ObjParams.getImage(path), holder.image, R.mipmap.place_holder);//加载图片

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout layout_item;
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            layout_item = (FrameLayout) view.findViewById(R.id.layout_item);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}
