/*
 * Shows a paged, refreshable list loaded by drugsstarPage. Each row can be sent to
 * collectionaddDrugs, sent to cartsaveOrUpdate with num 1, or opened on the drug detail page.
 * Requests go out through getHttpTool().getApiV3(). onNetSuccess tells the replies apart by code,
 * then either rebuilds list or flips one row's collection flag in place before redrawing. Paging
 * uses two counters: pageNumber is the page requested and loadedPage is the last page the list
 * holds, so a failed load-more is retried at the same page.
 */
package com.bralanex.aywz.ui.page.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.DrugsV3Adapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarDrugsRecommendFgm extends BaseControllerFragment {

    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;
    private DrugsV3Adapter adapter;
    /**
     * This is the last clicked item. The remove reply changes its flag in place rather than
     * reloading the list.
     */
    private Drug selectDrug;
    /**
     * This is the item whose add request was last sent. The add reply changes its flag in place.
     */
    private Drug collectDrug;

    /**
     * The page number is 1-based. Refresh resets it to 1 and load-more sets it to the page after
     * loadedPage. showPage replaces the list only when the value is 1.
     */
    private int pageNumber = 1;
    /**
     * This is 0 before any page reply arrives, so the first load-more after that asks for page 1.
     */
    private int loadedPage = 0;
    private List<Drug> list = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_star_drugs;
    }

    @Override
    public void InitView() {
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                drugsstarPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is derived from loadedPage rather than incremented. For example, with
                // pages 1 and 2 loaded it asks for 3, and after a failed page 3 it asks for 3
                // again.
                pageNumber = loadedPage + 1;
                drugsstarPage();
            }
        });
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null)
            adapter = new DrugsV3Adapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View v, Drug data, int position) {
                // Every click on a row records that row, including clicks that return early below.
                selectDrug = data;
                switch (v.getId()) {
                    case R.id.text_1:
                        // A row already flagged 1 is not sent again, and the add reply is what
                        // sets this flag.
                        if (data.collection == 1) {
                            return;
                        }
                        // This is kept apart from selectDrug, so a later click on another row does
                        // not change which row the add reply updates.
                        collectDrug = data;
                        collectionaddDrugs(data.id);
                        break;
                    case R.id.text_2:
                        if (data.out_of_stock != 0) {
                            showToast("该商品已缺货");
                            return;
                        }
                        cartsaveOrUpdate(data.id);
                        break;
                    case R.id.layout_item:
                        Bundle bundle = new Bundle();
                        // Opens the details by drug_id, or by id when drug_id is 0.
                        bundle.putInt("id", data.drug_id == 0 ? data.id : data.drug_id);
                        StartTool.INSTANCE.start(act, PageEnum.DrugDetails, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        if (event == EventType.AddPrescription.get() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Only the first load fetches. list belongs to the fragment, so it survives a rebuilt
        // view.
        if (list.size() == 0) {
            drugsstarPage();
        }
    }

    private void drugsstarPage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize + "");
        map.put("sort", "-1");
        getHttpTool().getApiV3().drugsstarPage(map);
    }

    private void collectionaddDrugs(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        getHttpTool().getApiV3().collectionaddDrugs(map);
    }

    private void collectiondelDrugs(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        getHttpTool().getApiV3().collectiondelDrugs(map);
    }

    private void cartsaveOrUpdate(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        map.put("num", "1");
        map.put("type", "0");
        getHttpTool().getApiV3().cartsaveOrUpdate(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String data, BaseBean bean, boolean isSuc) {
        super.onNetSuccess(code, json, data, bean, isSuc);
        switch (code) {
            // drugsstarPage
            case 35003:
                // A failed page after page 1 leaves loadedPage alone; for example, loadedPage 2
                // with a failed page 3 stays at 2. Page 1 is recorded even when it fails, because
                // showPage clears the list for it in either case.
                if (isSuc || pageNumber == 1) loadedPage = pageNumber;
                showPage(data);
                break;
            // collectionaddDrugs
            case 39001:
                showToast(bean.desc);
                if (isSuc) {
                    // collectDrug is the same object held in list, so setting the flag and then
                    // notifying redraws that row as collected.
                    collectDrug.collection = 1;
                    adapter.notifyDataSetChanged();
                }
                break;
            // collectiondelDrugs
            case 39002:
                showToast(bean.desc);
                if (isSuc) {
                    // This uses selectDrug, the last clicked row when the reply arrives, while the
                    // add reply uses collectDrug.
                    selectDrug.collection = 0;
                    adapter.notifyDataSetChanged();
                }
                break;
            // cartsaveOrUpdate
            case 30001:
                showToast(bean.desc);
                if (isSuc) {
                    // Only the UpdateShopCart event is sent, and no row in this list changes.
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                }
                break;
        }
    }

    private void showPage(String data) {
        DataListBean<Drug> lb = getBean(data, DataListBean.class, Drug.class);
        // Page 1 replaces the rows and later pages append to them. A reply with no list still
        // clears the rows on page 1 and adds nothing.
        if (pageNumber == 1)
            list.clear();
        if (lb != null && lb.data != null && lb.data.list != null)
            list.addAll(lb.data.list);
        adapter.notifyDataSetChanged();
    }
}
