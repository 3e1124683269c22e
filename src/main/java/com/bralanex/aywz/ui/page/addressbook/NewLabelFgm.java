/*
 * Creates a label from a single text field. The title's right button hides the keyboard and sends
 * the trimmed name with the session id. onNetSuccess treats codes 505 and 20002 the same way:
 * success sets an activity result and broadcasts AddGroupLabel, and failure shows the server's
 * description.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.content.Intent;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class NewLabelFgm extends BaseControllerFragment {

    EditText edit_content;

    @Override
    public void InitView() {
        setTitle("选择分组", "确定", true);

    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        hideKeyboard();
        addLable();
    }

    @Override
    public void InitLoad() {
        // No request is made on load; the screen only sends data when the right button is pressed.
        super.InitLoad();

    }

    /**
     * 添加标签
     */
    private void addLable() {
        // Trimming before the check makes whitespace-only input count as empty, so "  " produces
        // the toast instead of a request.
        String name = getText(edit_content).trim();
        if (StringUtils.isEmpty(name)) {
            showToast("添加标签不能为空");
            return;
        }
        Map<String, String> parame = new HashMap<>();
        parame.put("sessionId", getSessionId());
        parame.put("name", name);
        getHttpTool().getApiV3().labeladdLabel(parame);
    }

    @Override
    public void onNetSuccess(int methodCode, JsonElement data, String message, BaseBean bean, boolean success) {
        super.onNetSuccess(methodCode, data, message, bean, success);
        switch (methodCode) {
            case 505://添加标签
            case 20002://添加标签
                // On success no toast is shown; the caller learns of the result through the
                // activity result and the AddGroupLabel event.
                if (success) {
                    setActResult(new Intent());
                    EventTool.getInstance().send(EventType.AddGroupLabel);
                } else {
                    showToast(bean.desc);
                }
                break;
        }

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_new_label;
    }


}
