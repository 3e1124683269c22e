/*
 * Shows the shipment trace for one order. InitData reads the order id, a state code and a doctor
 * flag from the bundle. InitView sets the state icon and label. InitLoad requests the trace with
 * the session id and order id, and onNetSuccess, for request id 34003, parses the reply into the
 * carrier line, a service phone and the list of trace rows. The phone in the header is called
 * directly; a phone in a trace row is called only after a confirmation dialog.
 */
package com.bralanex.aywz.ui.page.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.LogisticsDetailV3;
import com.bralanex.aywz.bean.LogisticsV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.adapter.LogisticsAdapter;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * v2物流详情
 */

public class LogisticsFgm extends BaseControllerFragment {
    NoScrollRecyclerView recycler_view;
    ImageView image_order_type;
    ImageView image_state;
    TextView text_state;
    TextView text_logistics;
    TextView text_phone;
    /**
     * Order id sent as the "id" request parameter.
     */
    private String id;
    /**
     * Only used in showState to pick the icon and label.
     */
    private int state;
    private List<LogisticsDetailV3> list = new ArrayList<>();
    private LogisticsAdapter adapter;
    /**
     * Picks which of the two order-type images is shown.
     */
    private boolean isDoctor;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getString("id");
        state = bundle.getInt("state");
        isDoctor = bundle.getBoolean("isDoctor");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_logistics;
    }

    @Override
    public void InitView() {
        setTitle("物流详情", "", true);
        initRecyclerView();
        showState(state);
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_phone:
                // An empty phone text does nothing.
                String phone = getText(text_phone);
                if (!StringUtils.isEmpty(phone))
                    SystemTool.INSTANCE.callPhone(act, phone);
                break;
        }
    }

    private void showState(int state) {
        // The default icon and label apply to any code without a case, 1004 included.
        int icon = R.mipmap.ddxq_icon_jycg;
        String name = "交易成功";
        switch (state) {
            case 1001:
                icon = R.mipmap.ddxq_icon_dfk;
                name = "待付款";
                break;
            case 1002:
                icon = R.mipmap.ddxq_icon_dfh;
                name = "待发货";

                break;
            case 1003:
                icon = R.mipmap.ddxq_icon_dsh;
                name = "待收货";
                break;
            // 1005 and 1006 share one icon and label.
            case 1005:
            case 1006:
                icon = R.mipmap.ddxq_icon_jysb;
                name = "交易失败";
                break;
        }
        image_state.setImageResource(icon);
        text_state.setText(name);
        // Doctor and non-doctor orders use different background images.
        if (isDoctor)
            image_order_type.setBackgroundResource(R.mipmap.ddxq_wl);
        else
            image_order_type.setBackgroundResource(R.mipmap.ddxq_wl_hz);
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null)
            adapter = new LogisticsAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LogisticsDetailV3>() {
            @Override
            public void onClick(View v, LogisticsDetailV3 data, int position) {
                switch (v.getId()) {
                    case R.id.text_desc:
                        // Only a trace row with a mobile number gives a dialog; rows without one
                        // ignore the tap.
                        String phone = data.mobile;
                        if (!StringUtils.isEmpty(phone))
                            showTip(phone);
                        break;
                }
            }
        });
    }

    private void showTip(final String phone) {
        if (StringUtils.isEmpty(phone)) {
            showToast("联系热线异常");
            return;
        }
        TipDialog dialog = new TipDialog();
        dialog.setText("呼叫" + phone);
        dialog.show(act);
        // Only btn2 places the call; any other dialog button does not.
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        SystemTool.INSTANCE.callPhone(act, phone);
                        break;
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The request is sent each time the page loads; the reply arrives in onNetSuccess.
        orderdrugslogistics();
    }

    private void orderdrugslogistics() {
        // The session id and the order id are the only parameters.
        Map<String, String> map = new HashMap();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        getHttpTool().getApiV3().orderdrugslogistics(map);
    }

    @Override
    public void onNetSuccess(int urlId, JsonElement jsonElement, String data, BaseBean bean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, data, bean, success);
        // Other replies go only to the base class.
        if (urlId == 34003) {
            showLogistics(data);
        }
    }

    private void showLogistics(String data) {
        // Cleared first, so a reply that fails to parse leaves an empty list, not the old traces.
        list.clear();
        DataBean<LogisticsV3> dataBean = (DataBean<LogisticsV3>) getBean(data, DataBean.class, LogisticsV3.class);
        if (dataBean != null) {
            LogisticsV3 logisticsV3 = dataBean.data;
            if (logisticsV3 != null) {
                List<LogisticsDetailV3> traces = logisticsV3.Traces;
                if (traces != null) list.addAll(traces);
                // The carrier line joins ShipperCode and LogisticCode with a space; getStr is
                // applied to each part.
                text_logistics.setText(getStr(logisticsV3.ShipperCode) + " " + getStr(logisticsV3.LogisticCode));
                text_phone.setText(getStr(logisticsV3.serverPhone));
            }
        }
        // Runs on every reply, so the list is redrawn even when nothing was added.
        adapter.notifyDataSetChanged();
    }
}
