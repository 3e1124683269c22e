/*
 * Lets a user set one consultation fee for a chosen set of patients and save it. On load it
 * requests an explanatory HTML text under the "payExplain" key and the currently saved fee;
 * onNetSuccess dispatches the responses by tag to fill the WebView and the price label. Tapping a
 * row opens either the money-entry page (request 22) or the patient picker (request 23), and
 * onActResult stores what they return in money and selectPatients. The save button sends both
 * values, but only once a fee has been entered and at least one patient has been chosen.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Agreement;
import com.bralanex.aywz.bean.FeesSetCost;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.tool.ToastTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeesSetFgm extends BaseControllerFragment {

    TextView text_select_num;
    WebView web_view;

    TextView text_price;

    /**
     * Replaced wholesale by the picker's result. It is also sent back to the picker as JSON so the
     * picker can show the current selection.
     */
    private List<PatientByV3> selectPatients = new ArrayList<>();
    /**
     * -1 means no fee yet. pantientsetCost refuses to save while it holds this value, and showCost
     * leaves it unchanged when the server returns 0.
     */
    private double money = -1;

    @Override
    public void InitView() {

        setTitle("设置咨询费","保存",true);

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        pantientsetCost();
    }

    private void showSuccess() {

        View v = View.inflate(act, R.layout.toast_set_success, null);

        ToastTool.showToast(act, v, Toast.LENGTH_SHORT);

    }

    public void ViewClick(View v) {

        switch (v.getId()) {
            case R.id.linear_fees_set_money:
                // Request code 22 must match the case in onActResult that reads the fee.
                StartTool.INSTANCE.start(act, PageEnum.FeesSetMoney, 22);
                break;
            case R.id.linear_select_patients:
                Bundle bundle = new Bundle();
                bundle.putString("data", toJson(selectPatients));
                StartTool.INSTANCE.start(act, PageEnum.SelectPatients, bundle,23);
                break;
        }

    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);

        switch (requestCode){
            case 22 :
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The money page stores a double under "data". A missing key yields
                        // Bundle's default of 0.0, so the label would show "0.0".
                        money = bundle.getDouble("data");
                        text_price.setText(""+money);
                    }
                }
                break;
            case 23 :
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String json = bundle.getString("data");
                        if (!StringUtils.isEmpty(json)) {
                            // An empty or missing JSON string keeps the previous selection, but
                            // the count label is still refreshed from it.
                            selectPatients = getList(json, PatientByV3.class);
                        }

                        text_select_num.setText(""+selectPatients.size());
                    }
                }
                break;
        }

    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        metagetMetaByKey();
        pantientgetCost();

    }

    /**
     * 获取咨询费配置信息
     */
    private void metagetMetaByKey() {

        Map<String,String> params = new HashMap<String,String>();

        params.put("key", "payExplain");

        getHttpTool().getApiV3().metagetMetaByKey(params);

    }

    /**
     * 设置患者咨询费
     */
    private void pantientsetCost() {

        // The checks run in order, fee first and then patients, so when neither is set only the
        // fee prompt appears.
        if (money == -1) {

            showToast("请先输入诊费");
            return;
        }

        if (selectPatients.size() == 0) {
            showToast("请先选择患者");
            return;
        }

        // Builds a comma-separated id list; for example, patients 5, 9 and 12 give "5,9,12". A
        // null entry contributes no id.
        String patientids = "";
        for (int i=0; i < selectPatients.size(); i++) {
            PatientByV3 bean = selectPatients.get(i);
            if (bean != null) {
                patientids = patientids + bean.patient_id;
                if (i != selectPatients.size() - 1) {
                    patientids = patientids + ",";
                }
            }

        }

        Map<String,String> params = new HashMap<String,String>();

        params.put("sessionId", getSessionId());
        // Sent as Java's double-to-string text, so a fee of 30 becomes "30.0".
        params.put("money", money+"");
        params.put("ids", patientids);

        getHttpTool().getApiV3New().pantientsetCost(params);


    }

    /**
     * 获取设置的咨询费
     */
    private void pantientgetCost() {

        Map<String,String> params = new HashMap<String,String>();
        params.put("sessionId", getSessionId());

        getHttpTool().getApiV3New().pantientgetCost(params);

    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String msg, BaseBean base, boolean isOK) {
        super.onNetSuccess(tag, json, msg, base, isOK);

        switch (tag) {
            case 43006 :
                showToast(base.desc);
                // The server's desc toast shows either way. Only a successful result shows the
                // success toast view, sends the UpdateFee event and sets an empty result intent
                // for the calling page.
                if (isOK) {
                    showSuccess();
                    EventTool.getInstance().send(EventType.UpdateFee);
                    setActResult(new Intent());
                }
                break;
            case 43019 :
                showCost(msg);
                break;
            case 1003 :
                showMetaByKey(msg);
                break;
        }

    }

    private void showMetaByKey(String msg) {

        DataBean json = getBean(msg, DataBean.class, Agreement.class);

        if (json!=null) {

            Agreement data = (Agreement) json.data;

            if (data != null) {

                WebViewUtils.loadHtml(web_view, data.value);

            }

        }
    }

    private void showCost(String msg) {

        DataBean json = getBean(msg, DataBean.class, FeesSetCost.class);

        if (json!=null) {

            FeesSetCost data = (FeesSetCost) json.data;

            if (data != null) {

                // A returned fee of 0 is treated as not set, so money keeps its current value (-1
                // until a fee is entered) and the label is left alone.
                if (data.money!=0) {
                    this.money = data.money;
                    text_price.setText(this.money+"");
                }

            }

        }

    }



    @Override
    public int layoutId() {
        return R.layout.fragment_v3_fees_set;
    }
}
