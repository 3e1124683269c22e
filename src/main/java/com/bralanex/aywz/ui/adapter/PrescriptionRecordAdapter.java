/*
 * Shows a read-only list of drug uses: the name, the quantity as x followed by number, the usage
 * text under its 用法用量 prefix, the remark under its 备注 prefix, and an out-of-stock badge. This
 * adapter sets no click listeners on its rows.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.DrugUse;
import com.cn.ql.frame.base.BaseRecyclerAdapter;

import java.util.List;

public class PrescriptionRecordAdapter extends BaseRecyclerAdapter<DrugUse, PrescriptionRecordAdapter.ViewHolder> {

    public PrescriptionRecordAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrugUse drugUse = getDatas().get(position);
        holder.text_name.setText(getStr(drugUse.drugs_title));
        holder.text_size.setText("x" + drugUse.number);
        // These prefixes end in a full-width colon, while the prescription editor's rows use an
        // ASCII colon.
        holder.text_dosage.setText("用法用量：" + getStr(drugUse.usago));
        holder.text_remark.setText("备注：" + getStr(drugUse.remark));

        //是否缺货 0否 1是
        int out_of_stock = drugUse.out_of_stock;
        // Any out_of_stock value except 0 shows the badge. Visibility is set on every bind, so a
        // recycled row never keeps a stale badge.
        if (out_of_stock == 0) {
            //不缺货
            holder.image_out_of_stock.setVisibility(View.GONE);
        } else {
            holder.image_out_of_stock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_prescription_record;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        TextView text_size;
        TextView text_dosage;
        TextView text_remark;
        ImageView image_out_of_stock;

        public ViewHolder(View itemView) {
            super(itemView);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_size = (TextView) itemView.findViewById(R.id.text_size);
            text_dosage = (TextView) itemView.findViewById(R.id.text_dosage);
            text_remark = (TextView) itemView.findViewById(R.id.text_remark);
            image_out_of_stock = (ImageView) itemView.findViewById(R.id.image_out_of_stock);
        }
    }
}
