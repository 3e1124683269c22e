/*
 * Renders expandable groups of patients. Each group row shows its name and member count and holds
 * a nested RecyclerView of PatientByV3 rows through ObjectPeopleAdapter. Tapping the header shows
 * or hides that nested list and flips the arrow's selected state. The state field decides what a
 * patient tap does: 0 opens patient details by id, and any other value marks that row and stores
 * the patient in the shared SelectUtils.selectPatientByV3. The type field set to 1 makes every
 * group read its list field.
 */
package com.bralanex.aywz.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.AddresBookParentV3;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class ObjectAdapter extends BaseRecyclerAdapter<AddresBookParentV3, ObjectAdapter.ViewHolder> {

    /**
     * 类型（1：显示 list 数据）
     */
    public int type;
    /**
     * 状态 0:点击查看患者详情 其他:点击选中患者
     */
    public int state = 0;

    public ObjectAdapter(List<? extends AddresBookParentV3> datas) {
        super(datas);
    }

    @NonNull
    @Override
    public ObjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_object;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        AddresBookParentV3 data = getDatas().get(position);


        // Expansion is read from the view's current visibility, and bind never resets it, so a
        // recycled holder keeps the previous group's expanded or collapsed look.
        viewHolder.linear_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.recycler_view.getVisibility() == View.GONE) {
                    viewHolder.recycler_view.setVisibility(View.VISIBLE);
                    viewHolder.image_arrow.setSelected(true);
                } else {
                    viewHolder.recycler_view.setVisibility(View.GONE);
                    viewHolder.image_arrow.setSelected(false);
                }
            }
        });


        List<PatientByV3> list = data.patientList;
        // Uses patientList and falls back to userLabels when patientList is null or empty. Type 1
        // then overrides both with data.list. For example, an empty patientList with 3 userLabels
        // shows "3 人".
        if (list == null || list.size() == 0) {
            list = data.userLabels;
        }
        if (type == 1) {
            list = data.list;
        }

        // 数量
        int number = 0;
        // A null list is counted as 0 people.
        if (list != null) {
            number = list.size();
        }
        viewHolder.text_data.setText(getStr(data.name) + "  |  " + number + " 人");

        showRecyclerView(viewHolder.recycler_view, list);
    }

    /**
     * One field is shared by every nested adapter this adapter creates, so selecting a patient in
     * any group clears the previously selected row in any other group.
     */
    private View selectView;

    private void showRecyclerView(RecyclerView mRecyclerView, List<PatientByV3> list) {
        // A null list becomes an empty list, so the nested adapter always receives a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        ObjectPeopleAdapter adapter = null;


        // Each bind builds a new layout manager and adapter, so the nested list is fully rebuilt
        // whenever the group row is bound.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ObjectPeopleAdapter(list);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View view, PatientByV3 data, int position) {
                if (ObjectAdapter.this.state == 0) {
                    // Navigation happens only when context is an Activity. Otherwise the tap has
                    // no effect in this mode.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", data.patient_id);
                        StartTool.INSTANCE.start(activity, PageEnum.PatientDetails, bundle);
                    }
                } else {
                    // The previously selected row is deselected before the new one is selected,
                    // which keeps at most one row marked through this field.
                    if (selectView != null) {
                        selectView.setSelected(false);
                    }
                    selectView = view;
                    selectView.setSelected(true);

                    // The chosen patient is stored in the shared SelectUtils field, where other
                    // code can read it.
                    SelectUtils.selectPatientByV3 = data;
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_group;
        RecyclerView recycler_view;
        ImageView image_arrow;
        TextView text_data;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_group = itemView.findViewById(R.id.linear_group);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            image_arrow = itemView.findViewById(R.id.image_arrow);
            text_data = itemView.findViewById(R.id.text_data);
        }

    }
}
