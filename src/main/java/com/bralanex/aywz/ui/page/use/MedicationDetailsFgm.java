/*
 * Shows one medication record. InitData reads the id and relation arguments, and InitLoad sends
 * them with the session id as a detail request. onNetSuccess parses a successful reply for code
 * 43017 into a MedicationRecord, and showData writes it into the header views and the drug list.
 * The record is kept in medicationRecord, which blocks the order-details button until a reply has
 * been shown. The drug list object is the one the adapter got in initRecyclerView, so later
 * replies refill it in place instead of replacing it. A failed reply shows the bean's desc text
 * and calls finish().
 */
package com.bralanex.aywz.ui.page.use;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.DrugUse;
import com.bralanex.aywz.bean.MedicationRecord;
import com.bralanex.aywz.bean.Patient;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.adapter.MedicationDetailsAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicationDetailsFgm extends BaseControllerFragment {
    NoScrollRecyclerView recycler_view;
    LinearLayout linear_top_bg;
    Button button_order_details;
    TextView text_state;
    TextView text_name;
    TextView text_sex;
    TextView text_age;
    TextView text_diagnosis;
    TextView text_create_time;
    TextView text_patient_name;
    LinearLayout linear_operation;


    /**
     * The record id and relation exactly as received in the arguments; both are sent unchanged in
     * the detail request, and relation is also passed on to the order details page.
     */
    private String id;
    private int relation;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getString("id");
        // Bundle.getInt returns 0 when the key is absent, so a caller that leaves out relation
        // makes the request send relation 0.
        relation = bundle.getInt("relation");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_medication_details;
    }

    @Override
    public void InitView() {
        setTitle("用药详情", "", true);
        initRecyclerView();
    }

    /**
     * Opens the order details page for the loaded record; the null check ignores taps made before
     * showData has stored a record. The relation passed on is the argument value, not the relation
     * field of the reply.
     */
    public void ViewClick(View view) {
        if (medicationRecord == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.button_order_details: {
                bundle.putString("id", medicationRecord.id + "");
                bundle.putInt("relation", relation);
                StartTool.INSTANCE.start(act, PageEnum.OrderDetails, bundle);
                break;
            }
        }
    }

    private MedicationDetailsAdapter adapter;

    /**
     * The adapter is created only once and always wraps the same list field, so a second call
     * reuses it and showData can refresh it with notifyDataSetChanged.
     */
    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new MedicationDetailsAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<DrugUse>() {
            @Override
            public void onClick(View view, DrugUse bean, int position) {
                switch (view.getId()) {
                    case R.id.text_order_again: {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Backing list owned by this fragment and read by the adapter; it must be cleared and
     * refilled, never reassigned, or the adapter would keep showing the old object.
     */
    private List<DrugUse> list = new ArrayList<>();

    @Override
    public void InitLoad() {
        super.InitLoad();
        orderdrugsdetail();
    }

    private void orderdrugsdetail() {
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("sessionId", getSessionId());
        objectMap.put("id", id + "");
        objectMap.put("relation", relation + "");
        getHttpTool().getApiV3New().orderdrugsdrugsLogDetail(objectMap);
    }

    @Override
    public void onNetSuccess(int reqCode, JsonElement jsonElement, String str, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(reqCode, jsonElement, str, bean, isSuccess);
        switch (reqCode) {
            case 43017: {
                if (isSuccess) {
                    showDetail(str);
                } else {
                    showToast(bean.desc);
                    finish();
                }
                break;
            }
        }
    }

    private void showDetail(String str) {
        // When parsing gives null, or a bean whose data is null, the screen is left as it was.
        DataBean<MedicationRecord> bean = getBean(str, DataBean.class, MedicationRecord.class);
        if (bean == null) {
            return;
        }
        MedicationRecord data = bean.data;
        if (data == null) {
            return;
        }

        showData(data);

    }

    private MedicationRecord medicationRecord;

    private void showData(MedicationRecord data) {
        if (data == null) {
            return;
        }
        // Stored before any view is changed, so the order-details button works once a record has
        // been shown.
        medicationRecord = data;
        Patient patient = data.patient;

        String patientName = getStr(data.remarks, data.patientName);
        text_name.setText("姓名:  " + getStr(patientName, "未填写"));


        text_sex.setText("性别： " + ParamsObj.getSex(data.patientSex));
        // A missing age is mapped to 0, and 0 prints the placeholder text: null or 0 shows the
        // placeholder, while 35 shows 35.
        Integer patientAge = data.patientAge;
        if (patientAge == null) {
            patientAge = 0;
        }
        text_age.setText("年龄：" + (patientAge == 0 ? "未填写" : patientAge));

        text_diagnosis.setText(getStr("临床诊断：" + getStr(data.patientInfo)));

        text_create_time.setText("创建时间：" + getStr(data.create_time));


        String patientNamePatientDoctor = getStr(data.patientName) + "(" + getStr(data.nick) + ")";
        text_patient_name.setText("推荐患者：" + patientNamePatientDoctor);

        // Reset to visible on every call because the switch below can only hide it. States 1005,
        // 2001 and 2002 hide the operation bar; every other code, including codes not listed,
        // leaves it shown.
        linear_operation.setVisibility(View.VISIBLE);

        // Fallback label for state codes the switch does not list, for example 1007.
        String stateStr = "未知";
        switch (data.state) {
            case 1001: {
                stateStr = "待付款";
                break;
            }
            case 1002: {
                stateStr = "待发货";
                break;
            }
            case 1003: {
                stateStr = "待收货";
                break;
            }
            case 1004: {
                stateStr = "已签收";
                break;
            }
            case 1005: {
                linear_operation.setVisibility(View.GONE);
                stateStr = "交易关闭";
                break;
            }
            case 1006: {
                stateStr = "退款中";
                break;
            }
            case 2001: {
                linear_operation.setVisibility(View.GONE);
                stateStr = "未购买";
                break;
            }
            case 2002: {
                linear_operation.setVisibility(View.GONE);
                stateStr = "已过期";
                linear_operation.setVisibility(View.GONE);
                break;
            }
        }
        text_state.setText(stateStr);

        // Relation 1 shows the recommending line and uses the patient background; any other value,
        // including 0, hides the line and uses the doctor background. This value comes from the
        // reply, not from the arguments.
        if (data.relation != 1) {
            text_patient_name.setVisibility(View.GONE);
            linear_top_bg.setBackgroundResource(R.mipmap.yyxq_bg_doctor);
        } else {
            text_patient_name.setVisibility(View.VISIBLE);

            linear_top_bg.setBackgroundResource(R.mipmap.yyxq_bg_patient);
        }

        // Each reply replaces the whole drug list rather than appending to it, and the refill
        // happens in place because the adapter holds this list.
        list.clear();
        list.addAll(data.list);
        adapter.notifyDataSetChanged();

    }
}
