/*
 * Lists drug categories as a single-choice menu. Each row shows cat_name, the row at
 * selectPosition is highlighted, and row taps go to itemViewOnClickListener with the category and
 * its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.DrugClassification;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class GeneralMedicineAdapter extends BaseRecyclerAdapter<DrugClassification, GeneralMedicineAdapter.ViewHolder> {
    public GeneralMedicineAdapter(List datas) {
        super(datas);
    }

    /**
     * Starts at 0, so the first category is highlighted before any tap; callers update it and
     * refresh the adapter to move the highlight.
     */
    public int selectPosition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_item;
        TextView text;


        public ViewHolder(View view) {
            super(view);
            linear_item = (LinearLayout) view.findViewById(R.id.linear_item);
            text = (TextView) view.findViewById(R.id.text);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrugClassification item = getDatas().get(position);
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,item,position));


        holder.linear_item.setSelected(position == selectPosition);
        // cat_name is set directly, unlike most other text in these adapters, which passes through
        // getStr.
        holder.text.setText(item.cat_name);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_general_medicine;
    }
}
