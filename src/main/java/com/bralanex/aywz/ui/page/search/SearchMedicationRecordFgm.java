/*
 * Searches medication records by keyword and lets the user open one or reorder its drugs. A
 * search-key press sets keyword and resets to page 1, while pull-to-refresh and load-more set
 * pageNumber; each path then calls orderdrugsdrugsLog. The list response (type 43016) is applied
 * by showOrder, which clears the list only for page 1 and records loadedPage. Tapping a row opens
 * the detail page, and the reorder button requests the record's detail (type 43017), which
 * showDetail passes to toPay. toPay fills the shared SelectUtils selection and address, then opens
 * the payment page.
 */
package com.bralanex.aywz.ui.page.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AddressBook;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.DrugUse;
import com.bralanex.aywz.bean.LoveDoctor;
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
import com.bralanex.aywz.ui.dialog.TipDialog;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMedicationRecordFgm extends BaseControllerFragment {

    /**
     * View fields have no access modifier so the binding class in the same package can assign them
     * and later set them back to null.
     */
    TagFlowLayout flow_layout;
    EditText edit_search;
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;
    LinearLayout linear_history;
    LinearLayout linear_list;
    /**
     * Last submitted search text. It stays empty until a non-empty search is entered, and refresh
     * and load-more reuse it unchanged.
     */
    private String keyword = "";
    private List<LoveDoctor> list_tag=new ArrayList<>();
    private List<MedicationRecord> list = new ArrayList<>();
    private MedicationRecordAdapter adapter;
    /**
     * pageNumber is the page being requested. loadedPage is set only in showOrder, so it names the
     * last page whose response was applied: once page 2 arrives, load-more asks for 3.
     */
    private int pageNumber=1;
    private int loadedPage=0;



    @Override
    public int layoutId() {
        return R.layout.fragment_v2_search_meidication_record;
    }

    /**
     * initRecyclerView must run before any response arrives, because showOrder calls
     * adapter.notifyDataSetChanged on the adapter it creates.
     */
    @Override
    public void InitView() {
        edit_search.setHint("请输入患者、收件人姓名、手机号");
        setTitle("搜索用药记录", "", true);
        initFlowLayout();
        initEt();
        initRecyclerView();
        initRefreshLayout();
    }


    private void initRefreshLayout() {
        // Refresh resets to page 1 so the response replaces the list. Load-more asks for the page
        // after the last one shown so it appends: after a refresh and two load-mores, page 3.
        RefreshLoadTool.InitRefreshLoad(refresh_layout, false, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                orderdrugsdrugsLog();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNumber = loadedPage + 1;
                orderdrugsdrugsLog();

            }
        });
    }

    private void initEt() {

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query. An empty field returns early, so the
                // previous keyword and results stay; returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    String s = getText(edit_search);
                    if (StringUtils.isEmpty(s)) {
                        return false;
                    }
                    keyword = s;
                    // Resetting to page 1 makes showOrder replace the list for the new keyword
                    // instead of appending to the old results.
                    pageNumber=1;
                    orderdrugsdrugsLog();
                }
                return false;
            }
        });


        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = getText(edit_search);
                if (StringUtils.isEmpty(keyword)) {
                }
            }
        });

    }


    /**
     * Receives clicks on linear_delete_history through the binding class. The keyboard is hidden
     * for any clicked view before the id is checked.
     */
    public void ViewClick(View view) {
        hideKeyboard();
        if (view.getId() == R.id.linear_delete_history) {
            showTip("确认删除所有历史记录？");
        }
    }


    private void showTip(String s) {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText(s);
        tipDialog.show(act);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void initFlowLayout() {

        flow_layout.setAdapter(new TagAdapter<LoveDoctor>(list_tag) {
            @Override
            public View getView(FlowLayout parent, int position, LoveDoctor loveDoctor) {
                View view = View.inflate(parent.getContext(), R.layout.item_v2_search_patient_history_flow, null);

                return view;
            }
        });

    }


    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and wraps the same list instance that showOrder mutates, so
        // notifyDataSetChanged is enough to redraw it.
        if (adapter == null) {
            adapter = new MedicationRecordAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MedicationRecord>() {
            @Override
            public void onClick(View view, MedicationRecord medicationRecord, int position) {

                switch (view.getId()) {
                    case R.id.linear_item:
                        Bundle bundle = new Bundle();
                        // The int id is sent as a string (42 becomes "42"), while relation stays
                        // an int.
                        bundle.putString("id", medicationRecord.id + "");
                        bundle.putInt("relation", medicationRecord.relation);
                        StartTool.INSTANCE.start(act, PageEnum.MedicationDetails, bundle);
                        break;
                    case R.id.text_order_again:
                        orderdrugsdetail(medicationRecord.id,medicationRecord.relation);
                        break;

                }
            }
        });
    }

    private void orderdrugsdrugsLog() {
        // Swaps the history panel for the result panel before every request. The reply returns
        // through onNetSuccess as type 43016.
        linear_history.setVisibility(View.GONE);
        linear_list.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        map.put("keyword", keyword);
        map.put("type","1");
        getHttpTool().getApiV3New().orderdrugsdrugsLog(map);
    }

    /**
     * Only the session and the record id are sent. The reply returns as type 43017.
     */
    private void orderdrugsdetail(int id,int relation) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", "" + id);
        getHttpTool().getApiV3New().orderdrugsdrugsLogDetail(map);
    }


    @Override
    public void onNetSuccess(int type, JsonElement url, String path, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(type, url, path, bean, isSuccess);

        switch (type) {
            // medication record list
            case 43016:
                // A failed list request leaves the list and loadedPage unchanged, so the next
                // load-more asks for the same page again.
                if (isSuccess) {
                    showOrder(path);
                }
                break;
            // medication record detail
            case 43017:
            if(isSuccess){
                showDetail(path);
            }else{
                // On failure the server's desc text is shown as a toast.
                showToast(bean.desc);
            }
            break;
        }
    }

    private void showOrder(String path) {


        DataListBean<MedicationRecord> bean = getBean(path, DataListBean.class, MedicationRecord.class);

        // Clearing happens before the body is checked, so a page-1 reply with no data empties the
        // list.
        if (pageNumber == 1) {
            list.clear();
        }

        if (bean != null) {
            DataListDataBean<MedicationRecord> dataBean = bean.data;
            if (dataBean != null) {
                List<MedicationRecord> list2 = bean.data.list;
                if (list2 != null) {
                    list.addAll(list2);
                }
            }
        }
        // Recorded even when the page had no items: if page 3 comes back empty, loadedPage becomes
        // 3 and the next load-more requests 4.
        loadedPage = pageNumber;
        adapter.notifyDataSetChanged();
    }

    private void showDetail(String path) {

        DataBean<MedicationRecord> bean=getBean(path,DataBean.class,MedicationRecord.class);
        if(bean!=null){
            MedicationRecord record=bean.data;
            if(record!=null){
                toPay(  record,record.patientName,record.patientSex,record.patientAge);
            }
        }
    }


    /**
     * Rebuilds the shared drug selection from the record's drug uses. The map is cleared first, so
     * when a stock-out returns early the map holds only the drugs processed before it, and no page
     * opens.
     */
    private void toPay(MedicationRecord bean,String name,int sex,int age) {

        SelectUtils.selectDrugsMap.clear();
        List<DrugUse> use = bean.list;
        if (use == null || use.size() == 0) {
            showToast("暂无商品");
            return;
        }
        List<Drug> list = new ArrayList<>();
        for (int i = 0; i < use.size(); i++) {
            DrugUse drug = use.get(i);
            if (drug != null) {

                // A non-zero out_of_stock on any non-null entry stops the whole reorder with a
                // toast. Null entries are skipped.
                if(drug.out_of_stock!=0){
                    showToast("部分商品缺货");
                    return;
                }
                Drug d = new Drug();
                d.out_of_stock=drug.out_of_stock;
                // number is copied into both number and num of the Drug, and again into v3.num.
                d.number = drug.number;
                d.num=drug.number;
                d.drugs_id = drug.drugs_id;
                d.drugs_title = drug.drugs_title;
                d.rx=drug.rx;
                NewPrescriptionV3 v3=new NewPrescriptionV3();
                v3.id=d.drugs_id;
                v3.drug=d;
                v3.num=d.number;
                v3.remark=drug.remark;

                // Usage, dosage, unit and period each go into a separate PrescriptionUseByType
                // wrapper as its content.
                PrescriptionUseByType t1=new PrescriptionUseByType();
                PrescriptionUseByType t2=new PrescriptionUseByType();
                PrescriptionUseByType t3=new PrescriptionUseByType();
                PrescriptionUseByType t4=new PrescriptionUseByType();
                t1.content=drug.usage;
                t2.content=drug.dosage;
                t3.content=drug.unit;
                t4.content=drug.period;
                v3.usage=t1;
                v3.dosage=t2;
                v3.eachUnit=t3;
                v3.period=t4;
                // "0.5" becomes 0.5f. A null or non-numeric once leaves each at its default.
                if (drug.once != null) {
                    try {
                        v3.each=Float.parseFloat(drug.once);
                    } catch (NumberFormatException e) {
                        // keep the default per-dose value
                    }
                }

                // Keyed by drugs_id, so if two entries share a drug id, only the later one
                // remains.
                SelectUtils.selectDrugsMap.put(d.drugs_id, v3);
            }
        }

        // The patient's name, age and sex become the shared selected address entry, with
        // patientInfo stored as its remarks.
        AddressBook addressBook=new AddressBook();
        addressBook.nickname=name;
        addressBook.age=age;
        addressBook.sex=sex;
        addressBook.remarks=bean.patientInfo;
        SelectUtils.selectAddresBook=addressBook;

        // Serialized with GsonTool and passed under "shop", together with type 3, to the EditPay
        // page.
        String s = GsonTool.INSTANCE.toJSONString(list);
        Bundle bundle = new Bundle();
        bundle.putString("shop", s);
        bundle.putInt("type", 3);
        StartTool.INSTANCE.start(requireActivity(), PageEnum.EditPay, bundle);




    }


}
