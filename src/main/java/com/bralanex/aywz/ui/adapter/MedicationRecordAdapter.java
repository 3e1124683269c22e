/*
 * Lists medication records, one row per record with patient details, diagnosis, order time, order
 * status and a nested list of the prescribed drugs. On each bind, onBindViewHolder fills the text
 * fields and picks a doctor or patient tag from relation. It maps the numeric state to a label and
 * then calls initRecyclerView, which builds a new inner PrescriptionRecordAdapter for that
 * record's drug list. The row and its order-again button both report to the same shared listener
 * with the same record and position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.DrugUse;
import com.bralanex.aywz.bean.MedicationRecord;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类描述：用药记录列表
 */
public class MedicationRecordAdapter extends BaseRecyclerAdapter<MedicationRecord, MedicationRecordAdapter.ViewHolder> {
    public MedicationRecordAdapter(List<MedicationRecord> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_medication_record;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MedicationRecord medicationRecord = getDatas().get(position);
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<MedicationRecord>(itemViewOnClickListener, medicationRecord, position));
        // The order-again button shares the row's listener and data, so the listener must tell the
        // two apart by the clicked view.
        holder.text_order_again.setOnClickListener(new BaseItemViewOnClick<MedicationRecord>(itemViewOnClickListener, medicationRecord, position));


        // The remark "未备注" is blanked in the record itself, so the text is never passed to getStr
        // as a name. The blank value also remains on the record after binding.
        if (!StringUtils.isEmpty(medicationRecord.remarks) && medicationRecord.remarks.equals("未备注"))
            medicationRecord.remarks = "";

        String name = getStr(medicationRecord.remarks, medicationRecord.patientName);
        holder.text_name.setText("姓名:  " + getStr(name, "未填写"));//姓名
        holder.text_sex.setText("性别： " + ParamsObj.getSex(medicationRecord.patientSex));//性别

        // A null age becomes 0, and 0 is shown as "未填写". So a record with no age and one with age
        // 0 both display "年龄：未填写".
        Integer patientAge = medicationRecord.patientAge;//年龄为null转为0
        if (patientAge == null) patientAge = 0;
        holder.text_age.setText("年龄：" + (patientAge != 0 ? patientAge : "未填写"));

        holder.text_diagnosis.setText(getStr(medicationRecord.patientInfo));//病状诊断
        holder.text_time.setText(getStr(medicationRecord.create_time));//下单时间

        // Visibility is reset before the branch because holders are reused; otherwise a holder
        // last used for a patient row would keep the button hidden.
        holder.text_order_again.setVisibility(View.VISIBLE);
        // Only relation 1 is treated as a patient and hides the reorder button with INVISIBLE,
        // which keeps its space in the layout. Any other value, including 0, gets the doctor tag.
        if (medicationRecord.relation != 1) {
            holder.text_type.setText("医");
            holder.text_type.setBackgroundResource(R.mipmap.yyjl_tag_doctor);
        } else {
            holder.text_order_again.setVisibility(View.INVISIBLE);
            holder.text_type.setText("患");
            holder.text_type.setBackgroundResource(R.mipmap.yyjl_tag_patient);
        }

        //流程状态  1001待支付  1002待发货 1003待收货 1004已签收 1005交易关闭 1006退款中 2001未购买 2002已过期
        String state = "";
        // Codes outside the listed eight fall to "未知". Code 1001 shows "待付款".
        switch (medicationRecord.state) {
            case 1001:
                state = "待付款";
                break;
            case 1002:
                state = "待发货";
                break;
            case 1003:
                state = "待收货";
                break;
            case 1004:
                state = "已签收";
                break;
            case 1005:
                state = "交易关闭";
                break;
            case 1006:
                state = "退款中";
                break;
            case 2001:
                state = "未购买";
                break;
            case 2002:
                state = "已过期";
                break;
            default:
                state = "未知";
                break;
        }

        holder.text_state.setText(state);
        // A fresh layout manager and adapter are set on every bind, so the inner list always shows
        // this record's drugs and never those of a previously bound record.
        initRecyclerView(holder.recycler_view, medicationRecord.list);//初始化处方

    }

    /**
     * 初始化处方列表
     */
    private void initRecyclerView(NoScrollRecyclerView view, List<DrugUse> list) {
        // A null drug list is replaced by an empty one, so the inner adapter always gets a list
        // and shows no rows.
        if (list == null)
            list = new ArrayList<>();//空处理

        //初始化RecyclerView布局管理器
        view.setLayoutManager(new LinearLayoutManager(context));
        //初始化RecyclerView适配器
        view.setAdapter(new PrescriptionRecordAdapter(list));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_item;
        TextView text_type, text_name, text_sex, text_age, text_diagnosis, text_time, text_state, text_order_again;
        NoScrollRecyclerView recycler_view;

        public ViewHolder(View view) {
            super(view);
            linear_item = (LinearLayout) view.findViewById(R.id.linear_item);
            recycler_view = (NoScrollRecyclerView) view.findViewById(R.id.recycler_view);
            text_type = (TextView) view.findViewById(R.id.text_type);
            text_name = (TextView) view.findViewById(R.id.text_name);
            text_sex = (TextView) view.findViewById(R.id.text_sex);
            text_age = (TextView) view.findViewById(R.id.text_age);
            text_diagnosis = (TextView) view.findViewById(R.id.text_diagnosis);
            text_time = (TextView) view.findViewById(R.id.text_time);
            text_state = (TextView) view.findViewById(R.id.text_state);
            text_order_again = (TextView) view.findViewById(R.id.text_order_again);
        }
    }
}
