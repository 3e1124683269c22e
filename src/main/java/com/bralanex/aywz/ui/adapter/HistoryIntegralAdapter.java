/*
 * Lists credit history grouped by year. Each row shows a year label from create_time and hosts a
 * nested vertical RecyclerView. In that nested list, a HistoryIntegralTimesAdapter renders the
 * bean's list of entries for that year.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.IntegralHistoryBaseV3;
import com.bralanex.aywz.bean.IntegralHistoryValueV3;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;

import java.util.List;

public class HistoryIntegralAdapter extends BaseRecyclerAdapter<IntegralHistoryValueV3, HistoryIntegralAdapter.ViewHolder> {

    public HistoryIntegralAdapter(List<IntegralHistoryValueV3> list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, i));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        IntegralHistoryValueV3 bean = getDatas().get(position);
        // create_time is shown as it is, with " 年" appended and no parsing.
        viewHolder.text_year.setText(bean.create_time + " 年");

        // The nested list is set up again on every bind. A recycled row therefore shows the new
        // year's entries and never the previous row's.
        showRecyclerView(viewHolder.recycler_view, bean.list);
    }

    /**
     * Builds a fresh LinearLayoutManager and a fresh inner adapter each call, using the context
     * held by the base adapter. The registered click listener has an empty body, so it does
     * nothing when called.
     */
    private void showRecyclerView(RecyclerView recyclerView, List<IntegralHistoryBaseV3> list) {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This tells the inner list that changes to its items will not change its own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);

        HistoryIntegralTimesAdapter adapter = new HistoryIntegralTimesAdapter(list);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<IntegralHistoryBaseV3>() {
            @Override
            public void onClick(View v, IntegralHistoryBaseV3 integralHistoryBaseV3, int i) {
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_history_integral;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_year;
        RecyclerView recycler_view;

        public ViewHolder(View itemView) {
            super(itemView);

            text_year = itemView.findViewById(R.id.text_year);
            recycler_view = itemView.findViewById(R.id.recycler_view);

        }
    }

}
