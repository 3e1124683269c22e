/*
 * Toggles an EditText between masked and plain text.
 */
package com.cn.ql.frame.tool;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class QAViewTool {

    /** 切换密码明文/密文, 返回是否为明文 */
    public static boolean changeEtNumShow(EditText et) {
        // Only a PasswordTransformationMethod counts as hidden. Any other method, null included,
        // switches to masked and returns false.
        boolean show = et.getTransformationMethod() instanceof PasswordTransformationMethod;
        et.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        et.setSelection(et.getText().length());
        return show;
    }
}
