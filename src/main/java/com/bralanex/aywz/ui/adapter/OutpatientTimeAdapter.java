/*
 * Shows one row per schedule entry, labelled with the weekday name at the same index in
 * Constants.weeks, with three images whose selected state mirrors the item's am, pm and night
 * flags. Tapping an image flips that flag on the item object and asks RecyclerView to bind the row
 * again, so the edit is stored in the data list the caller passed in and is read back from there.
 * Tapping the row itself goes to the inherited itemViewOnClickListener together with the item and
 * its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.OutpatientTime;
import com.bralanex.aywz.utils.Constants;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class OutpatientTimeAdapter extends BaseRecyclerAdapter<OutpatientTime, OutpatientTimeAdapter.ViewHolder> {

    public OutpatientTimeAdapter(List<? extends OutpatientTime> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OutpatientTime item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        // Guards the array index: a row at or beyond the length of Constants.weeks gets no new
        // label, so a recycled view keeps the text it showed before.
        if (Constants.weeks.length > position) {
            holder.text_text.setText(Constants.weeks[position]);
        }

        //是否出诊1:出诊,0:不出诊   上午
        int am = item.am;
        //是否出诊1:出诊,0:不出诊   下午
        int pm = item.pm;
        //是否出诊1:出诊,0:不出诊   晚上
        int night = item.night;

        // Only the value 1 shows as selected; 0 or any other value shows as unselected.
        holder.image_1.setSelected(am == 1);
        holder.image_2.setSelected(pm == 1);
        holder.image_3.setSelected(night == 1);

        // The listener tests the am value captured at bind time, not the live field. This works
        // because notifyItemChanged makes RecyclerView bind the row again, which installs a fresh
        // listener holding the new value. Example: am is 0, a tap sets item.am to 1, the rebind
        // captures 1, and the next tap sets it back to 0.
        holder.image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (am == 1) {
                    item.am = 0;
                } else {
                    item.am = 1;
                }
                notifyItemChanged(position);
            }
        });
        holder.image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pm == 1) {
                    item.pm = 0;
                } else {
                    item.pm = 1;
                }
                notifyItemChanged(position);
            }
        });
        holder.image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (night == 1) {
                    item.night = 0;
                } else {
                    item.night = 1;
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_outpatient_time;
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_text;
        ImageView image_1, image_2, image_3;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
            text_text = (TextView) itemView.findViewById(R.id.text_text);
            image_1 = (ImageView) itemView.findViewById(R.id.image_1);
            image_2 = (ImageView) itemView.findViewById(R.id.image_2);
            image_3 = (ImageView) itemView.findViewById(R.id.image_3);
        }
    }


}
