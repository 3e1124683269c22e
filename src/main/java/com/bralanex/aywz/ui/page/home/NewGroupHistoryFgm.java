/*
 * Shows the history of sent group messages as a paged list with pull-to-refresh and load-more.
 * Each gesture sets requestPage and sends the history request. showData then commits that page as
 * pageNumber. Page 1 replaces the list, and later pages are appended to it. The adapter shares the
 * same list instance, so each change is followed by notifyDataSetChanged.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.NewGroup;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.ui.adapter.NewGroupHistoryAdapter;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewGroupHistoryFgm extends BaseControllerFragment {

    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;


    /**
     * The adapter is built over this same instance, so the list must be changed in place and never
     * reassigned.
     */
    private List<NewGroup> list = new ArrayList<>();
    private NewGroupHistoryAdapter adapter;
    /**
     * 1-based index of the last page shown. It is updated only when a page arrives.
     */
    private int pageNumber = 1;
    /**
     * 1-based page index being requested. Refresh sets it to 1, and load-more to the next page.
     */
    private int requestPage = 1;


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_main_new_group_history;
    }

    @Override
    public void InitView() {
        setTitle("群发历史", "", true);
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh asks for page 1, and showData then clears the old rows before adding
                // the new ones.
                requestPage = 1;
                messagegroupHistory();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // After page 2 was shown, this asks for page 3. If that request fails, pageNumber
                // stays at 2, so the next load-more asks for page 3 again.
                requestPage = pageNumber + 1;
                messagegroupHistory();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        // An existing adapter is kept if the view is set up again, so rows already loaded stay
        // attached.
        if (adapter == null) {
            adapter = new NewGroupHistoryAdapter(list);
        }
        recycler_view.setAdapter(adapter);
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load uses the initial requestPage of 1.
        messagegroupHistory();
    }

    private void messagegroupHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", requestPage + "");
        map.put("pageSize", Result.pageSize + "");
        getHttpTool().getApiV3().messagegroupHistory(map);
    }

    @Override
    public void onNetSuccess(int requestId, JsonElement element, String jsonStr, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestId, element, jsonStr, bean, isSuccess);
        switch (requestId) {
            // Both request codes are handled the same way. A failed request shows the server's
            // desc and does not touch the list.
            case 112:
            case 34007:
                if (isSuccess) {
                    showData(jsonStr);
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showData(String jsonStr) {
        DataListBean<NewGroup> dataBean = getBean(jsonStr, DataListBean.class, NewGroup.class);
        // The page counts as shown as soon as a reply arrives, even if the reply has no rows.
        pageNumber = requestPage;
        if (pageNumber == 1)
            list.clear();
        if (dataBean != null) {
            DataListDataBean<NewGroup> data = dataBean.data;
            if (data != null) {
                List<NewGroup> newList = data.list;
                if (newList != null) {
                    list.addAll(newList);
                }
            }
        }
        // This runs even when nothing was added, so a page-1 refresh with no data shows an empty
        // list.
        adapter.notifyDataSetChanged();
    }


}
