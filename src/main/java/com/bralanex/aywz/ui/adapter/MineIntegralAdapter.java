/*
 * Shows points grouped by day: each row carries a formatted date, the day's total and a nested
 * list of that day's point entries. onBindViewHolder formats the row and passes the day's entries
 * to showRecyclerView. That method builds a MineIntegralTimesAdapter for the nested RecyclerView
 * and sets a click listener on it. Tapping an entry opens the IntegralDetails page through
 * StartTool, with the entry's id in a Bundle, but only when the adapter's context is an Activity.
 */
package com.bralanex.aywz.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.IntegralDay;
import com.bralanex.aywz.bean.IntegralDayItemV3;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.date.DateUtil;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;

import java.util.List;

/**
 * 我的积分按日列表适配器
 */

public class MineIntegralAdapter extends BaseRecyclerAdapter<IntegralDay, MineIntegralAdapter.ViewHolder> {


    public MineIntegralAdapter(List<IntegralDay> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralDay data = getDatas().get(position);
        // A null day entry leaves the recycled row showing whatever it was bound to last.
        if (data == null) return;
        // Formats create_time as year, month and day in Chinese.
        holder.text_time.setText(DateUtil.dateToFormat(data.create_time, "yyyy年MM月dd日"));
        double day_sum = data.credits;
        holder.text_day_sum.setText(String.valueOf(day_sum));

        // 积分为正时取消选中状态
        holder.layout_item.setSelected(true);
        // The row is selected first and unselected only for a strictly positive total, so 0.0 and
        // negative totals such as -3.0 stay selected, while 5.0 does not.
        if (day_sum > 0) holder.layout_item.setSelected(false);

        // The nested list is rebuilt on every bind, with a new layout manager and adapter each
        // time.
        showRecyclerView(holder.recycler_view, data.list);
    }

    private void showRecyclerView(RecyclerView recyclerView, List<IntegralDayItemV3> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The nested list's size follows its content, since each day can hold a different number
        // of entries.
        recyclerView.setHasFixedSize(false);
        MineIntegralTimesAdapter adapter = new MineIntegralTimesAdapter(list);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<IntegralDayItemV3>() {
            @Override
            public void onClick(View view, IntegralDayItemV3 item, int itemPosition) {
                // Starting a page needs an Activity; with any other context the tap does nothing.
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    Bundle bundle = new Bundle();
                    // The entry's id is passed under the key "id" for the details page to read.
                    bundle.putInt("id", item.id);
                    StartTool.INSTANCE.start(act, PageEnum.IntegralDetails, bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_mine_integral;
    }

    /**
     * Holds the day row's container, nested list, date text and total text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        RecyclerView recycler_view;
        TextView text_time;
        TextView text_day_sum;

        public ViewHolder(View inflate) {
            super(inflate);
            this.layout_item = (LinearLayout) inflate.findViewById(R.id.layout_item);
            this.recycler_view = (RecyclerView) inflate.findViewById(R.id.recycler_view);
            this.text_time = (TextView) inflate.findViewById(R.id.text_time);
            this.text_day_sum = (TextView) inflate.findViewById(R.id.text_day_sum);
        }
    }

}
