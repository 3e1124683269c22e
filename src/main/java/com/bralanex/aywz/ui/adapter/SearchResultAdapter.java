/*
 * Lists drugs found by a search and highlights each occurrence of the search text inside the drug
 * title. The public text field holds that search text and is read on every bind, so it must be set
 * before the list binds any row that has a title. Row taps go to the inherited
 * itemViewOnClickListener.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Drug;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class SearchResultAdapter extends BaseRecyclerAdapter<Drug, SearchResultAdapter.ViewHolder> {

    public String text;

    public SearchResultAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Drug drug = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, drug, position));

        String title = drug.title;
        if (title != null) {
            // String.replace swaps every literal occurrence, not a pattern, and wraps each one in
            // a font tag with color #25B063; the result is parsed as HTML below. Example: text 阿莫
            // on title 阿莫西林 shows 阿莫 in green followed by 西林.
            title = title.replace(text, "<font color=\"#25B063\">" + text + "</font>");
        }

        holder.text.setText(Html.fromHtml(getStr(title)));

    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_search_result;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
