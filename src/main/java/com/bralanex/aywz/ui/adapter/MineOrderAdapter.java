/*
 * Binds the order list. Each card shows the order's status badge, a doctor or patient icon,
 * recipient details, totals and a nested list of its goods. onBindViewHolder derives the badge
 * text, colour, background and width from the state code. It also hides or shows the operation
 * bar, sums item quantities and hands the goods to showRecyclerView, which attaches a
 * MineOrderGoodsAdapter. The card, cancel button and pay button all report clicks to the shared
 * itemViewOnClickListener with the order and its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.DrugUse;
import com.bralanex.aywz.bean.Order;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.DensityTool;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单适配器
 */

public class MineOrderAdapter extends BaseRecyclerAdapter<Order, MineOrderAdapter.ViewHolder> {

    public int type = 0;

    public MineOrderAdapter(List<Order> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Order data = getDatas().get(position);
        // All three views send the same order and position to one listener.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));
        holder.text_cancel_order.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));
        holder.text_pay.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));

        // Hidden first because holders are recycled; only a pending-payment order for a doctor
        // shows it again.
        holder.linear_operation.setVisibility(View.GONE);

        // These defaults stand for a successful order (75dp badge, green text) and stay in place
        // for any state code without a case, such as 1004.
        String state_str = "交易成功";
        int width = DensityTool.Companion.dp2px(context, 75);
        int bg = R.mipmap.login_verification_bg;
        int color = R.color.color72D79F;

        // A null state is treated as 1005 and so shows the failure styling.
        Integer state = data.state == null ? 1005 : data.state;
        switch (state) {
            case 1001:
                holder.linear_operation.setVisibility(View.VISIBLE);
                state_str = "待付款";
                // Pending, shipping and receiving states narrow the badge to 53dp but keep the
                // default background and colour.
                width = DensityTool.Companion.dp2px(context, 53);
                break;
            case 1002:
                state_str = "待发货";
                width = DensityTool.Companion.dp2px(context, 53);
                break;
            case 1003:
                state_str = "待收货";
                width = DensityTool.Companion.dp2px(context, 53);
                break;
            case 1005:
            case 1006:
                // States 1005 and 1006 switch to the failure text, the shape_12 background and an
                // orange text colour.
                state_str = "交易失败";
                width = DensityTool.Companion.dp2px(context, 75);
                bg = R.drawable.shape_12;
                color = R.color.colorF69864;
                break;
        }
        holder.text_transaction_state.setText(state_str);
        holder.text_transaction_state.setTextColor(context.getResources().getColor(color));
        holder.image_transaction_state.setBackgroundResource(bg);
        // The badge width is written straight into its existing layout params.
        holder.image_transaction_state.getLayoutParams().width = width;

        Integer relation = data.relation;//关系
        // Comparing the Integer with 1 unboxes it, so relation must not be null. Any value other
        // than 1 is shown as a doctor's order.
        if (relation != 1) {//是医生
            holder.image_type.setImageResource(R.mipmap.wddd_icon_doctor);
        } else {//是患者
            holder.image_type.setImageResource(R.mipmap.wddd_icon_patient);
            // Overrides the pending-payment case above, so a patient's own order never shows
            // cancel or pay.
            holder.linear_operation.setVisibility(View.GONE);//患者自己的隐藏
        }
        holder.text_order_id.setText("订单号：" + getStr(data.oid));
        holder.text_name.setText(getStr(data.rec_name));
        holder.text_phone.setText(getStr(data.rec_mobile));
        holder.text_address.setText(getStr(data.rec_address));
        holder.text_index.setText("" + data.total_ayzs);//爱医指数

        List<DrugUse> list = data.list;
        int num = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                DrugUse drugUse = list.get(i);
                if (drugUse == null) continue;
                // Sums quantities over non-null items only. For example, items with numbers 2 and
                // 3 plus a null entry give "共5件商品".
                num += drugUse.number;
            }
        }
        holder.text_index.setText("" + data.total_ayzs);
        holder.text_goods_number.setText("共" + num + "件商品，合计");
        holder.text_total_price.setText("" + data.total_price);

        //设置列表
        showRecyclerView(holder.recycler_view, list);
    }

    /**
     * Replaces a null goods list with an empty one, so the nested adapter always gets a list.
     */
    private void showRecyclerView(RecyclerView recyclerView, List<DrugUse> data) {
        List<DrugUse> list = new ArrayList<>();
        if (data != null) list = data;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The goods list is given a fixed size.
        recyclerView.setHasFixedSize(true);
        BaseRecyclerAdapter adapter = new MineOrderGoodsAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_mine_order;
    }

    /**
     * Caches the order card's views, including the nested goods list, once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout layout_item;
        NoScrollRecyclerView recycler_view;
        LinearLayout linear_operation;
        ImageView image_type;
        TextView text_transaction_state;
        ImageView image_transaction_state;
        TextView text_cancel_order;
        TextView text_order_id;
        TextView text_name;
        TextView text_phone;
        TextView text_address;
        TextView text_index;
        TextView text_goods_number;
        TextView text_total_price;
        TextView text_pay;

        public ViewHolder(View inflate) {
            super(inflate);
            this.layout_item = (FrameLayout) inflate.findViewById(R.id.layout_item);
            this.recycler_view = (NoScrollRecyclerView) inflate.findViewById(R.id.recycler_view);
            this.linear_operation = (LinearLayout) inflate.findViewById(R.id.linear_operation);
            this.image_type = (ImageView) inflate.findViewById(R.id.image_type);
            this.text_transaction_state = (TextView) inflate.findViewById(R.id.text_transaction_state);
            this.image_transaction_state = (ImageView) inflate.findViewById(R.id.image_transaction_state);
            this.text_cancel_order = (TextView) inflate.findViewById(R.id.text_cancel_order);
            this.text_order_id = (TextView) inflate.findViewById(R.id.text_order_id);
            this.text_name = (TextView) inflate.findViewById(R.id.text_name);
            this.text_phone = (TextView) inflate.findViewById(R.id.text_phone);
            this.text_address = (TextView) inflate.findViewById(R.id.text_address);
            this.text_index = (TextView) inflate.findViewById(R.id.text_index);
            this.text_goods_number = (TextView) inflate.findViewById(R.id.text_goods_number);
            this.text_total_price = (TextView) inflate.findViewById(R.id.text_total_price);
            this.text_pay = (TextView) inflate.findViewById(R.id.text_pay);
        }
    }

}
