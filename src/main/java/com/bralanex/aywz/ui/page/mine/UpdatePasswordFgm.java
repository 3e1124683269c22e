/*
 * Changes the signed-in user's password. The submit button validates the three fields in
 * accountchangePassword and, when they pass, sends the old and new password with the session id.
 * The answer with id 13016 shows the server's message and closes the page on success.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.base.BaseBean;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class UpdatePasswordFgm extends BaseControllerFragment {
    EditText edit_old_password;
    EditText edit_new_password;
    EditText edit_once_new_password;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_update_password;
    }

    @Override
    public void InitView() {
        setTitle("修改密码", "", true);
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                accountchangePassword();
                break;
        }
    }

    /**
     * Checks stop at the first failure, in the same order as ForgetPasswordFgm.
     */
    private void accountchangePassword() {
        String oldPassword = getText(edit_old_password);
        String password = getText(edit_new_password);
        String password_1 = getText(edit_once_new_password);
        if (StringUtils.isEmpty(oldPassword)) {
            showToast("请输入原密码");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        // equals also catches an empty confirmation, since the new password is already known to be
        // non-empty.
        if (!password.equals(password_1)) {
            showToast("两次密码不一致");
            return;
        }
        // Length is checked only after the two fields match, so 12345 typed twice is rejected here
        // with the length message.
        if (password.length() < 6) {
            showToast("密码长度不能小于6位");
            return;
        }
        // The keyboard is hidden only when a request is actually sent.
        hideKeyboard();
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("oldPassword", oldPassword);
        map.put("newPassword", password);
        getHttpTool().getApiV3().accountchangePassword(map);
    }

    @Override
    public void onNetSuccess(int urlId, JsonElement jsonElement, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, bean, success);
        switch (urlId) {
            // The desc is shown either way; the page closes only on success.
            case 13016:
                showToast(bean.desc);
                if (success) {
                    finish();
                }
                break;
        }
    }
}
