/*
 * Lists patients that match a keyword, starting from results passed in the arguments and then
 * reloading them from the server page by page. InitData reads the arguments and InitView fills the
 * adapter's list and installs the refresh handlers. Those handlers set pageNumber and call
 * groupList, whose reply arrives in onNetSuccess and is applied by showGroupSearchList. With type
 * 0 a tap marks one patient as the shared choice in SelectUtils, and submit continues to a
 * prescription. Any other type hides the bottom bar, and a tap opens that patient's details.
 */
package com.bralanex.aywz.ui.page.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.adapter.ObjectPeopleAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.ui.page.shopcart.SelectRecommendObjectFgm;
import com.bralanex.aywz.url.Result;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.mgr.AppManager;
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

public class SearchPatientResultFgm  extends BaseControllerFragment {


    /**
     * Initial results parsed from the "data" argument; this stays empty when the argument is
     * absent or empty.
     */
    private List<PatientByV3> listValue = new ArrayList<>();

    private String keyword;
    /**
     * Backing list shared with the adapter, so it is only cleared and refilled, never reassigned.
     */
    private List<PatientByV3> list = new ArrayList<>();
    private ObjectPeopleAdapter adapter;
    /**
     * A value of 0 means picking a recommendation target; any other value means browsing patients.
     */
    private int type;
    private String cart;

    /**
     * The row that is highlighted now, kept so that the next tap can unhighlight it.
     */
    private View selectView;

    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;
    LinearLayout linear_not_found;
    LinearLayout linear_bottom;

    /**
     * Page number sent to the server, starting at 1; a refresh resets it and each load-more adds
     * one.
     */
    private int pageNumber = 1;

    @Override
    protected void InitData(Bundle args) {
        super.InitData(args);
        // Bundle.getInt returns 0 for a missing key, so when type is absent the page runs in
        // selection mode.
        type = args.getInt("type");
        keyword = args.getString("keyword");
        String json = args.getString("data");
        if (!StringUtils.isEmpty(json))
            listValue = getList(json, PatientByV3.class);
        if (type == 0) {
            // cart is read only in selection mode and stays null otherwise.
            cart = args.getString("cart");
        }
    }

    @Override
    public void InitView() {

        setTitle(keyword, "", true);
        initRecyclerView();
        // The bottom bar holds the submit action, which only selection mode needs.
        if (type != 0)
            linear_bottom.setVisibility(View.GONE);
        // The list is cleared before copying so that InitView running again does not duplicate
        // rows.
        list.clear();
        list.addAll(listValue);
        adapter.notifyDataSetChanged();
        // The not-found hint is set from the initial results, then from each page that arrives.
        if(list.size() == 0)
            linear_not_found.setVisibility(View.VISIBLE);
        else
            linear_not_found.setVisibility(View.GONE);
        // Example: after two load-mores pageNumber is 3; a pull-to-refresh sets it back to 1, and
        // showGroupSearchList then replaces the rows instead of appending them.
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                groupList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNumber++;
                groupList();
            }
        });
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_search_patient_result;
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                if (type == 0) {
                    // A patient must first be chosen by tapping a row, which sets this shared
                    // field.
                    if (SelectUtils.selectPatientByV3 == null) {
                        showToast("请选择推荐对象");
                        return;
                    }
                    SelectUtils.drugsType = DrugsType.RECOMMENTPRESCRIPTION;
                    Bundle bundle = new Bundle();
                    bundle.putInt("patient_id", SelectUtils.selectPatientByV3.patient_id);
                    StartTool.INSTANCE.start(act, PageEnum.ContinuePrescription, bundle);
                    // Asks AppManager to finish the search page and the recommendation-selection
                    // page, then finishes this page too.
                    AppManager.getAppManager().finishActivityFragment(SearchPatientFgm.class);
                    AppManager.getAppManager().finishActivityFragment(SelectRecommendObjectFgm.class);
                    finish();
                } else {
                    // Outside selection mode, submit opens the general-medicine page with no
                    // arguments.
                    StartTool.INSTANCE.start(act, PageEnum.GeneralMedicine);

                }
                break;
        }
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and wraps list, so later changes only need
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ObjectPeopleAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View selectV, PatientByV3 selectPatientByV3, int position) {
                // Single choice: tapping row A and then row B unhighlights A, highlights B and
                // stores B's patient as the choice.
                if (type == 0) {
                    if (selectView != null)
                        selectView.setSelected(false);
                    selectView = selectV;
                    SelectUtils.selectPatientByV3 = selectPatientByV3;
                    selectView.setSelected(true);
                } else {
                    Bundle bundle = new Bundle();
                    // The details page is keyed by accountId, while submit passes patient_id.
                    bundle.putInt("id", selectPatientByV3.accountId);
                    StartTool.INSTANCE.start(act, PageEnum.PatientDetails, bundle);
                }
            }
        });
    }

    private void showTip(final String text) {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText(text);
        tipDialog.show(act);
    }


    @Override
    public void InitLoad() {
        super.InitLoad();

    }

    //群发-搜索
    private void groupList() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        params.put("keyword", keyword);
        // Paging values travel as strings, so page 2 is sent as "2".
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", Result.pageSize + "");

        // The reply comes back asynchronously through onNetSuccess rather than as a return value.
        getHttpTool().getApiV3().groupsearchList(params);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String dataStr, BaseBean bean, boolean success) {
        super.onNetSuccess(requestCode, data, dataStr, bean, success);
        switch (requestCode) {
            // A reply with request code 40001 is applied as the search result page.
            case 40001:
                showGroupSearchList(dataStr);
                break;
        }
    }

    private void showGroupSearchList(String dataStr) {
        DataListBean dataListBean = getBean(dataStr, DataListBean.class, PatientByV3.class);

        // Page 1 replaces the rows; every later page is appended to them.
        if (pageNumber == 1)
            list.clear();
        // A null reply or null list adds nothing, so a failed first page leaves the list empty and
        // shows the not-found hint.
        if (dataListBean != null && dataListBean.data != null && dataListBean.data.list != null)
            list.addAll(dataListBean.data.list);

        adapter.notifyDataSetChanged();
        linear_not_found.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

}
