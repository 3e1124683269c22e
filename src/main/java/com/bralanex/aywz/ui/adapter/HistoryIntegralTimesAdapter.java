/*
 * Renders one credit-history entry per row. Each row shows a month name looked up in
 * Constants.months, the credit amount, a redemption state label and the entry time. Both the state
 * label and the visibility of the time follow exchange_type.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.IntegralHistoryBaseV3;
import com.bralanex.aywz.utils.Constants;
import com.cn.ql.frame.base.BaseRecyclerAdapter;

import java.util.List;

public class HistoryIntegralTimesAdapter extends BaseRecyclerAdapter<IntegralHistoryBaseV3, HistoryIntegralTimesAdapter.ViewHolder> {

    public HistoryIntegralTimesAdapter(List<IntegralHistoryBaseV3> list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, i));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        IntegralHistoryBaseV3 bean = getDatas().get(position);

        // The month comes from characters 5 and 6 of create_time, which fits a value shaped like
        // yyyy-MM-…. For "07", parseInt gives 7, and (7 - 1) % 12 = 6 picks the seventh entry of
        // Constants.months. Months 1 to 12 map to indices 0 to 11.
        String str = bean.create_time.substring(5, 7);
        int index = Integer.parseInt(str);
        index = (index - 1) % 12;
        viewHolder.text_month.setText(Constants.months[index]);
        // Appending an empty string turns credits into a String for setText.
        viewHolder.text_total.setText(bean.credits + "");
        // An exchange_type of 1 shows "未兑换"; any other value shows "已兑换".
        viewHolder.text_state.setText(bean.exchange_type == 1 ? "未兑换" : "已兑换");
        viewHolder.text_time.setText(bean.create_time);

        // For type 1 the time is hidden with INVISIBLE, so it keeps its space in the layout.
        // Otherwise it is shown explicitly, so a recycled row does not stay hidden.
        if (bean.exchange_type == 1) {
            viewHolder.text_time.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.text_time.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_history_integral_times;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_month, text_total, text_state, text_time;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_month = itemView.findViewById(R.id.text_month);
            text_total = itemView.findViewById(R.id.text_total);
            text_state = itemView.findViewById(R.id.text_state);
            text_time = itemView.findViewById(R.id.text_time);

        }
    }

}
