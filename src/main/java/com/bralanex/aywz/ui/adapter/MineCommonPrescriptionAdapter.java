/*
 * Binds a list of saved prescriptions, one card per prescription, each with a diagnosis title, one
 * row per drug and a drug count. onBindViewHolder fills the card and hands the drug list to
 * addListDetails, which rebuilds the drug rows inside the card's linear_prescription container and
 * returns the count shown in text_size. Clicks on the card and on text_1 and long presses on the
 * card go to the listeners held by BaseRecyclerAdapter, together with the bound item and its
 * position. The public type field decides, at bind time, whether each card shows its linear_use
 * bar.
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
import com.bralanex.aywz.bean.PrescriptionV3;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnLongClick;

import java.util.LinkedList;
import java.util.List;

/**
 * 开方默认列表适配器
 */

public class MineCommonPrescriptionAdapter extends BaseRecyclerAdapter<PrescriptionV3, MineCommonPrescriptionAdapter.ViewHolder> {

    /**
     * Takes the prescription list as the adapter's backing data; rows are read from it by position
     * through getDatas().
     */
    public MineCommonPrescriptionAdapter(List<PrescriptionV3> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrescriptionV3 data = getDatas().get(position);

        // The card and text_1 report clicks to the same itemViewOnClickListener with the same item
        // and position; only the card also reports long presses.
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));
        holder.linear_item.setOnLongClickListener(new BaseItemViewOnLongClick<>(itemViewOnLongClickListener, data, position));
        holder.text_1.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));

        //设置标题
        holder.text_title.setText("临床诊断：" + getStr(data.patientInfo, "无"));

        //获取并设置处方
        LinkedList<PrescriptionDatailsV3> list = data.list;
        // The returned count comes from the list itself, not from the rows drawn, and 0 is
        // returned when the drug list is null.
        int size = addListDetails(holder.linear_prescription, list);
        //设置个数
        holder.text_size.setText("共" + size + "种药品");

        //设置按钮
        holder.linear_use.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /***
     * 添加处方内子数据
     */
    private int addListDetails(LinearLayout linear_prescription, List<PrescriptionDatailsV3> list) {
        // Holders are recycled, so the drug rows of the previously bound prescription are cleared
        // first; without this, rows would pile up across binds.
        linear_prescription.removeAllViews();
        // A null drug list leaves the container empty.
        if (list == null) return 0;
        for (int i = 0; i < list.size(); i++) {
            PrescriptionDatailsV3 item = list.get(i);
            // Null entries are skipped and draw no row.
            if (item == null) continue;
            // The child is inflated with no parent, so the layout params declared on its root are
            // not applied and addView supplies default ones.
            View itemChild = View.inflate(context, R.layout.item_v2_common_prescription_child, null);

            TextView text_drugs = (TextView) itemChild.findViewById(R.id.text_drugs);
            TextView text_number = (TextView) itemChild.findViewById(R.id.text_number);
            ImageView image_out_of_stock = (ImageView) itemChild.findViewById(R.id.image_out_of_stock);

            text_drugs.setText(item.drugs);
            text_number.setText("x" + item.num);
            // Any nonzero out_of_stock value shows the out-of-stock mark; only 0 hides it.
            image_out_of_stock.setVisibility(item.out_of_stock == 0 ? View.GONE : View.VISIBLE);

            linear_prescription.addView(itemChild);
        }
        // Null entries skipped above are still counted, so a list of three with one null entry
        // draws two rows but reports 3.
        return list.size();
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_mine_common_prescription;
    }

    /**
     * Caches the card's views once per inflated layout so that binding does no further lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_item;
        LinearLayout linear_prescription;
        TextView text_title;
        TextView text_size;
        LinearLayout linear_use;
        TextView text_1;

        public ViewHolder(View inflate) {
            super(inflate);
            this.linear_item = (LinearLayout) inflate.findViewById(R.id.linear_item);
            this.linear_prescription = (LinearLayout) inflate.findViewById(R.id.linear_prescription);
            this.text_title = (TextView) inflate.findViewById(R.id.text_title);
            this.text_size = (TextView) inflate.findViewById(R.id.text_size);
            this.linear_use = (LinearLayout) inflate.findViewById(R.id.linear_use);
            this.text_1 = (TextView) inflate.findViewById(R.id.text_1);
        }
    }

    /**
     * Read on every bind: 1 shows linear_use, and 0 or any other value hides it. Changing it
     * affects only cards bound afterwards.
     */
    public int type = 0;
}
