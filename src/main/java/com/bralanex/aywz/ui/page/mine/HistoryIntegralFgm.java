/*
 * Shows the user's points history as a paged list with pull to refresh and load more. Both
 * gestures set pageNumber and call InitLoad, which sends sessionId, pageNumber and
 * Result.pageSize. onNetSuccess then either merges the reply into the shared list or steps
 * pageNumber back. The fragment owns the list and passes it to HistoryIntegralAdapter, so any
 * change to it is shown through notifyDataSetChanged.
 */
package com.bralanex.aywz.ui.page.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.IntegralHistoryValueV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.ui.adapter.HistoryIntegralAdapter;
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

public class HistoryIntegralFgm extends BaseControllerFragment {
    /**
     * The same list object the adapter was given; it is only cleared and added to, never replaced,
     * so the adapter keeps seeing it.
     */
    private List<IntegralHistoryValueV3> list = new ArrayList<>();
    private HistoryIntegralAdapter adapter;
    /**
     * 1-based page to request; refresh resets it to 1.
     */
    private int pageNumber = 1;
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_history_integral;
    }

    @Override
    public void InitView() {
        setTitle("历史积分", "", true);
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // An empty list asks for page 1 again instead of advancing; e.g. with items
                // already shown from page 1, the next load asks for page 2.
                if (list.size() == 0) {
                    pageNumber = 1;
                } else {
                    pageNumber++;
                }
                InitLoad();
            }
        });
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and reused if InitView runs again, so it keeps the same
        // list.
        if (adapter == null) {
            adapter = new HistoryIntegralAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<IntegralHistoryValueV3>() {
            @Override
            public void onClick(View view, IntegralHistoryValueV3 integralHistoryValueV3, int position) {
                view.getId();
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        creditshistory();
    }

    private void creditshistory() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        getHttpTool().getApiV3().creditshistory(map);
    }

    @Override
    public void onNetSuccess(int request_code, JsonElement response, String result, BaseBean baseBean, boolean success) {
        super.onNetSuccess(request_code, response, result, baseBean, success);
        // 31002 is the code for the points history reply. A failed reply shows the server's
        // desc, keeps the current list and steps a later page number back so it is asked again.
        if (request_code == 31002) {
            if (success) {
                showCreditsHistory(result);
            } else {
                if (pageNumber > 1) {
                    pageNumber--;
                }
                showToast(baseBean.desc);
            }
        }
    }

    private void showCreditsHistory(String result) {
        DataListBean dataListBean = getBean(result, DataListBean.class, IntegralHistoryValueV3.class);
        // Page 1 replaces the list and later pages append; the clear happens even when the reply
        // cannot be parsed, which leaves the list empty.
        if (pageNumber == 1) {
            this.list.clear();
        }
        if (dataListBean != null) {
            DataListDataBean dataListDataBean = dataListBean.data;
            if (dataListDataBean != null) {
                if (dataListDataBean.list != null) {
                    this.list.addAll(dataListDataBean.list);
                }
            }
        }
        // Runs on every reply that reaches here, so a page 1 clear is shown even when no items
        // came back.
        adapter.notifyDataSetChanged();
    }
}
