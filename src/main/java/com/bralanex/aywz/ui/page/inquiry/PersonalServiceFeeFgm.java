/*
 * Shows a form for a personalised service fee, with HTML text fetched by a meta key shown in a
 * WebView. The form is either filled in and pushed to a recipient, or shows an existing Service.
 * InitData reads type from the arguments and, from it, either the recipient's id and name or a
 * Service parsed from JSON. InitView then fills the form or the button label from those fields, so
 * InitData must run first. InitLoad requests the HTML and the submit button sends the form; both
 * replies arrive in onNetSuccess, which loads the HTML or hands the created Service back to the
 * calling screen.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Agreement;
import com.bralanex.aywz.bean.Service;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class PersonalServiceFeeFgm extends BaseControllerFragment {

    /**
     * Package-private so PersonalServiceFeeFgm_ViewBinding, in the same package, can assign these
     * views.
     */
    EditText edit_service_name;

    EditText edit_service_money;


    EditText edit_service_desc;

    Button button_submit;

    WebView web_view;

    private int type;// 0:推荐的时候 1:查看
    private Service service;
    private int id;//如果是推荐的 需要推荐给的ID
    private String name;//如果是推荐的 需要推荐给的Name

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Any other type value leaves id, name and service unset, and showInitData then changes
        // nothing.
        type = bundle.getInt("type");
        if (type == 0) {
            id = bundle.getInt("id");
            name = bundle.getString("name");
        } else if (type == 1) {//查看
            String data = bundle.getString("data");
            // With no data the form stays empty in view mode, since showInitData skips a null
            // service.
            if (!StringUtils.isEmpty(data)) {
                this.service = getBean(data, Service.class);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_personal_service_fee;
    }

    @Override
    public void InitView() {
        setTitle("个性服务费", "功能介绍", true);
        showInitData();
    }

    private void showInitData(){
        if (type == 0){
            button_submit.setText("立即推荐给"+name);
        }else if (type == 1){//查看
            // Hiding the button in view mode means serviceChargeAdd can only be triggered in mode
            // 0, where id holds the recipient.
            button_submit.setVisibility(View.GONE);
            if (service != null){
                edit_service_name.setText(service.service_name);
                // Concatenating with "" hands setText a text value whatever type service_price
                // has.
                edit_service_money.setText(""+service.service_price);
                edit_service_desc.setText(service.service_details);
            }
        }
    }

    @Override
    public void onRightClick() {//功能介绍
        super.onRightClick();
        StartTool.INSTANCE.start(act, PageEnum.PersonalServiceFeeDescription);
    }

    public void ViewClick(View view) {
        if (view.getId() == R.id.button_submit) {
            serviceChargeAdd();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        metagetMetaByKey();
    }

    private void metagetMetaByKey() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "docServerExplain");
        getHttpTool().getApiV3().metagetMetaByKey(map);
    }


    private void serviceChargeAdd() {
        // Name and price are required, but the description may be empty. The price is sent as the
        // raw string without parsing, so "12.5" reaches the server unchanged.
        String name = getText(edit_service_name);
        String money = getText(edit_service_money);
        String desc = getText(edit_service_desc);
        if (StringUtils.isEmpty(name)) {
            showToast("请输入产品或服务名称");
            return;
        }
        if (StringUtils.isEmpty(money)) {
            showToast("请输入产品或服务价格");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pid",""+id);
        map.put("name", name);
        map.put("price", money);
        map.put("details", desc);
        getHttpTool().getApiV3().orderservicepush(map);
    }


    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, data, json, bean, isSuccess);
        switch (code) {
            // 1003 answers the meta request; its body is parsed without checking isSuccess, and
            // nothing is shown if the parse or its data is null.
            case 1003:
                showMetaByKey(json);
                break;
            case 36007:
                if (isSuccess) {
                    showServicePush(json);
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showServicePush(String json) {
        // getBean parses json as a DataBean whose data field holds a Service, hence the cast
        // below.
        DataBean data = getBean(json, DataBean.class, Service.class);
        if (data != null) {
            Service service = (Service) data.data;
            if (service != null) {
                showService(service);
            }
        }
    }

    private void showService(Service serice){
        if (serice == null){
            return;
        }
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        // The result carries the Service as JSON under "data", the same key and form that InitData
        // reads in view mode.
        bundle.putString("data",toJson(serice));
        intent.putExtras(bundle);
        setActResult(intent);
    }

    private void showMetaByKey(String json) {
        DataBean data = getBean(json, DataBean.class, Agreement.class);
        if (data != null) {
            Agreement agreement = (Agreement) data.data;
            if (agreement != null) {
                WebViewUtils.loadHtml(web_view, agreement.value);
            }
        }
    }
}
