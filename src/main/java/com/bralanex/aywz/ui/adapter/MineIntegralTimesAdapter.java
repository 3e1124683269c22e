/*
 * Binds the point entries of one day. Each row gets a description chosen by the entry's type code,
 * a signed amount and a time. MineIntegralAdapter creates one instance per day row, passing that
 * day's entries and a click listener. Each row's click goes to that listener with the entry and
 * its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.IntegralDayItemV3;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

/**
 * 积分明细
 */

public class MineIntegralTimesAdapter extends BaseRecyclerAdapter<IntegralDayItemV3, MineIntegralTimesAdapter.ViewHolder> {


    public MineIntegralTimesAdapter(List<IntegralDayItemV3> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralDayItemV3 data = getDatas().get(position);
        // The whole row reports clicks to the listener that MineIntegralAdapter sets, which uses
        // the entry's id.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));

        // A null type becomes 0, which matches no case below and leaves the description empty.
        Integer type = data.type == null ? 0 : data.type;
        String integral_desc = "";
        // Codes 1 to 6 map to fixed labels, and any other code, such as 7, also gives an empty
        // description.
        switch (type) {
            case 1:
                integral_desc = "获得签到积分";
                break;
            case 2:
                integral_desc = "付费问诊积分";
                break;
            case 3:
                integral_desc = "订单积分";
                break;
            case 4:
                integral_desc = "自定义积分";
                break;
            case 5:
                integral_desc = "个性服务费";
                break;
            case 6:
                integral_desc = "交易失败";
                break;
        }
        holder.text_integral_desc.setText(integral_desc);

        // 积分为正时取消选中状态
        holder.layout_item.setSelected(true);
        double times = data.credits;
        // A strictly positive amount unselects the row, so 0.0 or a negative amount stays
        // selected.
        if (times > 0) holder.layout_item.setSelected(false);
        int add = data.add;
        // Only add == 1 adds a "+" sign, and a negative amount keeps its own minus sign. For
        // example, credits 5.0 with add 1 shows "+5.0", with add 0 shows "5.0", and credits -5.0
        // shows "-5.0".
        String unit = add == 1 ? "+" : "";
        holder.text_integral.setText(unit + String.valueOf(times));

        String create_time = data.create_time;
        // The time string is shown as received, with no date formatting.
        holder.text_time.setText(getStr(create_time));

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_mine_integral_times;
    }

    /**
     * Caches the entry row's views, looked up once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_integral_desc;
        TextView text_integral;
        ImageView image_integral_icon;
        TextView text_time;
        TextView text_name;

        public ViewHolder(View inflate) {
            super(inflate);

            this.layout_item = (LinearLayout) inflate.findViewById(R.id.layout_item);
            this.text_integral_desc = (TextView) inflate.findViewById(R.id.text_integral_desc);
            this.text_integral = (TextView) inflate.findViewById(R.id.text_integral);
            this.image_integral_icon = (ImageView) inflate.findViewById(R.id.image_integral_icon);
            this.text_time = (TextView) inflate.findViewById(R.id.text_time);
            this.text_name = (TextView) inflate.findViewById(R.id.text_name);
        }
    }
}
