/*
 * Page for editing a patient's remark. It receives the record id and current label in its
 * arguments and shows the label for editing. On submit it sends the typed text with the id to the
 * server. Every 43012 reply shows the server's desc; a successful one broadcasts
 * EventType.UpdateAddPatientRecord and closes the page.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class EditNoteFgm extends BaseControllerFragment {

    EditText edit_label;        //备注

    /**
     * Record id, sent as "id". It is taken from the arguments as given, or 0 if the key is absent.
     */
    private int id;
    private String label;


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
        label = bundle.getString("label");
    }

    @Override
    public void InitView() {
        setTitle("编辑备注", "", true);

        edit_label.setText(getStr(label));
    }


    public void ViewClick(View v) {
        // This local id is the clicked view's id and shadows the record id field.
        int id = v.getId();
        if (id == R.id.text_submit) {
           hideKeyboard();
            pantientsetLabelRemark();
        }
    }


    @Override
    public void InitLoad() {
        super.InitLoad();

    }

    private void pantientsetLabelRemark() {
        // This local label is the typed text and shadows the label field, which keeps the value
        // passed in. The text is sent as is, even when empty.
        String label = getText(edit_label);

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        map.put("label", label);
        getHttpTool().getApiV3New().pantientsetLabelRemark(map);
    }

    @Override
    public void onNetSuccess(int reqCode, JsonElement rspCode, String data, BaseBean b, boolean isSuccess) {
        super.onNetSuccess(reqCode, rspCode, data, b, isSuccess);
        switch (reqCode) {
            case 43012:
                showToast(b.desc);
                if (isSuccess) {
                    EventTool.getInstance().send(EventType.UpdateAddPatientRecord);
                    finish();
                }
                break;

        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_edit_note;
    }
}
