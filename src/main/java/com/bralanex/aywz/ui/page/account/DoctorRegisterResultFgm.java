/*
 * Shows the outcome of a doctor registration together with a customer-service hotline. The audit
 * status from the arguments picks the message, and InitLoad requests the hotline by meta key. A
 * successful reply stores the number in Constants.service_phone and shows it; tapping the number
 * then offers to dial it, and the button opens WebViewActivity.
 */
package com.bralanex.aywz.ui.page.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Agreement;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.ui.page.common.WebViewActivity;
import com.bralanex.aywz.utils.Constants;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class DoctorRegisterResultFgm extends BaseControllerFragment {

    TextView text_content;
    TextView text_phone;

    private int audit_status;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt gives 0 when the key is absent, which shows the pending message.
        audit_status = bundle.getInt("audit_status");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_doctor_register_result;
    }

    @Override
    public void InitView() {
        setTitle("医生注册", "", true);
        showStatus();
    }

    private void showStatus() {
        String content = "";
        // Statuses 0 and 2 share the pending text and 3 gets the failure text; any other status
        // leaves the text empty.
        switch (audit_status){
            case 0:
            case 2:
                content = "账号认证中，认证后登录";
                break;
            case 3://认证失败
                content = "认证失败，请重新注册";
                break;
        }
        text_content.setText(content);
    }

    public void ViewClick(View v) {
        switch (v.getId()){
            case R.id.button_submit:
                startActivity(new Intent(act, WebViewActivity.class));
                break;

            case R.id.text_phone:
                showTip();
                break;
        }
    }

    private void showTip() {
        // The shared number can still be empty if the hotline reply has not arrived or failed;
        // then only a toast is shown and no dialog opens.
        if(StringUtils.isEmpty(Constants.service_phone)){
            showToast("联系热线异常");
            return;
        }

        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("呼叫" + Constants.service_phone);
        tipDialog.show(act);
        // Only btn2 dials; other taps inside the dialog do nothing here.
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()){
                    case R.id.btn2:
                        SystemTool.INSTANCE.callPhone(act,Constants.service_phone);
                        break;
                }
            }
        });
    }


    @Override
    public void InitLoad() {
        metagetMetaByKey();
    }

    private void metagetMetaByKey(){
        Map<String,String> map = new HashMap<>();
        map.put("key","contactCustomerService");
        getHttpTool().getApiV3().metagetMetaByKey(map);
    }

    @Override
    public void onNetSuccess(int reqFalg, JsonElement data, String json, BaseBean basebean, boolean getSuccess) {
        // Codes 602 and 1003 are handled alike: both carry an Agreement whose value is used as the
        // hotline number.
        switch (reqFalg){
            case 602:
            case 1003:
                if (getSuccess) {
                    DataBean<Agreement> bean = getBean(json, DataBean.class,  Agreement.class);
                    if (bean == null) return;
                    Agreement agreement = bean.data;
                    if (agreement == null) return;
                    showAgreement(agreement);
                } else {
                    showToast(basebean.desc);
                }
                break;
        }
    }

    private void showAgreement(Agreement agreement){
        if(agreement == null){
            return;
        }
        // Written to the shared Constants field so showTip and any later reader dial the same
        // number that is displayed.
        Constants.service_phone = agreement.value;
        text_phone.setText(""+agreement.value);
    }
}
