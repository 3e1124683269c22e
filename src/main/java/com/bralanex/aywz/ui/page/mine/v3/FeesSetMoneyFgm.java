/*
 * Collects a fee as text and returns it to the calling page as a double under the "data" key when
 * the title's save button is pressed. An empty field shows a prompt and returns nothing.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.cn.ql.frame.utils.StringUtils;

public class FeesSetMoneyFgm extends BaseControllerFragment {

    EditText edit_price;

    @Override
    public void InitView() {

        setTitle("设置咨询费","保存",true);


    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        String money = getText(edit_price);
        if (StringUtils.isEmpty(money)) {
            showToast("请先输入设置的诊费");
            return;
        }

        hideKeyboard();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The text is parsed, passed through StringUtils.reserve2 and parsed again. If any of that
        // throws, a plain parse is tried instead, and text that is not a number shows the prompt
        // and returns no result.
        try {
            double real = Double.parseDouble(StringUtils.reserve2(Double.parseDouble(money)));
            bundle.putDouble("data" , real);
        } catch (Exception e) {
            try {
                bundle.putDouble("data" , Double.parseDouble(money));
            } catch (NumberFormatException ex) {
                showToast("请先输入设置的诊费");
                return;
            }
        }
        intent.putExtras(bundle);
        setActResult(intent);
    }



    @Override
    public void InitLoad() {
        super.InitLoad();


    }
    @Override
    public int layoutId() {
        return R.layout.fragment_v3_fees_set_money;
    }
}
