/*
 * Shows the outcome of a payment, choosing an icon, heading and tip from the type in the bundle: 0
 * shows the cash-on-delivery text, 1 shows paid and 2 shows not paid. The submit button opens the
 * order list and closes this page.
 */
package com.bralanex.aywz.ui.page.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;

public class PayResultFgm extends BaseControllerFragment {
    ImageView image_icon;
    TextView text_state;
    TextView text_tip;
    private int type;


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_pay_result;
    }

    @Override
    public void InitView() {
        setTitle("支付方式", "", true);
        changeState();
    }

    public void ViewClick(View view){
        if (view.getId() == R.id.button_submit) {
            // Opens the order list in place of this page; OrderPayFgm has already closed itself,
            // so there is no payment page to return to.
            StartTool.INSTANCE.start(act, PageEnum.MineOrder);
            finish();
        }
    }

    /**
     * 根据type 来改变 文字显示
     */
    private void changeState() {
        // The defaults equal the type 0 branch, so any type other than 1 or 2, including a missing
        // key read as 0, shows that text.
        int res = R.mipmap.zffs_result_icon01;
        String state = "货到付款，订单已生成";
        String tip = "您只需在收到药品的时候，支付费用\n给快递员即可！";
        //先初始化默认信息
        switch (type) {
            case 0:
                res = R.mipmap.zffs_result_icon01;
                state = "货到付款，订单已生成";
                tip = "您只需在收到药品的时候，支付费用\n给快递员即可！";
                break;
            case 1:
                res = R.mipmap.zffs_resut_icon02;
                state = "支付已完成";
                tip = "您已支付完成，请等待收货哦！";
                break;
            case 2:
                res = R.mipmap.zffb_icon;
                state = "支付失败";
                tip = "您的支付未完成，请继续支付！";
                break;
        }
        image_icon.setImageResource(res);
        text_state.setText(state);
        text_tip.setText(tip);
    }
}
