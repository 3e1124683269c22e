/*
 * Receives the WeChat SDK's callback after a payment. onCreate and onNewIntent pass the incoming
 * intent to IWXAPI.handleIntent, which reports the result through onResp. For a pay response,
 * errCode goes out through EventTool as a PayWeChatResult event. The activity finishes after every
 * response, or at once when handleIntent does not accept the intent.
 */
package com.bralanex.aywz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.utils.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: errCode 作为 PayWeChatResult 的 "code" 交给支付页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.wx_appid);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest launch and not the first one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded, and any other response type just closes the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", resp.errCode);
            EventTool.getInstance().send(EventType.PayWeChatResult, bundle);
        }
        finish();
    }
}
