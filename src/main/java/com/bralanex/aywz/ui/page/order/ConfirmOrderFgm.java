/*
 * Confirms a drug order before payment. InitData takes the drug lines and the patient as JSON from
 * the start bundle, and InitView shows them with the drug sum. InitLoad fetches the first address
 * page, answered under id 38001, to preselect the default address unless one is already chosen;
 * the address row opens the address list as a picker, and onActResult takes its choice. Submit
 * creates the order once, answered under id 34005, stores it and opens payment; later submits skip
 * creation and go straight to payment with the stored order.
 */
package com.bralanex.aywz.ui.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Address;
import com.bralanex.aywz.bean.AddressBook;
import com.bralanex.aywz.bean.ConfirmOrder;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.ui.adapter.ConfirmOrderAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单: 收货地址, 患者信息, 药品; 提交后去支付
 */
public class ConfirmOrderFgm extends BaseControllerFragment {
    TextView text_address_name;
    TextView text_address;
    TextView text_patient;
    RecyclerView recycler_view;
    EditText edit_remark;
    TextView text_total;

    /**
     * Replaced in InitData when the bundle carries drug lines; otherwise it stays empty, and
     * submit then refuses the order.
     */
    private List<NewPrescriptionV3> list = new ArrayList<>();
    /**
     * Patient from EditPay, where sex 0 is 男.
     */
    private AddressBook user;
    private Address address;
    /**
     * Set once the order is created, so a second submit pays the same order.
     */
    private ConfirmOrder order;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        String shop = bundle.getString("shop");
        String userStr = bundle.getString("user");
        // An empty shop or user string leaves the defaults: an empty list and a null patient.
        if (!StringUtils.isEmpty(shop)) list = getList(shop, NewPrescriptionV3.class);
        if (!StringUtils.isEmpty(userStr)) user = getBean(userStr, AddressBook.class);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_confirm_order;
    }

    @Override
    public void InitView() {
        setTitle("确认订单", "", true);
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        recycler_view.setAdapter(new ConfirmOrderAdapter(list));
        if (user != null) {
            // For example, a patient with sex 1 and age 30 shows 女 and 30岁.
            text_patient.setText("患者：" + getStr(user.name) + "  " + (user.sex == 0 ? "男" : "女") + "  " + user.age + "岁\n临床诊断：" + getStr(user.title));
        }
        // Sums price times quantity and skips null lines or lines without a drug; for example, 2
        // at 12.5 and 1 at 3 give 28.0.
        double total = 0;
        for (NewPrescriptionV3 prescription : list) {
            if (prescription != null && prescription.drug != null) {
                total += prescription.drug.price * prescription.num;
            }
        }
        // The freight is known once the order is created; 合计 is then the order's total.
        text_total.setText("药品金额：¥" + StringUtils.reserve2(total));
        showAddress();
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_address:
                // MineAddress in picker mode returns the tapped address under "address".
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Request code 1 is the code onActResult checks for the picked address.
                StartTool.INSTANCE.start(act, PageEnum.MineAddress, bundle, 1);
                break;
            case R.id.button_submit:
                if (order != null) {
                    toPay();
                } else {
                    orderdrugscreate();
                }
                break;
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // With no result data, or no address extra in it, the current address is kept.
        if (requestCode == 1 && data != null) {
            String str = data.getStringExtra("address");
            if (!StringUtils.isEmpty(str)) {
                address = getBean(str, Address.class);
                showAddress();
            }
        }
    }

    private void showAddress() {
        // With no address, both lines are reset, so the prompt shows until one is chosen.
        if (address == null) {
            text_address_name.setText("请选择收货地址");
            text_address.setText("");
            return;
        }
        text_address_name.setText(getStr(address.rec_name) + "  " + getStr(address.rec_mobile));
        text_address.setText(getStr(address.province) + getStr(address.city) + getStr(address.region) + getStr(address.detailed_address));
    }

    /**
     * Loads the first page of addresses to preselect the default one.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "1");
        map.put("pageSize", Result.pageSize + "");
        getHttpTool().getApiV3().addressorderpage(map);
    }

    /**
     * Drugs go as a JSON array in the same shape as a saved prescription's drugsList.
     */
    private void orderdrugscreate() {
        if (address == null) {
            showToast("请选择收货地址");
            return;
        }
        // This is checked after the address, so a page with no address shows the address prompt
        // first even when drug lines are missing.
        if (list.isEmpty() || user == null) {
            showToast("信息异常");
            return;
        }
        List<Map<String, Object>> drugs = new ArrayList<>();
        for (NewPrescriptionV3 p : list) {
            // Null lines are skipped, so drugsList can be shorter than list.
            if (p == null) continue;
            Map<String, Object> drug = new HashMap<>();
            drug.put("drugId", p.id);
            drug.put("num", p.num);
            drug.put("usage", p.usage == null ? "" : p.usage.content);
            drug.put("dosage", p.dosage == null ? "" : p.dosage.content);
            drug.put("unit", p.eachUnit == null ? "" : p.eachUnit.content);
            // each is sent as text, unlike num, which keeps its own type in the JSON.
            drug.put("once", p.each + "");
            drug.put("period", p.period == null ? "" : p.period.content);
            drug.put("remark", getStr(p.remark));
            drug.put("drugs", p.drug == null ? "" : getStr(p.drug.title));
            drugs.add(drug);
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // addressId refers to the address chosen last, either the default from InitLoad or a
        // picked one.
        map.put("addressId", "" + address.id);
        map.put("remark", getText(edit_remark));
        map.put("patientName", getStr(user.name));
        // EditPay keeps 0 for 男; the server, like the prescriptions, takes 1 for 男.
        map.put("patientSex", user.sex == 0 ? "1" : "0");
        map.put("patientAge", "" + user.age);
        map.put("patientInfo", getStr(user.title));
        map.put("drugsList", toJson(drugs));
        getHttpTool().getApiV3().orderdrugscreate(map);
    }

    private void toPay() {
        Bundle bundle = new Bundle();
        bundle.putString("id", order.oid);
        bundle.putDouble("total", order.totalPrice);
        // As the orders list: EMS 3, DBL 2, any other courier 1.
        if (!StringUtils.isEmpty(order.express_code)) {
            // An empty or missing express code leaves logisticsType out of the bundle entirely.
            int i = order.express_code.equals("EMS") ? 3 : 1;
            bundle.putInt("logisticsType", order.express_code.equals("DBL") ? 2 : i);
        }
        StartTool.INSTANCE.start(act, PageEnum.OrderPay, bundle);
    }

    @Override
    public void onNetSuccess(int urlId, JsonElement jsonElement, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, bean, success);
        switch (urlId) {
            case 38001:
                DataListBean<Address> page = getBean(json, DataListBean.class, Address.class);
                // An address already chosen, from the picker or an earlier answer, is never
                // replaced by the default; with no default in the page, the address stays null.
                if (address != null || page == null || page.data == null || page.data.list == null) return;
                for (Address a : page.data.list) {
                    // The loop does not stop at the first match, so when several addresses are
                    // marked default the last one wins.
                    if (a.defaulted == 1) address = a;
                }
                showAddress();
                break;
            case 34005:
                // A failed answer is not parsed; both failure and empty data end with the server's
                // message and leave order null, so the next submit tries creation again.
                DataBean dataBean = success ? getBean(json, DataBean.class, ConfirmOrder.class) : null;
                if (dataBean == null || dataBean.data == null) {
                    showToast(bean.desc);
                    return;
                }
                order = (ConfirmOrder) dataBean.data;
                // Replaces the drug sum with the order total from the server.
                text_total.setText("合计：¥" + StringUtils.reserve2(order.totalPrice));
                toPay();
                break;
        }
    }
}
