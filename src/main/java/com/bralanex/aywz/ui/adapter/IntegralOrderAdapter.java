/*
 * Displays order line items, each with a drug title, a quantity, a usage text and a remark. A
 * click on the row is passed to itemViewOnClickListener with the item and its position. String
 * fields go through the base class's getStr before they are displayed.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.IntegralOrderDetails;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class IntegralOrderAdapter extends BaseRecyclerAdapter<IntegralOrderDetails, IntegralOrderAdapter.ViewHolder> {

    public IntegralOrderAdapter(List<IntegralOrderDetails> list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, i));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        IntegralOrderDetails bean = getDatas().get(position);

        // The click target is linear_item, not itemView itself.
        viewHolder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));

        viewHolder.text_name.setText(getStr(bean.drugs_title));
        // number is appended directly after "x", so a quantity of 2 reads "x2".
        viewHolder.text_number.setText("x" + bean.number);
        // Usage and remark carry fixed label prefixes, so these labels appear whatever getStr
        // returns for the value.
        viewHolder.text_usage.setText("用法用量：" + getStr(bean.usago));
        viewHolder.text_remark.setText("备注：" + getStr(bean.remark));

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_integral_order;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_item;

        TextView text_name, text_number, text_usage, text_remark;

        public ViewHolder(View itemView) {
            super(itemView);

            linear_item = itemView.findViewById(R.id.linear_item);

            text_name = itemView.findViewById(R.id.text_name);
            text_number = itemView.findViewById(R.id.text_number);
            text_usage = itemView.findViewById(R.id.text_usage);
            text_remark = itemView.findViewById(R.id.text_remark);

        }

    }

}
