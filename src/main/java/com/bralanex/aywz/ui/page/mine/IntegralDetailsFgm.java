/*
 * Shows the details of one points record, looked up by the "id" argument. InitData stores the id,
 * InitView sets the title and builds the RecyclerView over the shared list, and InitLoad sends the
 * creditsdetail request with the session id and that id. The request needs the id set first, and
 * showBean needs the adapter built before it runs. onNetSuccess handles only relyId 31001: it
 * parses the reply into an IntegralDayItem and passes it to showBean. showBean fills the common
 * fields, then picks which rows to show and what text to put in them from the item's type.
 */
package com.bralanex.aywz.ui.page.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.IntegralDayItem;
import com.bralanex.aywz.bean.IntegralOrderDetails;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.adapter.IntegralOrderAdapter;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分详情界面
 */
public class IntegralDetailsFgm extends BaseControllerFragment {

    /**
     * These view fields are filled by IntegralDetailsFgm_ViewBinding from the layout and set back
     * to null by its unbind, so they are only usable while the binding is active.
     */
    TextView text_total;
    TextView text_time;
    TextView text_reason;
    LinearLayout linear_patient_name;
    LinearLayout linear_order_no;
    LinearLayout linear_order_details;
    LinearLayout linear_server_info;

    TextView text_patient_name;
    TextView text_order_no;
    TextView text_server_info;
    RecyclerView recycler_view;

    TextView text_order_details_name;
    TextView text_order_details_sex;
    TextView text_order_details_age;
    TextView text_order_details_title;

    /**
     * Record id read from the arguments; it is sent as the "id" request parameter, and
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int id;

    private IntegralOrderAdapter adapter;
    /**
     * showBean edits this list in place and then calls notifyDataSetChanged; it never hands the
     * adapter a new list.
     */
    private List<IntegralOrderDetails> list=new ArrayList<>();

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A null bundle would throw here, so the fragment has to be started with arguments.
        id=bundle.getInt("id");
    }

    @Override
    public void InitView() {
        setTitle("积分详情","",true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        // Fixed size tells RecyclerView that changes to the adapter's content do not change the
        // RecyclerView's own size.
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(layoutManager);

        // The adapter is created only once, so a rebuilt view is given the same adapter and the
        // same list.
        if (adapter == null) {
            adapter = new IntegralOrderAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<IntegralOrderDetails>() {
            @Override
            public void onClick(View view, IntegralOrderDetails bean, int pos) {

            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        myCreditsDetails();
    }

    private void myCreditsDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id",id+"");
        // Only sessionId and id are sent; the reply is handled in onNetSuccess.
        getHttpTool().getApiV3().creditsdetail(map);
    }

    @Override
    public void onNetSuccess(int relyId, JsonElement je, String data, BaseBean baseBean, boolean isSuccess) {
        // The base class sees every reply first; this class then acts only on relyId 31001.
        super.onNetSuccess(relyId, je, data, baseBean, isSuccess);
        if (relyId == 31001) {
            if (isSuccess) {
                // If parsing fails and gives null, nothing is shown and no toast appears.
                DataBean<IntegralDayItem> dataBean = getBean(data, DataBean.class,IntegralDayItem.class);
                if (dataBean == null) {
                    return;
                }
                showBean(dataBean.data);
            } else {
                // On a failed reply, the server's desc text is shown as a toast.
                showToast(baseBean.desc);
            }
        }
    }

    private void showBean(IntegralDayItem bean) {
        if(bean==null){
            return;
        }
        //1=增加,0=减少
        int add=bean.add;
        // A gain gets a leading plus sign and a loss gets none: add=1 with credits 20 shows "+20",
        // and add=0 shows "20".
        text_total.setText((add==1?"+":"")+bean.credits);
        // A decrease puts the view in the selected state, so the layout's selector resources can
        // style gains and losses differently.
        text_total.setSelected(add==0);
        text_server_info.setVisibility(View.GONE);
        text_time.setText(getStr(bean.create_time));
        text_reason.setText(getStr(bean.reason));

        // A missing type falls back to 1, which matches no case, so only the amount, time and
        // reason are filled.
        Integer type=bean.type;
        //防止空指针
        if(type==null){
            type=1;
        }

        // The server-info row is hidden first and shown again only for type 4. The other rows are
        // only ever made visible here, so their hidden state comes from the layout.
        linear_server_info.setVisibility(View.GONE);
        switch (type){
            case 2:
                linear_patient_name.setVisibility(View.VISIBLE);
                text_patient_name.setText(getStr(bean.remarks));
                //不为空说明 选择了用户
                if(!StringUtils.isEmpty(bean.patient_id)){
                    text_patient_name.setText(getStr(bean.patientName));
                }else{
                    text_patient_name.setText(getStr(bean.remarks));
                }
                break;
            // Type 3 replaces the reason with a fixed label and shows the order number and
            // order-detail rows.
            case 3://订单积分
                text_reason.setText(getStr("订单积分"));
                linear_patient_name.setVisibility(View.VISIBLE);
                linear_order_no.setVisibility(View.VISIBLE);
                linear_order_details.setVisibility(View.VISIBLE);
                text_order_no.setText(getStr(bean.order_num));

                // The patient fields are used when patient_id is empty or patientName is set. Only
                // a non-empty patient_id with an empty patientName falls to remarks, sex, age and
                // pre_title: for example, patient_id "7" with patientName "" takes the else
                // branch.
                if(StringUtils.isEmpty(bean.patient_id) || !StringUtils.isEmpty(bean.patientName)){//问诊人
                    text_patient_name.setText(getStr(bean.patientName));
                    text_order_details_name.setText("姓名："+getStr(bean.patientName,"未设置"));
                    text_order_details_sex.setText("性别："+ParamsObj.getSex(Integer.valueOf(bean.patientSex)));
                    // A missing age is shown as 0 instead of "null".
                    Integer age=bean.patientAge;
                    if(age==null){
                        age=0;
                    }
                    text_order_details_age.setText("年龄："+age);
                    text_order_details_title.setText(getStr(bean.patientInfo));

                }else{//患者
                    text_patient_name.setText(getStr(bean.remarks));
                    text_order_details_name.setText("姓名："+getStr(bean.remarks,"未设置"));
                    text_order_details_sex.setText("性别："+ParamsObj.getSex(Integer.valueOf(bean.sex)));
                    Integer age=bean.age;
                    if(age==null){
                        age=0;
                    }
                    text_order_details_age.setText("年龄："+age);
                    text_order_details_title.setText(getStr(bean.pre_title));
                }
                // The order's item list replaces the previous contents rather than being appended
                // to them; a null list leaves it empty.
                list.clear();
                if(bean.list!=null){
                    list.addAll(bean.list);
                }
                adapter.notifyDataSetChanged();
                break;
            // Type 4 shows a fixed label in the reason row and moves the server's reason text into
            // the server-info row.
            case 4://自定义积分
                linear_server_info.setVisibility(View.VISIBLE);
                text_reason.setText(getStr("自定义积分"));
                text_server_info.setText(getStr(bean.reason));
                text_server_info.setVisibility(View.VISIBLE);
                break;
            case 5:
                linear_patient_name.setVisibility(View.VISIBLE);
                text_patient_name.setText(getStr(bean.remarks));
                // Type 5 prefers patientName and falls back to remarks when it is empty.
                if(StringUtils.isEmpty(bean.patientName)){
                    text_patient_name.setText(getStr(bean.remarks));
                }else{
                    text_patient_name.setText(getStr(bean.patientName));
                }
                break;
            // Type 6 fills the same rows in the same way as type 3.
            case 6:
                text_reason.setText(getStr("订单积分"));
                linear_patient_name.setVisibility(View.VISIBLE);
                linear_order_no.setVisibility(View.VISIBLE);
                linear_order_details.setVisibility(View.VISIBLE);
                text_order_no.setText(getStr(bean.order_num));

                if(StringUtils.isEmpty(bean.patient_id) || !StringUtils.isEmpty(bean.patientName)){//问诊人
                    text_patient_name.setText(getStr(bean.patientName));
                    text_order_details_name.setText("姓名："+getStr(bean.patientName,"未设置"));
                    text_order_details_sex.setText("性别："+ParamsObj.getSex(Integer.valueOf(bean.patientSex)));
                    Integer age=bean.patientAge;
                    if(age==null){
                        age=0;
                    }
                    text_order_details_age.setText("年龄："+age);
                    text_order_details_title.setText(getStr(bean.patientInfo));

                }else{//患者
                    text_patient_name.setText(getStr(bean.remarks));
                    text_order_details_name.setText("姓名："+getStr(bean.remarks,"未设置"));
                    text_order_details_sex.setText("性别："+ParamsObj.getSex(Integer.valueOf(bean.sex)));
                    Integer age=bean.age;
                    if(age==null){
                        age=0;
                    }
                    text_order_details_age.setText("年龄："+age);
                    text_order_details_title.setText(getStr(bean.pre_title));
                }
                list.clear();
                if(bean.list!=null){
                    list.addAll(bean.list);
                }
                adapter.notifyDataSetChanged();
                break;
            // Any other type leaves only the common fields filled.
            default:
                break;
        }
    }

    @Override
    public int layoutId() {
        // This layout must contain every id that IntegralDetailsFgm_ViewBinding looks up.
        return R.layout.fragment_v2_integral_details;
    }
}
