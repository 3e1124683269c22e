/*
 * Lists patient records as rows showing each record's create_time and intro, with a divider line
 * under every row except the last. Row taps go to the inherited itemViewOnClickListener with the
 * record and its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.PatientRecord;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class PatientMedicationRecordAdapter extends BaseRecyclerAdapter<PatientRecord, PatientMedicationRecordAdapter.ViewHolder> {

    public PatientMedicationRecordAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PatientRecord patientRecord = getDatas().get(position);

        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, patientRecord, position));

        // Visibility is reset to VISIBLE first because row views are recycled; a view that was
        // last in an earlier list would otherwise keep its divider hidden. With 3 records,
        // positions 0 and 1 show the line and position 2 hides it.
        holder.view_line.setVisibility(View.VISIBLE);
        if (position == getDatas().size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        }


        // create_time is shown as given; this adapter does no date formatting.
        holder.text_time.setText(getStr(patientRecord.create_time));
        holder.text_intro.setText(getStr(patientRecord.intro));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_patient_medication_record;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_item;
        View view_line;
        TextView text_time;
        TextView text_intro;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_item = (LinearLayout) itemView.findViewById(R.id.linear_item);
            view_line = (View) itemView.findViewById(R.id.view_line);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            text_intro = (TextView) itemView.findViewById(R.id.text_intro);
        }
    }
}
