/*
 * Shows a name and a current fee taken from the launch bundle, loads an HTML explanation by meta
 * key, and sends an edited fee to the server. InitView reads the fields that InitData fills, so it
 * relies on InitData having run first. Requests return asynchronously through onNetSuccess, which
 * picks a branch by method code. Code 1003 renders the explanation into the web view. Code 41001
 * reports the save and, on success, broadcasts UpdateFee and sets an activity result.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Agreement;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class MedicalExpensesFgm extends BaseControllerFragment {
    EditText edit_price;
    WebView web_view;
    TextView text_name;

    private int id;
    private String name;
    private double money;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle getters return 0, null or 0.0 for absent keys, so a missing "money" makes the
        // field show "0.0".
        id = bundle.getInt("id");
        name = bundle.getString("name");
        money = bundle.getDouble("money");
    }

    @Override
    public void InitView() {
        setTitle("诊费设置", "保存", true);

        text_name.setText(getStr(name));
        // Concatenating a double gives Java's decimal form, so a fee of 50 appears as "50.0".
        edit_price.setText(money+"");
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        hideKeyboard();
        // The keyboard is hidden before the request so the toast or result is not covered by it.
        pantientsetMoney();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        metagetMetaByKey();
    }

    private void metagetMetaByKey() {
        Map<String,String> parame=new HashMap<>();
        // The value stored under this key is treated as HTML and loaded into the web view when
        // code 1003 returns.
        parame.put("key", "payExplain");
        getHttpTool().getApiV3().metagetMetaByKey( parame);
    }

    /**
     * 更改诊费
     */
    private void pantientsetMoney() {
        String price = getText(edit_price);
        // Only emptiness is checked here; the text is sent as typed without being parsed as a
        // number.
        if (StringUtils.isEmpty(price)) {
            showToast("请先输入诊费");
            return;
        }
        Map<String,String> parame=new HashMap<>();
        parame.put("sessionId", getSessionId());
        // The record id from the launch bundle identifies whose fee is changed; an absent id is
        // sent as "0".
        parame.put("id", id+"");
        parame.put("money", price);
        getHttpTool().getApiV3().pantientsetMoney( parame);
    }



    @Override
    public void onNetSuccess(int methodCode, JsonElement data, String message, BaseBean bean, boolean success) {
        super.onNetSuccess(methodCode, data, message, bean, success);
        switch (methodCode) {
            case 1003:
                showMetaByKey(message);
                break;
            case 41001:
                showToast(bean.desc);
                // The server description is shown for both outcomes, but only a successful save
                // notifies listeners and returns a result.
                if(success){
                    EventTool.getInstance().send(EventType.UpdateFee);
                    setActResult(new Intent());
                }
                break;

        }
    }

    private void showMetaByKey(String message) {
        DataBean<Agreement> agreementDataBean = getBean(message, DataBean.class, Agreement.class);
        // If the response does not parse or carries no data, nothing is loaded and the web view
        // keeps its current content.
        if(agreementDataBean == null) return;
        Agreement data = agreementDataBean.data;
        if(data == null) return;
        WebViewUtils.loadHtml(web_view,data.value);
    }

    public int layoutId() {
        return R.layout.fragment_v2_medical_expenses;
    }
}
