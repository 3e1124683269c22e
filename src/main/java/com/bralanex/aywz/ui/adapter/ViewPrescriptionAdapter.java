/*
 * Binds a list of prescription drug items into RecyclerView rows. Each row shows the drug name, a
 * combined usage-and-dosage line, a remark, a quantity and an out-of-stock marker. The public type
 * field decides whether the edit and delete controls appear. Both controls report clicks through
 * the inherited itemViewOnClickListener, together with the row's item and position. Every row uses
 * the same layout, whose views ViewHolder looks up once per created view.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.PrescriptionDatailsV3;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

public class ViewPrescriptionAdapter extends BaseRecyclerAdapter<PrescriptionDatailsV3, ViewPrescriptionAdapter.ViewHolder> {
    /**
     * Only the value 1 shows the edit/delete area in each row, and any other value hides it. Rows
     * read this field at bind time, so a change appears only on rows bound afterwards.
     */
    public int type = 0;

    public ViewPrescriptionAdapter(List<PrescriptionDatailsV3> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrescriptionDatailsV3 datas = getDatas().get(position);
        holder.text_delete.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, datas, position));
        holder.text_edit.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, datas, position));
        // The area is reset to hidden first because a recycled holder may still be visible from an
        // earlier bind made while type was 1.
        holder.linear_operation.setVisibility(View.GONE);
        if (type == 1) {
            holder.linear_operation.setVisibility(View.VISIBLE);
        }
        String name = datas.drugs;
        holder.text_title.setText(getStr(name));
        // Non-empty parts are joined with commas, and once is added only when both once and unit
        // are set. For example, usage "oral", dosage "2 tablets", once "1", unit "pill" and no
        // period give "oral,2 tablets,一次1pill," before the trailing comma is trimmed.
        String usage = "";
        if (!StringUtils.isEmpty(datas.usage)) {
            usage += datas.usage + ",";
        }
        if (!StringUtils.isEmpty(datas.dosage)) {
            usage += datas.dosage + ",";
        }
        if (!StringUtils.isEmpty(datas.once) && !StringUtils.isEmpty(datas.unit)) {
            usage += "一次" + datas.once + datas.unit + ",";
        }
        if (!StringUtils.isEmpty(datas.period)) {
            usage += "周期：" + datas.period;
        }
        try {
            if (!StringUtils.isEmpty(usage) && usage.endsWith(",")) {
                usage = usage.substring(0, usage.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.text_dosage.setText("用法用量：" + getStr(usage));
        String remark = datas.remark;
        holder.text_remark.setText("备注：" + getStr(remark, "空"));
        holder.text_size.setText("x" + datas.num);
        // Zero hides the out-of-stock image and any other value shows it. Both branches set
        // visibility so that a recycled row does not keep the previous item's state.
        if (datas.out_of_stock == 0) {
            holder.image_out_of_stock.setVisibility(View.GONE);
        } else {
            holder.image_out_of_stock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_prescription;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_edit;
        TextView text_delete;
        LinearLayout linear_operation;
        TextView text_title;
        TextView text_size;
        TextView text_dosage;
        TextView text_remark;
        ImageView image_out_of_stock;

        public ViewHolder(View view) {
            super(view);
            text_edit = (TextView) view.findViewById(R.id.text_edit);
            text_delete = (TextView) view.findViewById(R.id.text_delete);
            linear_operation = (LinearLayout) view.findViewById(R.id.linear_operation);
            text_title = (TextView) view.findViewById(R.id.text_title);
            text_size = (TextView) view.findViewById(R.id.text_size);
            text_dosage = (TextView) view.findViewById(R.id.text_dosage);
            text_remark = (TextView) view.findViewById(R.id.text_remark);
            image_out_of_stock = (ImageView) view.findViewById(R.id.image_out_of_stock);
        }
    }
}
