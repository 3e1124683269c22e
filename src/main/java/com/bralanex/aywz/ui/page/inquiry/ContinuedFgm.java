/*
 * Shows a paged list of Continued items for the current session, filled from the response with
 * code 30012. Pull-to-refresh and the first load ask for page 1, which replaces the list.
 * Load-more asks for the next page, which is appended. Tapping an item's text_1 opens the
 * ContinuePrescription page with request code 9, and coming back from it reloads page 1.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Continued;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.ui.adapter.ContinuedAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.url.Result;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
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

public class ContinuedFgm extends BaseControllerFragment {

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        patient_id = data.getInt("id");
    }

    /**
     * Both views are set by ContinuedFgm_ViewBinding before InitView runs, since InitView uses
     * them straight away.
     */
    SmartRefreshLayout refresh_layout;
    FlyRecyclerView recycler_view;

    private ContinuedAdapter adapter;
    private List<Continued> list = new ArrayList<Continued>();
    /**
     * One-based page to request next. showTempOrder also reads it to decide whether a response
     * replaces the list or extends it.
     */
    private int pageNumber = 1;
    private int patient_id;

    @Override
    public void InitView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                prescriptiontempOrder();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // An empty list restarts at page 1 rather than skipping to 2. For example, with
                // page 1 shown, load-more raises pageNumber to 2 and asks for the second page.
                if (list.size() == 0) {
                    pageNumber = 1;
                } else {
                    pageNumber++;
                }
                prescriptiontempOrder();
            }

        });
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter wraps the same list object that showTempOrder fills, so a
        // notifyDataSetChanged call is enough to redraw.
        if (adapter == null) {
            adapter = new ContinuedAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Continued>() {

            @Override
            public void onClick(View view, Continued data, int position) {
                switch (view.getId()) {
                    case R.id.text_1:
                        toEdit(data, 3);
                        break;
                }
            }

        });
    }

    private void toEdit(Continued item, int position) {
        // The static selectDrugsMap is emptied before the page opens, so nothing left in it from
        // an earlier visit is still there.
        SelectUtils.selectDrugsMap.clear();
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.pre_id);
        // Request code 9 is the value onActResult checks to trigger a reload.
        StartTool.INSTANCE.start(act, PageEnum.ContinuePrescription, bundle, 9);
    }

    private void showTip(String text) {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText(text);
        tipDialog.show(act);
    }

    @Override
    protected void onActResult(int code, int result, Intent data) {
        super.onActResult(code, result, data);
        // Any return with request code 9 reloads page 1, whatever the result code, so changes made
        // on that page show here.
        if (code == 9) {
            pageNumber = 1;
            prescriptiontempOrder();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Loading only when nothing is shown keeps the current list and page if InitLoad runs
        // again after data has arrived.
        if (list.size() == 0) {
            pageNumber = 1;
            prescriptiontempOrder();
        }
    }

    private void prescriptiontempOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize + "");
        getHttpTool().getApiV3().prescriptiontempOrder(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement element, String result, BaseBean bean, boolean status) {
        switch (code) {
            case 30012:
                showTempOrder(result);
                break;
        }
    }

    private void showTempOrder(String result) {
        // Each level of the parsed response is null-checked. A missing body or list adds nothing,
        // so on page 1 the list is left empty and on later pages it stays as it was.
        DataListBean dataListBean = getBean(result, DataListBean.class, Continued.class);
        // Only page 1 clears the list. For example, page 1 with 10 rows and then page 2 with 10
        // rows leaves 20 rows shown.
        if (pageNumber == 1) {
            list.clear();
        }
        if (dataListBean != null) {
            DataListDataBean dataListDataBean = dataListBean.data;
            if (dataListDataBean != null) {
                List continueds = dataListDataBean.list;
                if (continueds != null) {
                    list.addAll(continueds);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mime_common_prescription;
    }


}
