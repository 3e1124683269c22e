/*
 * Lists Continued records, one row per record, showing patient name, sex, age, diagnosis text and
 * creation time. Each row also holds a nested list of that record's ContinuedDetails, drawn by
 * ContinuedRecordAdapter. onCreateViewHolder inflates the layoutId layout through getView, the
 * ViewHolder caches its views once, and onBindViewHolder fills them for the bound record. Clicks
 * on the row and on text_1 go to the shared itemViewOnClickListener along with the record and its
 * position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Continued;
import com.bralanex.aywz.bean.ContinuedDetails;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContinuedAdapter extends BaseRecyclerAdapter<Continued, ContinuedAdapter.ViewHolder> {


    public ContinuedAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_item;
        NoScrollRecyclerView recycler_view;
        TextView text_1;
        TextView text_type;
        TextView text_name;
        TextView text_sex;
        TextView text_age;
        TextView text_diagnosis;
        TextView text_time;
        TextView text_state;


        public ViewHolder(View view) {
            super(view);
            linear_item = (LinearLayout) view.findViewById(R.id.linear_item);
            recycler_view = (NoScrollRecyclerView) view.findViewById(R.id.recycler_view);
            text_1 = (TextView) view.findViewById(R.id.text_1);
            text_type = (TextView) view.findViewById(R.id.text_type);
            text_name = (TextView) view.findViewById(R.id.text_name);
            text_sex = (TextView) view.findViewById(R.id.text_sex);
            text_age = (TextView) view.findViewById(R.id.text_age);
            text_diagnosis = (TextView) view.findViewById(R.id.text_diagnosis);
            text_time = (TextView) view.findViewById(R.id.text_time);
            text_state = (TextView) view.findViewById(R.id.text_state);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Continued item = getDatas().get(position);
        // Both listeners are rebuilt on every bind, so a recycled holder never keeps the record or
        // position of the row it showed before.
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_1.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_name.setText("姓名：" + getStr(item.patientName));
        // patientSex is converted with Integer.valueOf before ParamsObj.getSex maps it to the
        // displayed label.
        holder.text_sex.setText("性别：" + ParamsObj.getSex(Integer.valueOf(item.patientSex)));
        // Concatenating with an empty string turns the age into text before getStr sees it.
        holder.text_age.setText("年龄：" + getStr(item.patientAge + ""));
        holder.text_diagnosis.setText("" + getStr(item.patientInfo));
        holder.text_time.setText(getStr(item.create_time));
        // Runs on every bind, so the nested list shows this record's details even when the holder
        // is recycled.
        initRecyclerView(holder.recycler_view, item.list);
    }

    private void initRecyclerView(NoScrollRecyclerView recyclerView, List<ContinuedDetails> list) {


        List<ContinuedDetails> newList;
        // A null details list becomes an empty list, so the nested adapter is always given a list
        // to read.
        if (list == null) {
            newList = new ArrayList<>();
        } else {

            newList = list;
        }

        // A fresh layout manager and adapter are attached each time, replacing whatever an earlier
        // bind set on this recycled view.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ContinuedRecordAdapter adapter = new ContinuedRecordAdapter(newList);


        recyclerView.setAdapter(adapter);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_continued;
    }
}
