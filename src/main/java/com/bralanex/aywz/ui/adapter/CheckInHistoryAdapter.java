/*
 * Binds Sign records to check-in history rows, each showing the credits earned and the sign date.
 * Taps on layout_item are forwarded with the bean and position through BaseItemViewOnClick.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Sign;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class CheckInHistoryAdapter extends BaseRecyclerAdapter<Sign, CheckInHistoryAdapter.ViewHolder> {

    public CheckInHistoryAdapter(List datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout layout_item;
        TextView text_desc,text_time;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_desc = itemView.findViewById(R.id.text_desc);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Sign bean = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        // The credits are placed inside the sentence, e.g. per_credits 5 shows 签到获得5分.
        holder.text_desc.setText("签到获得"+bean.per_credits+"分");

        // sign_date goes through getStr only; the adapter does no date formatting of its own.
        holder.text_time.setText(getStr(bean.sign_date));




    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_checkin_history;
    }
}
