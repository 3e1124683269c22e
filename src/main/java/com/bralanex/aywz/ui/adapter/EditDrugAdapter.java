/*
 * Shows PrescriptionUseByType options as a single-choice list of text chips. The row at
 * selectPosition is highlighted, and chip clicks go to itemViewOnClickListener with the item and
 * its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class EditDrugAdapter extends BaseRecyclerAdapter<PrescriptionUseByType, EditDrugAdapter.ViewHolder> {
    public EditDrugAdapter(List datas) {
        super(datas);
    }

    /**
     * Index of the highlighted row, 0 by default so the first option starts selected; callers
     * change it and must refresh the adapter for the highlight to move.
     */
    public int selectPosition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text;


        public ViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.text);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrescriptionUseByType item = getDatas().get(position);
        // Only the row whose position equals selectPosition is selected; a value outside the list
        // selects none.
        holder.text.setSelected(position == selectPosition);
        holder.text.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text.setText(getStr(item.content));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_edit_drug;
    }
}
