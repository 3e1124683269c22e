/*
 * Lists the doctor's saved common prescriptions page by page, with pull-to-refresh, load-more and
 * a header row that starts a new prescription. The state and patient id come from the arguments,
 * and the state becomes the adapter's type. Every reload goes through prescriptionList, which
 * sends pageNumber and pageSize to the V3 page API. A 30005 reply replaces list on page 1 and is
 * appended to it otherwise. Tapping a row opens it, its recommend button starts a continued
 * prescription for the patient, and a long press confirms and then deletes it. A successful
 * delete, a return from request 9 while not recommending, or an UpdatePrescription event reloads
 * from page 1.
 */
package com.bralanex.aywz.ui.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.PatientBy;
import com.bralanex.aywz.bean.Prescription;
import com.bralanex.aywz.bean.PrescriptionV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.tool.event.UpdatePrescription;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.adapter.MineCommonPrescriptionAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.url.Result;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.listener.itemclick.ItemViewOnLongClickListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.cn.ql.frame.widget.recycler.FlyRecyclerView;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的常用处方
 */
public class MineCommonPrescriptionFgm extends BaseControllerFragment {

    ///////////////////////////////////////////////////////////////////////////
    // fragment 布局的设置(控件)
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Its addHeaderView hosts the new-prescription header row.
     */
    @BindView(R.id.recycler_view)
    FlyRecyclerView recycler_view;

    /**
     * Created only once and bound to list, so the adapter survives a view rebuild.
     */
    private MineCommonPrescriptionAdapter adapter;

    ///////////////////////////////////////////////////////////////////////////
    // 全局属性
    ///////////////////////////////////////////////////////////////////////////

    private int patient_id;
    /**
     * Copied into adapter.type when the recycler view is set up.
     */
    private int stateType = 0;
    /**
     * Row last tapped or long pressed; delPrescription deletes this one.
     */
    private PrescriptionV3 selectPrescription;
    /**
     * Set when a recommendation starts; while it is true, onActResult skips the reload for request
     * 9.
     */
    private boolean recommend = false;                                  // 推荐处方
    /**
     * Filled by a successful 323 reply.
     */
    private PatientBy patientBy;

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // data must not be null; a missing key reads as 0.
        stateType = data.getInt("state");
        patient_id = data.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mime_common_prescription;
    }


    @Override
    public void InitView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts at page 1.
                pageNumber = 1;
                load();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more on an empty list fetches page 1 instead of page 2; with rows shown,
                // for example page 1, it moves on to page 2.
                if (list.size() == 0) {
                    pageNumber = 1;
                } else {
                    pageNumber++;
                }
                load();
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first fetch happens only when list is empty, so returning to this page with rows
        // keeps them without a request.
        if (list.size() == 0) {
            pageNumber = 1;
            prescriptionList();
        }
    }

    private void load() {
        prescriptionList();
    }

    ///////////////////////////////////////////////////////////////////////////
    // recyclerView
    ///////////////////////////////////////////////////////////////////////////
    private List<PrescriptionV3> list = new ArrayList<>();
    /**
     * A 1-based page number shared by refresh, load-more, the reload triggers and the reply
     * handlers.
     */
    private int pageNumber = 1;

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));

        if (adapter == null) {
            adapter = new MineCommonPrescriptionAdapter(list);
        }

        // Set on every setup, so the adapter always carries the current stateType.
        adapter.type = stateType;
        recycler_view.setAdapter(adapter);

        /**
         * 点击事件
         */
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PrescriptionV3>() {
            @Override
            public void onClick(View view, PrescriptionV3 data, int position) {
                selectPrescription = data;
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.text_1:                           // 推荐处方

                        // Marks that a recommendation flow started.
                        recommend = true;

                        // The recommend flow gets both the prescription id and the patient id.
                        bundle.putInt("id" , data.id);
                        bundle.putInt("patient_id" , patient_id);

                        // Clears the shared drug selection and sets its type before the next page
                        // opens, so that page starts empty in recommend mode.
                        SelectUtils.selectDrugsMap.clear();
                        SelectUtils.drugsType = DrugsType.RECOMMENTPRESCRIPTION;
                        StartTool.INSTANCE.start(act , PageEnum.ContinuePrescription , bundle);

                        break;

                    case R.id.linear_item:

                        // Opening an existing prescription passes only its id, in normal mode.
                        bundle.putInt("id" , data.id);
                        SelectUtils.selectDrugsMap.clear();
                        SelectUtils.drugsType = DrugsType.NORMAL;
                        StartTool.INSTANCE.start(act , PageEnum.NewPrescription , bundle);
                        break;
                }
            }
        });
        // The long-press listener is assigned to the adapter's field rather than through a setter.
        adapter.itemViewOnLongClickListener = new ItemViewOnLongClickListener<PrescriptionV3>() {
            @Override
            public void onClick(View view, PrescriptionV3 data, int position) {
                // Remembered so a confirmed deletion knows which row to remove.
                selectPrescription = data;
                switch (view.getId()) {
                    case R.id.linear_item:
                        /*
                         * 删除处方
                         */
                        showTip("是否确定删除该处方？");
                        break;
                }

            }
        };

        // Runs after setAdapter, so the header is added to the recycler view that already has its
        // adapter.
        addHeader();
    }

    /**
     * Serializes the prescription to JSON under the key "data" and passes it to setActResult.
     */
    private void setResult(Prescription prescription){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("data" ,toJson(prescription) );
        intent.putExtras(bundle);
        setActResult(intent);
    }

    private void addHeader() {
            // Inflated without a parent; addHeaderView attaches it below.
            final View headerView = View.inflate(act, R.layout.include_v2_new_prescription_header, null);
            LinearLayout linear_new = headerView.findViewById(R.id.linear_new);
            linear_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectUtils.selectDrugsMap.clear();
                    SelectUtils.drugsType = DrugsType.NORMAL;
                    // Request code 9 is the one onActResult watches for.
                    StartTool.INSTANCE.start(act , PageEnum.NewPrescription , 9);
                }
            });
            //然后通过类名.addHeaderView的方式添加上面
            recycler_view.addHeaderView(headerView);
    }

    private void showTip(String msg) {
        final TipDialog tipDialog = new TipDialog();
        tipDialog.setText(msg);
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    // Only btn2 deletes; any other button does nothing here.
                    case R.id.btn2:
                        delPrescription();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9:
                // Reloads page 1 after the new-prescription page returns, unless a recommendation
                // was started.
                if (!recommend){
                    pageNumber = 1;
                    prescriptionList();
                }
                break;

        }
    }

    /**
     * Delivered on the main thread, so list and adapter change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePrescription event) {
        pageNumber = 1;
        prescriptionList();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络请求
    ///////////////////////////////////////////////////////////////////////////
    private void prescriptionList(){
        Map map = new HashMap();
        // Paging values are sent as strings; pageSize comes from Result.
        map.put("sessionId" , getSessionId());
        map.put("pageNumber" , pageNumber + "");
        map.put("pageSize" , Result.pageSize + "");
        getHttpTool().getApiV3().prescriptionpage(map);
    }

    private void delPrescription() {
        // Does nothing when no row has been selected.
        if (selectPrescription == null) return;

        Map map = new HashMap();
        map.put("sessionId" , getSessionId());
        map.put("id" , selectPrescription.id + "");
        getHttpTool().getApiV3().prescriptiondelPrescription(map);
    }

    private void patientById(){
        // Its reply arrives as code 323.
        getHttpTool().getMedicine().patientById(patient_id);
    }


    @Override
    public void onNetSuccess(int codeStatus, JsonElement jsonObject, String json, BaseBean base, boolean status) {
        // codeStatus tells which request this reply belongs to.
        switch (codeStatus) {

            // Reply handled by showPrescription; a failure shows the server's desc text.
            case 301:
                if (status) {
                    DataListBean<Prescription> dataListBean = getBean(json, DataListBean.class, Prescription.class);
                    if (dataListBean != null) {
                        showPrescription(dataListBean.data);
                    }
                } else {
                    showToast(base.desc);
                }
                break;

            case 30005:                                         // v3 处方查询
                if (status) {
                    showPrescriptionPage(json);
                }
                break;

            // Both delete reply codes reload the list from page 1 on success.
            case 322:
            case 30013:
                if (status) {
                    pageNumber = 1;
                    prescriptionList();
                } else {
                    showToast(base.desc);
                }
                break;

            case 323:                           // 根据患者ID获取患者信息
                if (status) {
                    // getBean parses the reply into a DataBean whose data is a PatientBy.
                    DataBean<PatientBy> dataBean = getBean(json, DataBean.class, PatientBy.class);
                    if (dataBean != null) {
                        showPatientBy((PatientBy) dataBean.data);
                    }
                } else {
                    showToast(base.desc);
                }
                break;
        }
    }

    /**
     * A null or empty page steps pageNumber back, so the next load-more asks for the same page
     * again; for example, an empty page 3 leaves pageNumber at 2.
     */
    private void showPrescription(DataListDataBean<Prescription> dataBean) {
        if (dataBean == null) return;
        if (dataBean.list == null) {
            // Page 1 is never stepped below 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
            return;
        }
        if (dataBean.list.size() == 0) {
            if (pageNumber > 1) {
                pageNumber--;
            }
            return;
        }
        // Only page 1 clears the list.
        if (pageNumber == 1) {
            list.clear();
        }
        adapter.notifyDataSetChanged();
    }

    private void showPatientBy(PatientBy data) {
        if (data == null) return;
        patientBy = data;
    }

    private void showPrescriptionPage(String json){
        DataListBean<PrescriptionV3> dataListBean = getBean(json , DataListBean.class , PrescriptionV3.class);
        // Clearing only on page 1 makes a refresh replace rows and a load-more append them; with a
        // page size of 10, pages 1 and 2 give 20 rows.
        if (pageNumber == 1){
            list.clear();
        }
        // Each level is null-checked, and nothing is added when any of them is missing; an empty
        // page 1 still leaves the list cleared.
        if (dataListBean != null){
           if (dataListBean.data != null){
               if (dataListBean.data.list != null){
                   list.addAll(dataListBean.data.list);
               }
           }
        }
        // Redraws after both the replace and the append case.
        adapter.notifyDataSetChanged();
    }
}
