/*
 * Shows the user's check-in history as a paged list that refreshes and loads more on pull
 * gestures. Each gesture adjusts pageNumber and calls signList, which posts a request. The reply
 * arrives later in onNetSuccess, which either replaces or appends rows in the list the adapter
 * displays. pageNumber is the only state linking a request to its reply, so it has to name the
 * page actually being fetched.
 */
package com.bralanex.aywz.ui.page.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Sign;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.ui.adapter.CheckInHistoryAdapter;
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

public class CheckInHistoryFgm extends BaseControllerFragment {

    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;

    private CheckInHistoryAdapter adapter;
    /**
     * The adapter is given this same list instance, so changes made here followed by
     * notifyDataSetChanged are exactly what the screen shows.
     */
    private List<Sign> list = new ArrayList<>();
    private int pageNumber = 1;


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_check_in_history;
    }

    @Override
    public void InitView() {
        setTitle("签到记录","",true);
        initRefresh();
        initRecyclerView();
    }

    private void initRefresh() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so showSignList will clear the list before adding
                // the reply.
                pageNumber=1;
                signList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the call so signList asks for the next page, not the
                // one already shown.
                pageNumber++;
                signList();
            }
        });
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // An existing adapter is reused when the view is rebuilt, which keeps rows already loaded.
        if (adapter == null) {
            adapter = new CheckInHistoryAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Sign>() {

            @Override
            public void onClick(View v, Sign details, int position) {
                v.getId();
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        signList();
    }

    private void signList() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        getHttpTool().getApiV3().signlist(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement object, String data,
                                final BaseBean bean, boolean isok) {
        super.onNetSuccess(what, object, data, bean, isok);
        switch (what) {
            case 29002:
            case 523:
                if (isok) {
                    showSignList(data);
                } else {
                    // A failed load-more rolls the counter back, e.g. failing on page 3 leaves it
                    // at 2 so the next load-more retries page 3; page 1 is never lowered.
                    if (pageNumber > 1) pageNumber--;
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showSignList(String data) {
        DataListBean bean = getBean(data, DataListBean.class, Sign.class);
        // Page 1 replaces the rows and later pages append, so ten rows on page 1 then ten on page
        // 2 give twenty; a reply with no list still triggers a redraw.
        if (pageNumber == 1) list.clear();
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();

    }
}
