/*
 * Shows saved search history entries as plain text rows. A row reports a tap to the inherited
 * itemViewOnClickListener and a long press to itemViewOnLongClickListener, each with the entry and
 * its position, so the owning screen can tell the two gestures apart by which listener fires.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.HistoryData;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnLongClick;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<HistoryData, SearchHistoryAdapter.ViewHolder> {

    public SearchHistoryAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryData historyData = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, historyData, position));
        // Both listeners are rebuilt on every bind, so a recycled row never reports a stale entry
        // or position.
        holder.layout_item.setOnLongClickListener(new BaseItemViewOnLongClick<>(itemViewOnLongClickListener, historyData, position));
        holder.text_content.setText(getStr(historyData.content));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_search_history;
    }

    /**
     * Looks up the two views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_content;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
            text_content = (TextView) itemView.findViewById(R.id.text_content);
        }
    }

}
