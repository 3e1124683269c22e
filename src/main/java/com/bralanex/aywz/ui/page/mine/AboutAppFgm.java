/*
 * Shows the about-app page and sends taps on its four rows to other pages through StartTool. Both
 * agreement rows open the ServiceAgreement page and differ only in the int "type" they put in the
 * bundle (2 or 3). The feedback and about-us rows open their pages without arguments.
 */
package com.bralanex.aywz.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;

/**
 * 关于
 */
public class AboutAppFgm extends BaseControllerFragment {


    /**
     * 必须重写 用于获取你的布局ID
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_v2_about_app;
    }

    /**
     * 初始化控件 仅执行一次
     */
    @Override
    public void InitView() {
        setTitle("关于我们", "", true);
    }


    /**
     * 控件点击事件
     */
    public void ViewClick(View view) {
        // One bundle is built per click, but only the two agreement cases fill it and pass it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.linear_user_agreement:
                bundle.putInt("type",2);
                StartTool.INSTANCE.start(act, PageEnum.ServiceAgreement,bundle);
                break;
            case R.id.linear_privacy_agreement:
                bundle.putInt("type",3);
                StartTool.INSTANCE.start(act, PageEnum.ServiceAgreement,bundle);
                break;
            case R.id.linear_feedback:
                StartTool.INSTANCE.start(act, PageEnum.Feedback);
                break;
            case R.id.linear_about_us:
                StartTool.INSTANCE.start(act, PageEnum.AboutUs);
                break;
        }
    }
}
