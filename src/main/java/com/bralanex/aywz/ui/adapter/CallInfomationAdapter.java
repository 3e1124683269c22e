/*
 * Binds MedicationRecord items to rows showing name, sex, age, clinical diagnosis and time, and
 * tracks one selected row. The caller sets selectPosition and then refreshes the list. The row
 * bound at that position is marked selected, and its bean is stored in selectMedicationRecord.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.MedicationRecord;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

public class CallInfomationAdapter extends BaseRecyclerAdapter<MedicationRecord, CallInfomationAdapter.ViewHolder> {


    /**
     * Updated only when the row at selectPosition is bound, so it stays null, or keeps an older
     * record, until that row is bound again after selectPosition changes.
     */
    public MedicationRecord selectMedicationRecord;
    /**
     * Defaults to 0, so the first row is selected until the caller changes it.
     */
    public int selectPosition;

    public CallInfomationAdapter(List datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_name,text_sex, text_age,text_title, text_time;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_name = itemView.findViewById(R.id.text_name);
            text_sex = itemView.findViewById(R.id.text_sex);
            text_age = itemView.findViewById(R.id.text_age);
            text_title = itemView.findViewById(R.id.text_title);
            text_time = itemView.findViewById(R.id.text_time);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MedicationRecord bean = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        // Set on every bind, whether true or false, so a recycled row loses a stale highlight.
        holder.layout_item.setSelected(position == selectPosition);
        if (position==selectPosition){
            selectMedicationRecord = bean;
        }

        // The 未备注 placeholder is cleared on the shared bean so it is not shown as a name.
        if (!StringUtils.isEmpty(bean.remarks) && bean.remarks.equals("未备注")) {
            bean.remarks = "";
        }

        String remarks = getStr(bean.remarks, bean.patientName);

        holder.text_name.setText("姓名:  "+getStr(remarks, "未填写"));
        holder.text_sex.setText("性别： "+ParamsObj.getSex(bean.patientSex));

        // A null age and a zero age both show 未填写 rather than 0.
        Integer age = bean.patientAge;
        if (age == null) {
            age = 0;
        }

        holder.text_age.setText("年龄："+(age != 0 ? age : "未填写"));

        holder.text_title.setText("临床诊断："+ getStr(bean.patientInfo));







        holder.text_time.setText(getStr(bean.create_time));



    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v3_call_infomation;
    }
}
