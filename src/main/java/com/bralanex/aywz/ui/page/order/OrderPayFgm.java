/*
 * Lets the user pick a payment method for an order, sends the choice to the server, and passes the
 * reply to the matching payment channel. The method code lives in payment (0 Alipay, 1 WeChat, 6
 * balance) and is copied to submittedPayment when the request is sent, so the reply is read
 * according to the method that was actually submitted. WeChat results come back later as an event,
 * and Alipay results are posted from a worker thread to mHandler. Balance payment needs no client
 * step. Every channel's outcome ends in toPayResult, which opens the result page and closes this
 * and the other order pages. InitData must fill total and logisticsType before InitView reads
 * them.
 */
package com.bralanex.aywz.ui.page.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.alipay.PayResult;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.OrderPay;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.Constants;
import com.alipay.sdk.app.PayTask;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class OrderPayFgm extends BaseControllerFragment {
    /**
     * These view fields are filled by OrderPayFgm_ViewBinding and set back to null on unbind, so
     * they can only be used between those two calls.
     */
    TextView text_total;
    LinearLayout linear_wechat;
    LinearLayout linear_alipay;
    LinearLayout linear_money;
    ImageView image_money;
    FrameLayout frame_money;
    /**
     * 上一个传入的值 type
     * 当前选择的支付方式 payment
     */
    private int type = 0, payment = 1;
    /**
     * 已提交的支付方式
     */
    private int submittedPayment = 1;
    /**
     * 上一个传入的值
     * 传出去的参数
     * 订单编号
     */
    private String id, orderNo;
    /**
     * 传出去的参数
     * 总价
     */
    private double total;
    /**
     * 配送方式
     */
    private int logisticsType;

    /**
     * Reads the values the caller put in the bundle; a missing int key reads as 0, so a missing
     * logisticsType leaves the balance option visible.
     */
    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
        id = bundle.getString("id");
        total = bundle.getDouble("total");
        logisticsType = bundle.getInt("logisticsType");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_order_pay;
    }

    @Override
    public void InitView() {
        setTitle("支付方式", "", true);

        showInitData();
        // Selecting WeChat here matches the default payment value of 1, and changePayType also
        // clears the other two rows so only one row is highlighted.
        changePayType(1);
        // wxApi is created here and registered with the app id; weChatPay uses it when a WeChat
        // reply arrives.
        initWx();
        //配送方式为1时不显示余额
        if(logisticsType==1) {
            frame_money.setVisibility(View.GONE);
        }else{
            frame_money.setVisibility(View.VISIBLE);
        }
    }

    private void showInitData() {
        text_total.setText(StringUtils.reserve2(total));
    }

    /**
     * Receives every bound click from OrderPayFgm_ViewBinding; the three method rows only change
     * the selection, and only button_submit sends a request.
     */
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.linear_wechat:
                changePayType(1);
                break;

            case R.id.linear_alipay:
                changePayType(0);
                break;

            case R.id.linear_money:
                changePayType(6);
                break;

            // The text_down view hides itself and makes the balance row visible.
            case R.id.text_down:
                v.setVisibility(View.GONE);
                linear_money.setVisibility(View.VISIBLE);
                break;

            case R.id.button_submit:

                paypay();
                break;
        }
    }

    /**
     * Stores the code and moves the selected state to the matching row; a code other than 0, 1 or
     * 6 is still stored but leaves every row unselected.
     */
    private void changePayType(int type) {
         /* 0、支付宝 1、微信 6、余额支付 */
        this.payment = type;

        linear_wechat.setSelected(false);
        linear_alipay.setSelected(false);
        linear_money.setSelected(false);

        switch (type) {
            case 0:
                linear_alipay.setSelected(true);
                break;

            case 1:
                linear_wechat.setSelected(true);
                break;

            case 6:
                linear_money.setSelected(true);
                break;
        }
    }

    /**
     * Created in initWx during InitView and used by weChatPay both to check that the app is
     * installed and to send the request.
     */
    private IWXAPI wxApi;

    /**
     * 初始化微信
     */
    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(act, null);
        wxApi.registerApp(Constants.wx_appid);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }


    /**
     * 网络请求
     */
    private void paypay() {
        // The order number sent is the id received in InitData; the reply comes back in
        // onNetSuccess under api 42001.
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("orderNo", id + "");
        // Freezing the method here means that tapping another row while the request is in flight
        // does not change how showPayValue reads the reply.
        submittedPayment = payment;
        map.put("payType", payment + "");
        map.put("type", "0");
        getHttpTool().getApiV3().paypay(map);
    }

    @Override
    public void onNetSuccess(int api, JsonElement o, String info, BaseBean bean, boolean success) {
        super.onNetSuccess(api, o, info, bean, success);
        switch (api) {
            // Only a successful reply is passed on; any other api id is ignored here.
            case 42001://支付接口
                if (success)
                    showPayValue(info);
                break;
        }
    }

    /**
     * 处理支付接口返回的支付信息
     */
    private void showPayValue(String info) {
         /* 0、支付宝 1、微信 6、余额支付 */
        switch (submittedPayment) {

            // For WeChat, the body is parsed as a DataBean wrapping an OrderPay. A null payload
            // shows the server's desc text, a null bean shows a generic error toast, and an empty
            // body returns silently.
            case 1:
                //微信
                if (StringUtils.isEmpty(info))
                    return;

                DataBean<OrderPay> dataBean = getBean(info, DataBean.class, OrderPay.class);
                if (dataBean != null) {
                    OrderPay orderPay = dataBean.data;
                    if (orderPay != null) {
                        weChatPay(orderPay);
                    } else {
                        showToast(dataBean.desc);
                    }
                } else {
                    showToast("支付信息错误");
                }
                break;

            // For Alipay, the payload is an order string handed straight to the SDK; an empty
            // body, a null bean or a null payload stops here with no message.
            case 0:
                //支付宝
                if (StringUtils.isEmpty(info)) return;

                DataBean<String> stringDataBean = getBean(info, DataBean.class, String.class);
                if (stringDataBean != null) {
                    String dataInfo = stringDataBean.data;
                    if (dataInfo != null)
                        payAlipay(dataInfo);
                }
                break;

            // Balance payment has no client-side SDK step, so a successful reply goes straight to
            // the result page with type 0.
            case 6:
                //余额支付
                toPayResult(0);
                break;
        }
    }

    /**
     * 微信支付
     */

    private void weChatPay(OrderPay value) {
        // Without the WeChat app no request is built, and an OrderPay lacking an appid is rejected
        // before PayReq is filled.
        if (!wxApi.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }

        if (value == null) return;

        if (StringUtils.isEmpty(value.appid)) {
            showToast("支付信息错误");
            return;
        }

        // Every signed field is copied from the server reply as is; only packageValue is a fixed
        // literal.
        PayReq req = new PayReq();
        req.appId = value.appid;
        req.partnerId = value.partnerid;
        req.prepayId = value.prepayid;
        req.nonceStr = value.noncestr;
        req.timeStamp = value.timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = value.sign;
        showToast("正常调起支付");
        // sendReq only hands the request to WeChat; the outcome arrives later through
        // EventMessage.
        wxApi.sendReq(req);
    }

    @Override
    protected void EventMessage(int type, Bundle bundle) {
        super.EventMessage(type, bundle);
        // The WeChat code in the event bundle is mapped to payResult: 0 to success (1), -1 to
        // failure (3) and -2 to cancel (2); any other code is ignored.
        if (type == EventType.PayWeChatResult.get()) {
            int code = bundle.getInt("code");
            switch (code) {
                case 0://成功
                    payResult(1);
                    break;
                case -1://错误
                    payResult(3);
                    break;
                case -2://用户取消
                    payResult(2);
                    break;
            }
        }
    }

    /**
             * 支付宝支付
             */
    private void payAlipay(final String value) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is handed to mHandler instead of touching the UI from that thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(value, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tag that marks a message as an Alipay result inside mHandler.
     */
    private final int SDK_PAY_FLAG = 1001;
    /**
     * A Handler built without a Looper binds to the thread that constructs this fragment, and
     * handleMessage runs the result handling on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Status 9000 maps to success, 6001 to cancel and 4000 to failure; any other
                    // status leaves the page open with no toast.
                    String resultStatus = payResult.getResultStatus();
                    if (resultStatus.equals("9000")) {
                        payResult(1);
                    } else if (resultStatus.equals("6001")) {
                       payResult(2);
                    }else if (resultStatus.equals("4000")) {
                        payResult(3);
                    }
                    break;
                }
            }
        }
    };

    /**
     * 处理支付结果
     * 1 成功
     * 2 取消
     * 3 失败
     */
    private void payResult(int type){
        // Both cancel (2) and failure (3) open the result page in its failure state 2, and only
        // the toast text differs; an unknown code skips navigation and shows an empty toast.
        String value="";
        switch (type){
            case 1:
                toPayResult(1);
                value="支付成功";
                break;
            case 2:
                toPayResult(2);
                value="支付取消";
                break;
            case 3:
                toPayResult(2);
                value="支付失败";
                break;
        }
        showToast(value);
    }

    /**
     * 跳转支付结果
     * 0 余额支付
     * 1 成功
     * 2 失败
     */
    private void toPayResult(int _type){
        // Opens the result page first, then closes the order list, confirm and edit pages through
        // AppManager, and finally this page, so none of them is left behind the result page.
        Bundle bundle = new Bundle();
        bundle.putInt("type", _type);
        StartTool.INSTANCE.start(act, PageEnum.PayResult,bundle);

        //关闭不需要的页面
        AppManager.getAppManager().finishActivityFragment( MineOrderFgm.class);
        AppManager.getAppManager().finishActivityFragment( ConfirmOrderFgm.class);
        AppManager.getAppManager().finishActivityFragment( EditPayFgm.class);
        finish();
    }
}
