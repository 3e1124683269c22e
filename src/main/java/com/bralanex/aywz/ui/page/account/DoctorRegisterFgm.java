/*
 * First step of doctor registration: the user requests a code for a mobile number, enters it, and
 * sends both for server verification before the info page opens. The needCode flag links the
 * steps: any phone edit sets it, a successful code reply clears it, and submit refuses to go on
 * while it is set. Replies arrive in onNetSuccess by type, and the mobile and code fields carry
 * the submitted values into the Bundle for DoctorRegisterInfo. A 60-second CountDownTimer locks
 * the get-code text after each successful request, and onDestroy cancels it.
 */
package com.bralanex.aywz.ui.page.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.VerificationCode;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class DoctorRegisterFgm extends BaseControllerFragment {

    TextView text_get_code;
    EditText edit_phone;
    EditText edit_code;
    Button button_submit;
    /**
     * True until a code request succeeds, and set back to true whenever the phone text changes.
     * This blocks submitting a code that was fetched for a different number.
     */
    private boolean needCode=true;
    private VerificationCode verificationCode;

    @Override
    public void InitView() {
        setTitle("医生注册", "", true);
        initEditText();
    }
    private void initEditText() {
        text_get_code.setSelected(true);
        edit_phone.addTextChangedListener(textWatcherPhone);
        edit_code.addTextChangedListener(textWatcher);
    }

    /**
     * The phone field has its own watcher because its edits must also reset needCode; the code
     * field only re-checks the button.
     */
    private TextWatcher textWatcherPhone =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            needCode=true;
            changeState();
        }
    };
    private TextWatcher textWatcher =new TextWatcher() {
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

    /**
     * Selected only when both fields are non-empty; unlike in CodeLoginFgm, ViewClick checks this
     * selection before submitting.
     */
    private void changeState() {
        String phone = edit_phone.getText().toString();
        String code = edit_code.getText().toString();
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)){
            button_submit.setSelected(false);
        }else {
            button_submit.setSelected(true);
        }
    }

    /**
     * Submit must pass two checks in order: needCode must be false, which otherwise shows a toast,
     * and the button must be selected, which otherwise returns silently.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                if(needCode){
                    showToast("请先获取验证码");
                    return;
                }
                if(!view.isSelected()){
                    return;
                }
                accountnextStepVerificationCode();
                break;
            case R.id.text_get_code:
                getCode();
                break;
            default:
                break;
        }

    }

    /**
     * Values last read from the fields, used in onNetSuccess to build the Bundle for the next
     * page.
     */
    private String mobile,code;
    private void getCode() {
        String phone = edit_phone.getText().toString();
        mobile=phone;
        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请输入正确手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("key", phone);
        // Sends type 1 for the code request in this flow.
        map.put("type", 1 + "");
        getHttpTool().getApiV3().accountgetVerificationCode(map);
    }
    /**
     * Reads both fields into mobile and code at submit time, so the Bundle later carries exactly
     * what was sent. The selection check in ViewClick already rules out an empty code on the click
     * path.
     */
    private void accountnextStepVerificationCode() {
        code = edit_code.getText().toString();
        mobile = edit_phone.getText().toString();

        if (StringUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("type", "1");
        getHttpTool().getApiV3().accountnextStepVerificationCode(map);
    }


    /**
     * Types not listed here are ignored.
     */
    @Override
    public void onNetSuccess(int type, JsonElement jsonElement, String code, BaseBean data, boolean isOk) {
        switch (type) {
            case 2:
            case 13007:
                if (isOk) {
                    // Clearing needCode allows submit; a later phone edit sets it again.
                    needCode=false;
                    startTimer();
                    showCode(code);
                } else {
                    showToast(data.desc);
                }
                break;
            // On a successful 13015 reply, the stored mobile and code, not the current field text,
            // go to DoctorRegisterInfo, and this page stays open.
            case 13015:
                if(isOk){
                    Bundle bundle=new Bundle();
                    bundle.putString("mobile",mobile);
                    bundle.putString("code",this.code);
                    StartTool.INSTANCE.start(act,PageEnum.DoctorRegisterInfo,bundle);
                }else {
                    showToast(data.desc);
                }
                break;
        }
    }

    /**
     * Leaves verificationCode unchanged when the parsed bean or its data is null.
     */
    private void showCode(String code) {
        DataBean<VerificationCode> bean = getBean(code, DataBean.class, VerificationCode.class);
        if (bean == null) {
            return;
        }
        VerificationCode data = bean.data;
        if (data == null) {
            return;
        }
        verificationCode = data;
    }

    private CountDownTimer timer;

    private void startTimer() {
        // Cancels any running countdown first, so two timers never write to the same view.
        if (timer != null) {
            timer.cancel();
        }
        // Runs 60000 ms in 1000 ms ticks; with 30999 ms left the integer division shows 30S.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                text_get_code.setSelected(false);
                text_get_code.setEnabled(false);
                text_get_code.setText((millisUntilFinished / 1000) + "S");
            }

            @Override
            public void onFinish() {
                text_get_code.setText("获取验证码");
                text_get_code.setEnabled(true);
                text_get_code.setSelected(true);
            }
        }.start();
    }

    /**
     * Stops the countdown when the page is destroyed, so its callbacks no longer touch the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_doctor_register;
    }
}
