/*
 * Lists medication records page by page and lets the user open one or reorder its drugs.
 * Pull-to-refresh and load-more set pageNumber and call orderdrugsdrugsLog. The reply for code
 * 43016 goes to showOrder, which clears the list on page 1, appends the records and stores the
 * page as loadedPage. Tapping a row opens the details page with that record's id and relation. The
 * reorder button requests the record's details, and on a 43017 reply toPay copies its drugs and
 * patient into the static SelectUtils state before opening the payment page.
 */
package com.bralanex.aywz.ui.page.use;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AddressBook;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.DrugUse;
import com.bralanex.aywz.bean.MedicationRecord;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.ui.adapter.MedicationRecordAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.Result;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicationRecordFgm extends BaseControllerFragment {
    SmartRefreshLayout refresh_layout;
    EditText edit_search;
    RecyclerView recycler_view;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_medication_record;
    }

    @Override
    public void InitView() {
        edit_search.setHint("请输入患者、收件人姓名、手机号");
        // With touch-mode focus turned off, a tap arrives as a click for ViewClick, which opens
        // the search page, instead of focusing the field for typing.
        edit_search.setFocusableInTouchMode(false);

        setTitle("用药记录", "", true);
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Refresh always restarts from page 1. The list is cleared only when that reply reaches
        // showOrder, so the old rows stay visible until then.
        RefreshLoadListener refreshLoadListener = new RefreshLoadListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                orderdrugsdrugsLog();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The request asks for the page after the last one shown, and the reply is appended
                // to the list.
                pageNumber = loadedPage + 1;
                orderdrugsdrugsLog();
            }
        };
        RefreshLoadTool.InitRefreshLoad(refresh_layout, true, refreshLoadListener);
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.edit_search: {
                StartTool.INSTANCE.start(act, PageEnum.SearchMedicationRecord);
                break;
            }
        }
    }

    private MedicationRecordAdapter adapter;

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new MedicationRecordAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        // Row taps and reorder taps both use the tapped record's id and relation. The reorder path
        // stays on this page and continues in onNetSuccess.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MedicationRecord>() {
            @Override
            public void onClick(View view, MedicationRecord bean, int position) {
                switch (view.getId()) {
                    case R.id.linear_item: {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.id + "");
                        bundle.putInt("relation", bean.relation);
                        StartTool.INSTANCE.start(act, PageEnum.MedicationDetails, bundle);
                        break;
                    }
                    case R.id.text_order_again: {
                        orderdrugsdetail(bean.id, bean.relation);
                        break;
                    }
                }
            }
        });
    }

    private List<MedicationRecord> list = new ArrayList<>();
    /**
     * pageNumber is the page being requested, and loadedPage is the last page whose reply was
     * applied. Example: after pages 1 and 2 have loaded, loadedPage is 2 and load-more asks for
     * page 3. A refresh asks for page 1 again, and loadedPage becomes 1 once that reply is shown.
     */
    private int pageNumber = 1;
    private int loadedPage = 0;

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load uses pageNumber's starting value of 1.
        orderdrugsdrugsLog();
    }

    private void orderdrugsdrugsLog() {
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("sessionId", getSessionId());
        // Every page uses the same size, Result.pageSize.
        objectMap.put("pageNumber", pageNumber + "");
        objectMap.put("pageSize", Result.pageSize + "");
        getHttpTool().getApiV3New().orderdrugsdrugsLog(objectMap);
    }

    /**
     * Sends the same detail request the details page uses; here it fetches a record's drug lines
     * so they can be reordered.
     */
    private void orderdrugsdetail(int id, int relation) {
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("sessionId", getSessionId());
        objectMap.put("id", id + "");
        objectMap.put("relation", relation + "");
        getHttpTool().getApiV3New().orderdrugsdrugsLogDetail(objectMap);
    }

    @Override
    public void onNetSuccess(int reqCode, JsonElement jsonElement, String str, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(reqCode, jsonElement, str, bean, isSuccess);
        switch (reqCode) {
            case 43016: {
                // A failed list reply is ignored, so loadedPage keeps the previous page. If page 3
                // fails, loadedPage stays 2 and the next load-more asks for page 3 again.
                if (isSuccess) {
                    showOrder(str);
                }
                break;
            }
            case 43017: {
                // A failed detail reply shows the bean's desc text and leaves this page open.
                if (isSuccess) {
                    showDetail(str);
                } else {
                    showToast(bean.desc);
                }
                break;
            }
        }
    }

    private void showOrder(String str) {
        // A null bean, null data or null list adds nothing, but loadedPage still moves to the
        // requested page. An empty reply for page 3 therefore makes the next load-more ask for
        // page 4.
        DataListBean<MedicationRecord> bean = getBean(str, DataListBean.class, MedicationRecord.class);

        // Clearing only on page 1 makes a refresh replace the rows, while every later page is
        // added after them.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null) {
            DataListDataBean<MedicationRecord> data = bean.data;
            if (data != null) {
                List<MedicationRecord> data1 = data.list;
                if (data1 != null) {
                    list.addAll(data1);
                }
            }
        }
        loadedPage = pageNumber;

        adapter.notifyDataSetChanged();
    }

    private void showDetail(String str) {
        DataBean<MedicationRecord> bean = getBean(str, DataBean.class, MedicationRecord.class);
        if (bean == null) {
            return;
        }
        MedicationRecord data = bean.data;
        if (data == null) {
            return;
        }
        // patientAge may be missing; treat it as 0 like the details page
        toPay(data, data.patientName, data.patientSex, data.patientAge == null ? 0 : data.patientAge);
    }

    /**
     * Builds the reorder selection in the static SelectUtils state that the payment page reads.
     * The drug map is cleared first, each non-null line becomes a NewPrescriptionV3 keyed by
     * drugs_id, and the patient becomes the selected address book. The method stops with a toast
     * when the record has a null or empty drug list.
     */
    private void toPay(MedicationRecord data, String name, int sex, int age) {
        SelectUtils.selectDrugsMap.clear();
        List<DrugUse> list = data.list;
        if (list == null || list.size() == 0) {
            showToast("暂无商品");
            return;
        }
        List<Object> shopList = new ArrayList<>();

        // Null lines are skipped. A later line with the same drugs_id replaces the earlier one in
        // the map.
        for (int i = 0; i < list.size(); i++) {
            DrugUse drugUse = list.get(i);
            if (drugUse == null) {
                continue;
            }
            // any out-of-stock item cancels the whole reorder
            if (drugUse.out_of_stock != 0) {
                showToast("部分商品缺货");

                return;
            } else {
                // The line's number is copied into both number and num of the Drug, and again into
                // the prescription's num.
                Drug drug = new Drug();
                drug.out_of_stock = drugUse.out_of_stock;
                drug.number = drugUse.number;
                drug.num = drugUse.number;
                drug.drugs_id = drugUse.drugs_id;
                drug.drugs_title = drugUse.drugs_title;
                drug.rx = drugUse.rx;
                drug.price = drugUse.price;

                NewPrescriptionV3 newPrescriptionV3 = new NewPrescriptionV3();
                newPrescriptionV3.id = drug.drugs_id;
                newPrescriptionV3.drug = drug;
                newPrescriptionV3.num = drug.number;
                newPrescriptionV3.remark = drugUse.remark;

                // The usage, dosage, unit and period texts are each wrapped in their own
                // PrescriptionUseByType, with only content set.
                PrescriptionUseByType usageBean = new PrescriptionUseByType();
                PrescriptionUseByType dosageBean = new PrescriptionUseByType();
                PrescriptionUseByType eachUnitBean = new PrescriptionUseByType();
                PrescriptionUseByType periodBean = new PrescriptionUseByType();
                usageBean.content = drugUse.usage;
                dosageBean.content = drugUse.dosage;
                eachUnitBean.content = drugUse.unit;
                periodBean.content = drugUse.period;

                newPrescriptionV3.usage = usageBean;
                newPrescriptionV3.dosage = dosageBean;
                newPrescriptionV3.eachUnit = eachUnitBean;
                newPrescriptionV3.period = periodBean;
                // once is optional. When present it must parse as a float, so "1.5" gives 1.5f,
                // and a non-numeric value throws NumberFormatException.
                if (!StringUtils.isEmpty(drugUse.once)) {
                    newPrescriptionV3.each = Float.parseFloat(drugUse.once);
                }

                SelectUtils.selectDrugsMap.put(drug.drugs_id, newPrescriptionV3);
            }
        }

        // The record's patient becomes the selected address book, with patientInfo carried in
        // remarks.
        AddressBook addressBook = new AddressBook();
        addressBook.nickname = name;
        addressBook.age = age;
        addressBook.sex = sex;
        addressBook.remarks = data.patientInfo;

        SelectUtils.selectAddresBook = addressBook;

        // The payment page is started with type 3 and the shop JSON; the drugs themselves reach it
        // through SelectUtils.selectDrugsMap.
        Bundle bundle = new Bundle();
        String str = GsonTool.INSTANCE.toJSONString(shopList);
        bundle.putString("shop", str);
        bundle.putInt("type", 3);
        StartTool.INSTANCE.start(requireActivity(), PageEnum.EditPay, bundle);
    }
}
