/*
 * Lets the user type a new quick reply and save it. The title bar's right button starts the save:
 * the trimmed text is checked and then posted with the session id. When the response comes back, a
 * success broadcasts an AddQuickReply event, hides the keyboard and closes the page, and a failure
 * shows the server's message.
 */
package com.bralanex.aywz.ui.page.inquiry;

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

/**
 * 新增快捷回复
 * 
 */
public class AddQuickReplyFgm extends BaseControllerFragment {

    EditText edit_text;

    @Override
    public void InitView() {
        setTitle("新增快捷回复", "保存", true);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        addQuickReply();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void addQuickReply() {
        // Trimming first means input made only of spaces counts as empty and is refused before any
        // request is sent.
        String content = getText(edit_text).trim();
        if (StringUtils.isEmpty(content)) {
            showToast("新增的快捷回复内容不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("content", content);
        getHttpTool().getApiV3().quickreplyadd(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement element, String result, BaseBean bean, boolean status) {
        super.onNetSuccess(code, element, result, bean, status);
        // The add response is handled under either code 108 or 40006, and both go through the same
        // branch.
        switch (code) {
            case 108:
            case 40006:
                if (status) {
                    // The event is sent before finish(), so listeners such as the quick reply list
                    // hear about the new entry while this page is still closing.
                    EventTool.getInstance().send(EventType.AddQuickReply);
                    hideKeyboard();
                    finish();
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_add_quick_reply;
    }
}
