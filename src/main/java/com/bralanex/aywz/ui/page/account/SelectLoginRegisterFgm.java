/*
 * Entry page that offers login or registration. InitView closes StartActivity and overwrites the
 * saved user with an empty string. VickClick then opens the password-login page or the
 * doctor-register-info page.
 */
package com.bralanex.aywz.ui.page.account;

import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.page.StartActivity;
import com.cn.ql.frame.mgr.AppManager;

public class SelectLoginRegisterFgm extends BaseControllerFragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_select_login_register;
    }

    @Override
    public void InitView() {
        //关闭StartActivity
        AppManager.getAppManager().finishActivity(StartActivity.class);
        //清空用户信息
        new SaveTool(act).putUser("");
    }

    /**
     * The binding calls this for both buttons; any other id falls through with no action.
     */
    public void VickClick(View view){
        switch (view.getId()){
            case R.id.button_login:
                StartTool.INSTANCE.start(act, PageEnum.PasswordLogin);
                break;
            case R.id.button_register:
                StartTool.INSTANCE.start(act,PageEnum.DoctorRegisterInfo);
                break;
        }
    }
}
