/*
 * Shows one drug order fetched from the server and lets the user cancel it, pay for it, open its
 * logistics page or copy its numbers. InitData takes the order id and relation from the arguments,
 * InitLoad requests the details, and onNetSuccess parses the reply and hands the Order to
 * showData. showData fills every view, decides which rows are visible and, for an order awaiting
 * payment, starts a countdown to the payment deadline. The stored order field gates all click
 * handling. The goods list is one ArrayList shared with the adapter and refilled in place on each
 * load.
 */
package com.bralanex.aywz.ui.page.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.DrugUse;
import com.bralanex.aywz.bean.Order;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.adapter.MineOrderGoodsAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.utils.date.DateUtil;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderDetailsFgm extends BaseControllerFragment {

    @BindView(R.id.linear_state)
    LinearLayout linear_state;
    @BindView(R.id.image_state)
    ImageView image_state;
    @BindView(R.id.text_state)
    TextView text_state;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.linear_operation)
    LinearLayout linear_operation;
    @BindView(R.id.linear_logistics)
    LinearLayout linear_logistics;
    @BindView(R.id.linear_pay_way)
    LinearLayout linear_pay_way;//付款方式：
    @BindView(R.id.linear_pay_time)
    LinearLayout linear_pay_time;//付款时间
    @BindView(R.id.linear_ship_time)
    LinearLayout linear_ship_time;//发货时间
    @BindView(R.id.linear_signing_time)
    LinearLayout linear_signing_time;//签收时间

    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_address)
    TextView text_address;

    @BindView(R.id.text_total_size)
    TextView text_total_size;
    @BindView(R.id.text_total_price)
    TextView text_total_price;
    @BindView(R.id.text_like_doctor_number)
    TextView text_like_doctor_number;
    @BindView(R.id.text_remark)
    TextView text_remark;

    @BindView(R.id.text_order_id)
    TextView text_order_id;
    @BindView(R.id.text_create_time)
    TextView text_create_time;
    @BindView(R.id.text_pay_type)
    TextView text_pay_type;
    @BindView(R.id.text_pay_time)
    TextView text_pay_time;
    @BindView(R.id.text_send_time)
    TextView text_send_time;
    @BindView(R.id.text_signing_time)
    TextView text_signing_time;
    @BindView(R.id.text_ems_number)
    TextView text_ems_number;
    @BindView(R.id.text_express_delivery)
    TextView text_express_delivery;

    @BindView(R.id.text_residue_time)
    TextView text_residue_time;

    private MineOrderGoodsAdapter adapter;
    /**
     * The same instance is handed to the adapter in initRecyclerView; showData clears and refills
     * it rather than replacing it, so the adapter always sees the current items.
     */
    private List<DrugUse> list = new ArrayList<>();
    /**
     * Null until showData stores a parsed reply, so ViewClick ignores every tap before the first
     * successful load.
     */
    private Order order;
    /**
     * Order id and relation from the fragment arguments, sent unchanged with every details
     * request; the UI decisions later use the relation inside the returned order instead.
     */
    private String id;
    private int relation;



    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getString("id");
        relation = bundle.getInt("relation");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_order_details;
    }

    @Override
    public void InitView()
    {
        setTitle("订单详情","",true);
        // The adapter must exist before the first showData call, because showData notifies it
        // directly.
        initRecyclerView();
    }


    @OnClick({ R.id.text_cancel_order, R.id.text_logistics, R.id.text_pay
            ,R.id.image_copy, R.id.image_copy_logistics, R.id.text_copy_logistics})
    public void ViewClick(View view)
    {
        if (order == null) {
            return;
        }

        Bundle bundle = new Bundle();
        int viewId = view.getId();
        switch (viewId) {
            case R.id.text_cancel_order://取消订单
                TipDialog tipDialog = new TipDialog();
                tipDialog.setText("确定要取消订单吗");
                tipDialog.show(act);
                tipDialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View v) {
                        // The order is cancelled only from the dialog's btn2; any other dialog
                        // click sends no request.
                        if (v.getId() == R.id.btn2) {
                            // The cancel request uses the numeric id, whereas the pay page below
                            // receives oid.
                            closeOrder(order.id + "");
                        }
                    }
                });
                break;
            case R.id.text_logistics://物流
                // Any relation other than 1 is treated as the doctor side, the same split showData
                // uses for the header background.
                boolean isDoctor = order.relation.intValue() != 1;

                bundle.putString("id", order.id+"");
                bundle.putInt("state", order.state);
                bundle.putInt("doctor_id", order.doctor_id);
                bundle.putBoolean("isDoctor", isDoctor);
                StartTool.INSTANCE.start(act,PageEnum.Logistics, bundle);
                break;
            case R.id.text_pay:
            {
                // The pay page gets type 2, oid (the number shown and copied as the order number)
                // and the total price.
                int payType = 2;
                bundle.putInt("type", payType);
                bundle.putString("id", order.oid + "");
                bundle.putDouble("total", order.total_price);
                String ecode = order.express_code;
                // logisticsType is added only when express_code is non-empty; SF maps to 1, DBL to
                // 2, EMS to 3, and any other code falls back to 1.
                if (!StringUtils.isEmpty(ecode)) {
                    int logisticsType = 1;
                    if (ecode.equals("SF")) {
                        logisticsType = 1;
                    } else if (ecode.equals("EMS")) {
                        logisticsType = 3;
                    } else if (ecode.equals("DBL")) {
                        logisticsType = 2;
                    }
                    bundle.putInt("logisticsType", logisticsType);
                }
                StartTool.INSTANCE.start(act,PageEnum.OrderPay, bundle);
                break;
            }
            case R.id.image_copy://复制订单号
                if (order != null) {
                    // Copies oid, the value shown in text_order_id, and reports whether the copy
                    // succeeded.
                    if (SystemTool.INSTANCE.copy(requireActivity(), order.oid)) {
                        showToast("复制成功");
                    }
                    else {
                        showToast("复制失败");
                    }
                }
                break;
            case R.id.image_copy_logistics://复制物流单号
            // The logistics copy icon and its text share this branch, and both copy express_id.
            case R.id.text_copy_logistics:
                if (order != null) {
                    if (SystemTool.INSTANCE.copy(requireActivity(), order.express_id)) {
                        showToast("复制成功");
                    }
                    else {
                        showToast("复制失败");
                    }
                }
                break;
        }
    }


    /**
     * 显示订单状态
     * @param state 订单状态
     */
    private void showState(Integer state)
    {
        // Only the operation and logistics rows are reset here; the pay-way and time rows are only
        // ever made visible by this method, and showData later sets the three time rows again from
        // their timestamps.
        linear_operation.setVisibility(View.GONE);
        linear_logistics.setVisibility(View.GONE);

        int imgId;
        String stateText;

        // A missing state is shown as a failed transaction, the same as 1005.
        if(state == null) {
            state = 1005;
        }

        switch (state) {
            case 1001://待付款
                linear_operation.setVisibility(View.VISIBLE);
                imgId = R.mipmap.ddxq_icon_dfk;
                stateText = "待付款";
                break;
            case 1002://待发货
                linear_pay_way.setVisibility(View.VISIBLE);
                linear_pay_time.setVisibility(View.VISIBLE);
                imgId = R.mipmap.ddxq_icon_dfh;
                stateText = "待发货";
                break;
            case 1003://待收货
                linear_logistics.setVisibility(View.VISIBLE);
                linear_pay_way.setVisibility(View.VISIBLE);
                linear_pay_time.setVisibility(View.VISIBLE);
                linear_ship_time.setVisibility(View.VISIBLE);
                imgId = R.mipmap.ddxq_icon_dsh;
                stateText = "待收货";
                break;
            case 1004://交易成功

                linear_logistics.setVisibility(View.VISIBLE);
                linear_pay_way.setVisibility(View.VISIBLE);
                linear_pay_time.setVisibility(View.VISIBLE);
                linear_ship_time.setVisibility(View.VISIBLE);
                linear_signing_time.setVisibility(View.VISIBLE);
                imgId = R.mipmap.ddxq_icon_jycg;
                stateText = "交易成功";
                break;
            case 1005://交易失败
            case 1006:
                imgId= R.mipmap.ddxq_icon_jysb;
                stateText = "交易失败";
                break;
            // Any unknown code falls back to the success icon and text.
            default:
                imgId= R.mipmap.ddxq_icon_jycg;
                stateText = "交易成功";
                break;
        }

        image_state.setImageResource(imgId);
        text_state.setText(stateText);
    }

    private void initRecyclerView()
    {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new MineOrderGoodsAdapter(list);
        }

        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<DrugUse>() {
            @Override
            public void onClick(View view, DrugUse t, int i) {
                view.getId();
            }
        });
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        orderDetail();
    }

    //获取订单详情
    private void orderDetail() {
        // Sends sessionId, id and relation as strings; nothing is returned here, and the page
        // fills only when showData runs from onNetSuccess.
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id + "");
        map.put("relation", relation + "");
        getHttpTool().getApiV3().orderdrugsdetail(map);
    }

    //取消订单
    private void closeOrder(String id) {
        // Sends only sessionId and the order id, and changes no view itself.
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id);
        getHttpTool().getApiV3().orderdrugscancel(map);
    }


    @Override
    public void onNetSuccess(int code, JsonElement data, String value, BaseBean baseBean, boolean isok) {
        super.onNetSuccess(code, data, value, baseBean, isok);
        // Codes 521 and 34002 carry order details; for 34001 and 526 the message is shown and, on
        // success, a fresh details load follows.
        switch (code) {
            case 521:
            case 34002:
                if(isok)
                {
                    // The reply is parsed into a DataBean whose data is an Order; a null bean
                    // leaves the page as it is.
                    DataBean dataBean = getBean(value, DataBean.class,Order.class);
                    if (dataBean == null) {
                        break;
                    }
                    showData((Order)dataBean.data);
                }
                else
                {
                    // A failed details reply shows the server's message and closes the page, since
                    // there is nothing to display.
                    showToast(baseBean.desc);
                    finish();
                }
                break;
            case 34001:
            case 526:
                showToast(baseBean.desc);
                if (isok) {
                    // Reloading pulls the updated order, so showData redraws its state, rows and
                    // countdown.
                    orderDetail();
                }
                break;
        }
    }


    private void showData(Order o) {
        if (o == null) {
            return;
        }
        // Stored first so the click handlers act on this order.
        order = o;

        int totalSize = 0;//单品总数

        text_name.setText("收货人：" + getStr(o.rec_name));
        text_phone.setText(o.rec_mobile);
        text_address.setText("收货地址："+getStr(o.rec_address));


        Integer state = o.state;
        showState(state);
        // A relation other than 1 gets the doctor header; relation 1 gets the patient header and
        // hides the operation row that showState may just have shown, so pay and cancel never
        // appear when relation is 1.
        if(o.relation != 1){
            linear_state.setBackgroundResource(R.mipmap.ddxq_dfk_doctor);
        }
        else
        {
            linear_state.setBackgroundResource(R.mipmap.yyxq_bg_patient);
            linear_operation.setVisibility(View.GONE);
        }


        //设置单品数量和合计
        List<DrugUse> dlu1 = o.list;
        // Counts units rather than lines: each non-null item adds its number, so items with
        // numbers 2 and 3 give 5 and the label reads 共5件商品，合计.
        for (int i = 0; dlu1 != null && i < dlu1.size(); i++) {
            DrugUse u = dlu1.get(i);
            if (u == null) {continue;}
            totalSize += u.number;
        }

        // A null list becomes empty, so the shared list is cleared rather than left holding the
        // previous load's items.
        if (dlu1 == null) {
            dlu1 = new ArrayList<>();
        }
        list.clear();
        list.addAll(dlu1);
        adapter.notifyDataSetChanged();


        text_total_size.setText("共" + totalSize + "件商品，合计");
        text_total_price.setText(o.total_price+"");



        //爱医指数
        text_like_doctor_number.setText("爱医指数：" + o.total_ayzs);

        text_remark.setText("备注："+getStr(o.remark));
        text_order_id.setText(o.oid);
        text_create_time.setText(o.create_time);

        String payTypeText;
        // Payment codes map to label text; -1 and 1003 share the same label, and any other code
        // shows the unpaid label.
        int zf = o.payment;
        switch (zf) {
            case -1:
                payTypeText = "货到付款";
                break;
            case 1001:
                payTypeText = "微信支付";
                break;
            case 1002:
                payTypeText = "支付宝支付";
                break;
            case 1003:
                payTypeText = "货到付款";
                break;

            case 1004:
                payTypeText = "联系客服";
                break;
            default:
                payTypeText = "未支付";
                break;
        }
        text_residue_time.setVisibility(View.GONE);
        // An order awaiting payment overrides the payment label, and it is the only case that
        // shows the countdown text.
        if (state != null && state == 1001) {
            text_residue_time.setVisibility(View.VISIBLE);
            payTypeText = "等待付款";
        }
        text_pay_type.setText(payTypeText);


        text_pay_time.setText(o.pay_finished_time);
        text_send_time.setText(o.deliver_good_time);
        text_signing_time.setText(o.deal_finished_time);

        // Each time row is first shown, then hidden if its timestamp is empty; this overrides
        // showState, so a 1003 order without deliver_good_time still hides the ship-time row.
        linear_pay_time.setVisibility(View.VISIBLE);
        linear_ship_time.setVisibility(View.VISIBLE);
        linear_signing_time.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(o.pay_finished_time)) {
            linear_pay_time.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(o.deliver_good_time)) {
            linear_ship_time.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(o.deal_finished_time)) {
            linear_signing_time.setVisibility(View.GONE);
        }

        String  ems = getStr(o.express_company) + " " + getStr(o.express_id);
        text_ems_number.setText(ems);
        text_express_delivery.setText(getStr(o.express_company) + " " + o.express_cost + "元");


        // For an unpaid order with a create time, the deadline is create_time plus 86,400,000 ms.
        // The server's nowTime is used, and the device clock only when getMillis returns 0.
        // Example: created 10:00 with server time 20:30 leaves 48,600,000 ms. A deadline that has
        // already passed shows a toast and closes the page.
        if (state != null && state == 1001) {
            String createTime = o.create_time;
            String nowTime = o.nowTime;
            if (!StringUtils.isEmpty(createTime)) {
                long createMillis = DateUtil.getMillis(createTime);
                long now = DateUtil.getMillis(nowTime);
                if (now == 0) {
                    now = System.currentTimeMillis();
                }
                // 下单后24小时内可付款
                long z = createMillis + 24 * 60 * 60 * 1000;
                long y1 = z - now;
                if (y1 > 0) {
                    startTimer(y1);
                }
                else {
                    showToast("该订单已失效，请重新下单");
                    finish();
                }
            }
        }
    }


    private CountDownTimer timer;
    private void startTimer(long millisInFuture)
    {
        // Any earlier timer is cancelled first, so a reload does not leave two countdowns writing
        // to the same text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new CountDownTimer(millisInFuture, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks every second but shows whole minutes: 48,600,000 ms gives l = 810, h = 13
                // and m = 30, so the text reads 13小时30分后自动关闭付款, with seconds truncated.
                long l = millisUntilFinished / 60 / 1000;
                long h = l / 60;
                long m = l % 60;
                String text = h + "小时" + m + "分后自动关闭付款";
                text_residue_time.setText(text);
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further tick writes to a view after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


}
