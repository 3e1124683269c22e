/*
 * Lets the user type free text for a drug and returns it to the calling screen under the key
 * "data" on submit. Blank input is refused with a toast.
 */
package com.bralanex.aywz.ui.page.home.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.cn.ql.frame.utils.StringUtils;

public class EditDrugCustomFgm extends BaseControllerFragment {

    EditText edit_text;

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_edit_drug_custom;
    }


    @Override
    public void InitView() {
        setTitle("编辑药品", "", true);
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_submit:
                String content = getText(edit_text);
                // StringUtils.isEmpty decides what counts as blank; in that case the screen
                // returns nothing and stays open for input.
                if (StringUtils.isEmpty(content)) {
                    showToast("请先填写信息");
                    return;
                }
                // The keyboard is hidden before the result is handed back through setActResult.
                hideKeyboard();
                Bundle bundle = new Bundle();
                bundle.putString("data", content);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setActResult(intent);
                break;

        }
    }
}
