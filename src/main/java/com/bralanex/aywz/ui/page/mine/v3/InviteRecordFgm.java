/*
 * Shows the user's invitation records as a paged list with pull to refresh and load more. InitView
 * connects the RecyclerView to an adapter over the shared list. It also sets refresh callbacks
 * that choose pageNumber and then call distributioninvitingLog, and InitLoad sends the first
 * request. Each response with tag 43014 updates loadedPage and goes to showInvitingLog, which
 * clears the list for page 1, appends the parsed rows and redraws. pageNumber is read twice: once
 * when the request is built and again when its response arrives.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.InviteRecord;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.ui.adapter.InviteRecordAdapter;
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

import butterknife.BindView;

//邀请记录
public class InviteRecordFgm extends BaseControllerFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    /**
     * list is the object handed to the adapter and is only changed in place, never reassigned, so
     * clears and appends show up after notifyDataSetChanged.
     */
    private InviteRecordAdapter adapter;
    private List<InviteRecord> list = new ArrayList<InviteRecord>();
    /**
     * Page asked for by the latest request, starting at 1; a value of 1 also makes the response
     * handler clear the list.
     */
    private int pageNumber = 1;
    /**
     * Last page shown, 0 before any response. Example: pages 1 and 2 succeed, so this is 2 and
     * load more asks for page 3; if page 3 fails it stays 2, and the next load more asks for page
     * 3 again.
     */
    private int loadedPage = 0;

    @Override
    public void InitView() {
        setTitle("邀请记录", "", true);
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, false, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                distributioninvitingLog();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Set to the page after the last one shown before the request, so the response
                // handler sees the page number it asked for.
                pageNumber = loadedPage + 1;
                distributioninvitingLog();
            }
        });
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // Created only once, so if InitView runs again the same adapter, still holding list, is
        // attached to the new RecyclerView.
        if (adapter == null) {
            adapter = new InviteRecordAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<InviteRecord>() {
            @Override
            public void onClick(View view, final InviteRecord inviteRecord, int position) {
                new Bundle();
                view.getId();
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        distributioninvitingLog();
    }

    //邀请纪录接口
    private void distributioninvitingLog() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", "" + Result.pageSize);
        // Nothing is returned here; the list changes only when onNetSuccess receives tag 43014.
        getHttpTool().getApiV3New().distributioninvitingLog(params);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement data, String data_client, BaseBean bean, boolean is_data_success) {
        super.onNetSuccess(tag, data, data_client, bean, is_data_success);
        switch (tag) {
            // Any response with this tag reaches showInvitingLog; only a successful one, or page 1
            // which clears the list, counts as the last page shown.
            case 43014:
                if (is_data_success || pageNumber == 1) loadedPage = pageNumber;
                showInvitingLog(data_client);
                break;
        }
    }

    //邀请记录
    private void showInvitingLog(String data_client) {
        DataListBean<InviteRecord> dataLists = getBean(data_client, DataListBean.class, InviteRecord.class);
        // Clearing comes before the null checks, so a page 1 response that fails to parse leaves
        // an empty list. Later pages only append: 10 rows on page 1 plus 10 on page 2 give 20.
        if (pageNumber == 1) list.clear();
        if (dataLists != null) {
            DataListDataBean<InviteRecord> jsonArray = dataLists.data;
            if (jsonArray != null && jsonArray.list != null) {
                list.addAll(jsonArray.list);
            }
        }
        // Notified even when nothing was added, so a cleared list is drawn as empty.
        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_v3_invite_record;
    }
}
