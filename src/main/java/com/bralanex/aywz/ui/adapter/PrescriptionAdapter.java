/*
 * Renders each prescription entry as a card with the drug title, the quantity as x followed by
 * num, a usage-and-dosage line built from up to four optional parts, a remark line and an
 * out-of-stock badge. The edit and delete labels both send the entry and its position to the
 * inherited itemViewOnClickListener. Binding also writes the resolved title back into the entry's
 * drug object.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

public class PrescriptionAdapter extends BaseRecyclerAdapter<NewPrescriptionV3, PrescriptionAdapter.ViewHolder> {

    public int type = 0;

    public PrescriptionAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewPrescriptionV3 newPrescriptionV3 = getDatas().get(position);

        // The edit and delete labels get listener objects built from the same arguments, with the
        // same entry and the same position.
        holder.text_delete.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, newPrescriptionV3, position));
        holder.text_edit.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, newPrescriptionV3, position));

        // drug is dereferenced without a check, so every entry must carry a drug. The title that
        // getStr picks from title and drugs_title is stored back on the drug, so later readers of
        // drug.title see the same text as this row.
        Drug drug = newPrescriptionV3.drug;
        drug.title = getStr(drug.title, drug.drugs_title);
        holder.text_title.setText(drug.title);
        holder.text_size.setText("x" + newPrescriptionV3.num);

        PrescriptionUseByType usage = newPrescriptionV3.usage;
        PrescriptionUseByType dosage = newPrescriptionV3.dosage;
        PrescriptionUseByType eachUnit = newPrescriptionV3.eachUnit;
        PrescriptionUseByType period = newPrescriptionV3.period;

        // A comma goes in only when s already holds text, so the first part present has no leading
        // separator. usage and dosage are added whenever the object exists, while eachUnit and
        // period also need non-empty content. Example: usage 口服, no dosage, each 2 with unit 片 and
        // period 7天 give 口服,一次2片,周期:7天.
        String s = "";
        if (usage != null) {
            s += getStr(usage.content);
        }
        if (dosage != null) {
            if (StringUtils.isEmpty(s)) {
                s += getStr(dosage.content);
            } else {
                s += "," + getStr(dosage.content);
            }
        }
        if (eachUnit != null && !StringUtils.isEmpty(eachUnit.content)) {
            if (StringUtils.isEmpty(s)) {
                s += "一次" + newPrescriptionV3.each + eachUnit.content;
            } else {
                s += ",一次" + newPrescriptionV3.each + eachUnit.content;
            }
        }
        if (period != null && !StringUtils.isEmpty(period.content)) {
            if (StringUtils.isEmpty(s)) {
                s += "周期:" + getStr(period.content);
            } else {
                s += ",周期:" + getStr(period.content);
            }
        }
        holder.text_dosage.setText("用法用量:" + getStr(s));

        holder.text_remark.setText("备注:" + getStr(newPrescriptionV3.remark));

        //是否缺货 0否 1是
        int out_of_stock = newPrescriptionV3.out_of_stock;
        // Any value other than 0 shows the badge, not just 1.
        if (out_of_stock == 0) {
            //不缺货
            holder.image_out_of_stock.setVisibility(View.GONE);
        } else {
            holder.image_out_of_stock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_prescription;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_edit, text_delete;
        LinearLayout linear_operation;
        TextView text_title, text_size, text_dosage, text_remark;
        ImageView image_out_of_stock;

        public ViewHolder(View itemView) {
            super(itemView);
            text_edit = (TextView) itemView.findViewById(R.id.text_edit);
            text_delete = (TextView) itemView.findViewById(R.id.text_delete);
            linear_operation = (LinearLayout) itemView.findViewById(R.id.linear_operation);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            text_size = (TextView) itemView.findViewById(R.id.text_size);
            text_dosage = (TextView) itemView.findViewById(R.id.text_dosage);
            text_remark = (TextView) itemView.findViewById(R.id.text_remark);
            image_out_of_stock = (ImageView) itemView.findViewById(R.id.image_out_of_stock);
        }
    }


}
