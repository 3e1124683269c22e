/*
 * Logs a user in with phone and password. Watchers on both fields set the submit button's selected
 * state. ViewClick opens the code-login or forget-password page, toggles password visibility, or
 * sends the login request. On a successful reply, an Account whose audit status is not 1 is sent
 * to the register-result page. Otherwise the account becomes the current instance and is saved
 * through SaveTool before the select page closes and the main page opens. InitView creates
 * saveTool, which must exist before a login reply arrives.
 */
package com.bralanex.aywz.ui.page.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.tool.QAViewTool;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class PasswordLoginFgm extends BaseControllerFragment {
    EditText edit_phone;
    EditText edit_password;
    ImageView image_password_eye;
    Button button_submit;
    EditText edit_http;

    private SaveTool saveTool;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_password_login;
    }

    @Override
    public void InitView() {
        setTitle("","",true);
        saveTool=new SaveTool(act);
        initEditText();
    }

    private void initText() {
        edit_phone.setText("13800000000");
        edit_password.setText("PASSWORD_PLACEHOLDER");
    }

    private void initEditText() {
        edit_phone.addTextChangedListener(textWatcher);
        edit_password.addTextChangedListener(textWatcher);
    }

    /**
     * The button is selected only when both fields are non-empty; passwordLogin still validates on
     * tap.
     */
    private void changeState() {
        String phone = edit_phone.getText().toString();
        String password = edit_password.getText().toString();
        if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(password)){
            button_submit.setSelected(false);
        }else {
            button_submit.setSelected(true);
        }
    }

    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeState();
        }
    };

    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.text_code_login:
                StartTool.INSTANCE.start(act, PageEnum.CodeLogin);
                break;
            case R.id.text_forget_password:
                StartTool.INSTANCE.start(act,PageEnum.ForgetPassword);
                break;
            case R.id.image_password_eye:
                // The eye icon's selected state is set to whatever QAViewTool.changeEtNumShow
                // returns for the password field.
                view.setSelected(QAViewTool.changeEtNumShow(edit_password));
                break;
            case R.id.button_submit:
                passwordLogin();
                break;
        }
    }

    private void passwordLogin() {
        String phone = edit_phone.getText().toString();
        String password = edit_password.getText().toString();
        if (!StringUtils.isChinaMobile(phone)){
            showToast("请输入正确手机号");
            return;
        }
        if (StringUtils.isEmpty(password)){
            showToast("请输入密码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mobile",phone);
        params.put("password",password);
        // The device model string from SystemTool goes along with the credentials as phoneType.
        params.put("phoneType", SystemTool.INSTANCE.getSystemModel());
        getHttpTool().getApiV3().accountloginByMobile(params);
    }

    @Override
    public void onNetSuccess(int connectionId, JsonElement jsonElement, String msg, BaseBean baseBean, boolean noError) {
        switch (connectionId){
            case 1:
            case 13001:
                // The server's desc is shown before noError is checked, so it appears on failure
                // as well.
                showToast(baseBean.desc);
                if (noError){
                    DataBean dataBean = getBean(msg, DataBean.class, Account.class);
                    // If getBean cannot turn the reply into a DataBean, handling ends after the
                    // toast.
                    if (dataBean==null) {return;}
                    Account account= (Account) dataBean.data;
                    int auditStatus = account.auditStatus;
                    // Any status other than 1, such as 0 or 2, is passed in a Bundle under
                    // audit_status to the register-result page. The method then returns before the
                    // account is stored, so no user is set.
                    if (auditStatus!=1){
                        Bundle bundle=new Bundle();
                        bundle.putInt("audit_status",auditStatus);
                        StartTool.INSTANCE.start(act, PageEnum.DoctorRegisterResult, bundle);
                        return;
                    }

                    // The account is set and saved before Main is started, and the
                    // login-or-register page is closed along with this one.
                    Account.setInstance(account);
                    saveTool.putUser(toJson(account));
                    AppManager.getAppManager().finishActivityFragment(SelectLoginRegisterFgm.class);
                    StartTool.INSTANCE.start(act, PageEnum.Main);
                    finish();
                }
                break;
        }
    }

}
