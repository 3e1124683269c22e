/*
 * Shows the drug lines of one Continued record: drug name, quantity, usage and dosage, a remark
 * and an out-of-stock badge. ContinuedAdapter creates one of these for each record it binds, and
 * the rows have no click handling.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.ContinuedDetails;
import com.cn.ql.frame.base.BaseRecyclerAdapter;

import java.util.List;

public class ContinuedRecordAdapter extends BaseRecyclerAdapter<ContinuedDetails, ContinuedRecordAdapter.ViewHolder> {
    public ContinuedRecordAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_name;
        TextView text_size;
        TextView text_dosage;
        TextView text_remark;
        ImageView image_out_of_stock;

        public ViewHolder(View view) {
            super(view);
            text_name = (TextView) view.findViewById(R.id.text_name);
            text_size = (TextView) view.findViewById(R.id.text_size);
            text_dosage = (TextView) view.findViewById(R.id.text_dosage);
            text_remark = (TextView) view.findViewById(R.id.text_remark);
            image_out_of_stock = (ImageView) view.findViewById(R.id.image_out_of_stock);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContinuedDetails item = getDatas().get(position);

        holder.text_name.setText(getStr(item.drug_name));
        // The quantity gets an x prefix, so num 3 shows as x3.
        holder.text_size.setText("x" + item.num);
        // Every literal null substring is stripped from the usage text, so a value such as
        // 每日三次null displays as 每日三次 after the label.
        holder.text_dosage.setText("用法用量：" + getStr(item.usago).replace("null",""));
        holder.text_remark.setText("备注：" + getStr(item.remark));
        // Only out_of_stock 0 hides the badge; any other value, not just 1, shows it.
        holder.image_out_of_stock.setVisibility(item.out_of_stock == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_prescription_record;
    }
}
