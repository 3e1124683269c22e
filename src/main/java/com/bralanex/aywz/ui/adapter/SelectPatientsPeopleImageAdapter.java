/*
 * Shows only the avatar of each patient in a list. Taps on linear_item forward the patient and its
 * position to the item click listener.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.PatientByV3;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.shehuan.niv.NiceImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPatientsPeopleImageAdapter extends BaseRecyclerAdapter<PatientByV3, SelectPatientsPeopleImageAdapter.ViewHolder> {
    public SelectPatientsPeopleImageAdapter(List datas) {
        super(datas);
    }
    public int type;
    public Map<Integer,PatientByV3> initMap = new HashMap<>(); //初始患者列表
    public Map<Integer,PatientByV3> selectMap = new HashMap<>(); //选择的
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getView(parent, viewType);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PatientByV3 obj = getDatas().get(position);
        // A null entry gets no click listener and so cannot be tapped through to the listener.
        if (obj!=null) {
            holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, obj, position));
        }
        // A null entry still reaches the image loader, with a null source and the placeholder
        // resource. This keeps the loader call unconditional for every bound row.
        String avatar = obj != null ? obj.avatar : null;
        GlideImage.INSTANCE.loadImage(context,avatar,holder.image_head,R.mipmap.place_holder);
    }


    @Override
    public int layoutId(int position) {
        return R.layout.item_v3_select_patients_people_image;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linear_item;
        NiceImageView image_head;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_item = itemView.findViewById(R.id.linear_item);
            image_head = itemView.findViewById(R.id.image_head);
        }
    }
}
