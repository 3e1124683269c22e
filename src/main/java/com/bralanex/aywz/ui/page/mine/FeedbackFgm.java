/*
 * Collects feedback text and a contact phone number and submits them. As the text changes, the tip
 * shows how many of 1000 characters are left. Submitting checks that the text is not empty and
 * that the phone passes StringUtils.isChinaMobile, then sends sessionId, content and contact. The
 * reply with code 1005 shows the server's desc and closes the page on success.
 */
package com.bralanex.aywz.ui.page.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.base.BaseBean;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class FeedbackFgm extends BaseControllerFragment {
    EditText edit_content, edit_phone;
    TextView text_tip;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_feed_back;
    }

    @Override
    public void InitView() {
        setTitle("意见箱", "", true);
        initEdit();
    }

    private void initEdit() {
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 1000 minus the current length, e.g. 12 typed characters shows
                // 988.
                int lenth = getText(edit_content).length();
                text_tip.setText("您还可以输入" + (1000 - lenth) + "个字");
            }
        });
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                leaveMessagesave();
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void leaveMessagesave() {
        String content = getText(edit_content);
        String phone = getText(edit_phone);
        // Content is checked before the phone, so an empty form reports the missing content first.
        if (StringUtils.isEmpty(content)) {
            showToast("请填写意见内容");
            return;
        }
        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请填写正确的联系方式");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("content", content);
        map.put("contact", phone);
        getHttpTool().getApiV3().leaveMessagesave(map);
    }

    @Override
    public void onNetSuccess(int request_code, JsonElement response, String result, BaseBean baseBean, boolean success) {
        super.onNetSuccess(request_code, response, result, baseBean, success);
        if (request_code == 1005) {
            // desc is shown whether the submit succeeded or failed; only success closes the page.
            showToast(baseBean.desc);
            if (success) {
                finish();
            }
        }
    }
}
