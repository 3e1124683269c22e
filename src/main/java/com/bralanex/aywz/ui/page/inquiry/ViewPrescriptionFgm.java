/*
 * Shows one prescription: the patient's name, age, sex and info, an order-state label, and the
 * drug lines in a list. InitData reads the prescription id and a serialized PrescriptionV3 from
 * the arguments, and closes the page if the data string is empty. InitView sets the title and
 * list, and InitLoad sends a detail request with the session id and that id. The response arrives
 * in onNetSuccess under code 30008, and showDetail parses it, refills the shared list in place and
 * refreshes the adapter.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.PrescriptionDatailsV3;
import com.bralanex.aywz.bean.PrescriptionV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.adapter.ViewPrescriptionAdapter;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 查看处方
 */
public class ViewPrescriptionFgm extends BaseControllerFragment {
    private PrescriptionV3 prescriptionV3;
    private ViewPrescriptionAdapter adapter;
    /**
     * Given to the adapter at creation and only cleared and refilled in place, never replaced, so
     * notifyDataSetChanged shows the current rows.
     */
    private List<PrescriptionDatailsV3> list = new ArrayList<>();
    NoScrollRecyclerView recycler_view;
    TextView text_titles;
    TextView text_name;
    TextView text_sex;
    TextView text_age;
    LinearLayout linear_patients;
    TextView text_time;
    TextView text_state;
    /**
     * Prescription id from the arguments, sent as the "id" parameter of the detail request.
     */
    private String id;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getString("id");
        String stringdata = bundle.getString("data");

        // An empty "data" argument ends the page with a toast, and the return skips parsing.
        if (StringUtils.isEmpty(stringdata)){
            showToast("数据解析异常");
            finish();
            return;
        }
        // Initial copy from the arguments; showDetail later replaces it with the server's version.
        prescriptionV3 = getBean(stringdata, PrescriptionV3.class);
    }
    @Override
    public void InitView() {
        setTitle("查看处方","",true);
        initRecyclerView();
        showInit();
    }
    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // Creating the adapter only when it is null keeps a single adapter bound to list if
        // InitView runs again.
        if (adapter==null)
            adapter = new ViewPrescriptionAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PrescriptionDatailsV3>() {
            @Override
            public void onClick(View view, PrescriptionDatailsV3 bean, int position) {
                switch (view.getId()){
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_view_prescription;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        prescriptiontempDetail();
    }

    private void prescriptiontempDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        // Concatenating with "" turns a null id into the text "null" rather than putting a null
        // value.
        map.put("id",""+id);
        getHttpTool().getApiV3().prescriptiondetail(map);
    }
    @Override
    public void onNetSuccess(int code, JsonElement obj, String msg, BaseBean bean, boolean success) {
        super.onNetSuccess(code, obj, msg, bean, success);
        switch (code){
            // prescription detail request
            case 30008:
                // On failure the desc of the parsed BaseBean is shown; on success the raw msg
                // string is parsed again in showDetail.
                if (success){
                    showDetail(msg);
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showDetail(String msg) {
        // Parses msg as a DataBean whose data field is typed PrescriptionV3; a null result or null
        // data leaves the screen unchanged.
        DataBean dataBean = (DataBean) getBean(msg, DataBean.class,PrescriptionV3.class);
        if (dataBean!=null){
            PrescriptionV3 prescriptionV3 = (PrescriptionV3) dataBean.data;
            if (prescriptionV3!=null){
                String state = "";
                // Maps the state code to a label, for example 1003 gives the awaiting-receipt
                // label; any code not listed leaves state empty, so the text view is cleared.
                switch (prescriptionV3.state){
                    case 1001:
                        state = "订单状态:待付款";
                        break;
                    case 1002:
                        state = "订单状态:待发货";
                        break;
                    case 1003:
                        state = "订单状态:待收货";
                        break;
                    case 1004:
                        state = "订单状态:交易完成";
                        break;
                    case 1005:
                        state = "订单状态:交易失败";
                        break;
                    case 1006:
                        state = "订单状态:退款";
                        break;
                    case 2001:
                        state = "订单状态:未购买";
                        break;
                    case 2002:
                        state = "订单状态:已过期";
                        break;
                }
                text_state.setText(state);
                // Stores the server copy so the field reads below use it.
                this.prescriptionV3 = prescriptionV3;
                // Clearing before adding makes a repeated response replace the rows instead of
                // appending; a null list from the server leaves the list empty.
                list.clear();
                if ( prescriptionV3!=null &&prescriptionV3.list!=null )
                    list.addAll(prescriptionV3.list);
                adapter.notifyDataSetChanged();
                text_name.setText(getStr(this.prescriptionV3.patientName));
                // Appending "" turns the numeric age into text before getStr.
                text_age.setText(getStr(this.prescriptionV3.patientAge+""));
                // ParamsObj.getSex turns the sex code into display text.
                text_sex.setText(ParamsObj.getSex(this.prescriptionV3.patientSex));
                text_titles.setText(this.prescriptionV3.patientInfo);
            }
        }
    }
    private void showInit() {
    }

}
