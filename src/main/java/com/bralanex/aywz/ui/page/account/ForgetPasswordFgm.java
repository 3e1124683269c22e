/*
 * Resets a password by phone. Text watchers on all four fields keep the submit button's selected
 * state in step with whether each field is filled. ViewClick sends either a verification-code
 * request or the password-change request, and onNetSuccess reacts to the replies. A successful
 * code request starts a 60-second countdown that disables the get-code text until it ends, and a
 * successful change closes the page. startTimer and onDestroy share the timer field, and onDestroy
 * cancels the timer so ticks stop updating views once the fragment is gone.
 */
package com.bralanex.aywz.ui.page.account;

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
import com.bralanex.aywz.bean.base.BaseBean;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码界面
 */

public class ForgetPasswordFgm extends BaseControllerFragment {
    TextView text_get_code;
    EditText edit_phone;
    EditText edit_password;
    EditText edit_password_1;
    EditText edit_code;
    Button button_submit;


    /**
     * Holds the running countdown, if any, so a new one can cancel the old and onDestroy can stop
     * it.
     */
    private CountDownTimer timer;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_forget_password;
    }

    @Override
    public void InitView() {
        setTitle("","",true);
        initEditText();
    }

    private void initEditText() {
        // Marks the get-code text as active at start; the countdown clears this while running and
        // sets it back in onFinish.
        text_get_code.setSelected(true);

        edit_phone.addTextChangedListener(textWatcher);
        edit_password.addTextChangedListener(textWatcher);
        edit_password_1.addTextChangedListener(textWatcher);
        edit_code.addTextChangedListener(textWatcher);
    }

    /**
     * Selected only signals that all four fields are non-empty; it does not block taps, so findPwd
     * still runs its own checks.
     */
    private void changeState() {
        String phone = edit_phone.getText().toString();
        String code = edit_code.getText().toString();
        String password = edit_password.getText().toString();
        String password_1 = edit_password_1.getText().toString();
        if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(code)||TextUtils.isEmpty(password)||TextUtils.isEmpty(password_1)){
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
            case R.id.text_get_code:
                getCode();
                break;
            case R.id.button_submit:
                findPwd();
                break;
        }
    }

    private void getCode() {
        String phone = getText(edit_phone);
        // The request is sent only for a number that StringUtils.isChinaMobile accepts, with the
        // phone under "key".
        if (!StringUtils.isChinaMobile(phone)){
            showToast("请输入正确手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("key",phone);
        params.put("type","2");
        getHttpTool().getApiV3().accountgetVerificationCode(params);
    }

    private void findPwd() {
        String phone = getText(edit_phone);
        String code = getText(edit_code);
        String password = getText(edit_password);
        String password_1 = getText(edit_password_1);

        // Checks run in order and stop at the first failure, so each tap shows one toast. Because
        // the match check comes before the length check, "abc" typed twice reports too short,
        // while "abc" and "abd" report a mismatch.
        if (!StringUtils.isChinaMobile(phone)){
            showToast("请输入正确手机号");
            return;
        }
        if (StringUtils.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(password)){
            showToast("请输入密码");
            return;
        }
        if (!password.equals(password_1)){
            showToast("两次密码不一致");
            return;
        }
        if (password.length()<6){
            showToast("密码长度不能小于6位");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mobile",phone);
        params.put("code",code);
        params.put("password",password);
        getHttpTool().getApiV3().accountchangePasswordByMobileVerificationCode(params);
    }

    @Override
    public void onNetSuccess(int connectionId, JsonElement jsonElement, String msg, BaseBean baseBean, boolean noError) {
        switch (connectionId){
            // For ids 2 and 13007, a success starts the countdown; an error shows the server's
            // desc and leaves the get-code text enabled.
            case 13007:
            case 2:
                if (noError){
                    startTimer();
                }else {
                    showToast(baseBean.desc);
                }

                break;

            // For ids 4 and 13012, the server's desc is shown either way, and the page closes only
            // on success.
            case 4:
            case 13012:
                showToast(baseBean.desc);
                if (noError){
                    finish();
                }
                break;
        }
    }

    private void startTimer() {
        // Cancelling first keeps two timers from writing to the same text view after repeated
        // successful requests.
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 1000 ms over 60000 ms. A tick with 59400 ms left shows "59S", because the
        // integer division truncates.
        timer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                text_get_code.setSelected(false);
                text_get_code.setEnabled(false);
                text_get_code.setText("" + (millisUntilFinished / 1000) + "S");
            }

            public void onFinish() {
                text_get_code.setText("获取验证码");
                text_get_code.setEnabled(true);
                text_get_code.setSelected(true);
            }

        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
