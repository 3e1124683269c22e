/*
 * Shows SelectKeyword names as a tappable list and highlights the current search text, held in the
 * public text field, inside each name. Set text before refreshing the list, since every bind reads
 * it.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.SelectKeyword;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

public class ClinicalDiagnosisAdapter extends BaseRecyclerAdapter<SelectKeyword, ClinicalDiagnosisAdapter.ViewHolder> {

    public String text;

    public ClinicalDiagnosisAdapter(List datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text = itemView.findViewById(R.id.text);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectKeyword bean = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        String name = bean.name;


        // Every occurrence of text in the name is wrapped in a font tag; e.g. name 急性胃炎 with text
        // 胃炎 becomes 急性<font color=...>胃炎</font>, which Html.fromHtml renders in that color.
        if (!StringUtils.isEmpty(text) && name != null) {
            name = name.replace(text, "<font color=\"#25B063\">" + text + "</font>");
        }
        // Without a search term, the name goes through Html.fromHtml unchanged.
        holder.text.setText(Html.fromHtml(getStr(name)));


    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v3_clinical_diagnosis;
    }
}
