/*
 * Lists quick replies page by page and returns the tapped one's text to the calling screen.
 * quickreplypage sends a request for pageNumber, and the 40004 reply reaches showPage, which
 * rebuilds or extends list, the list handed to the adapter. Pull to refresh, the first load and an
 * AddQuickReply event all request page 1, while loading more asks for the page after loadedPage.
 * The title's right button opens the edit page and button_submit opens the add page.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.QuickReply;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.QuickReplyAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickReplyFgm extends BaseControllerFragment {
    SmartRefreshLayout refresh_layout;
    NoScrollRecyclerView recycler_view;
    private QuickReplyAdapter adapter;

    /**
     * Handed to QuickReplyAdapter in initRecyclerView; showPage changes it in place and then
     * notifies the adapter.
     */
    private List<QuickReply> list = new ArrayList<>();
    /**
     * Page that the next or pending request asks for; showPage reads it to decide whether to
     * replace or append.
     */
    private int pageNumber = 1;
    /**
     * Highest page whose rows are in list; it only advances when a reply actually carries a list,
     * so a failed load more is retried with the same page.
     */
    private int loadedPage = 0;
    /**
     * Six fixed reply texts, read only by addDefault.
     */
    private String[] defaults = {"不能随便停药，会影响整体治疗效果的，要及时到我门诊复查。",
            "要按医嘱吃药，准时到我门诊复查，这对病情很重要。",
            "这个问题在这里说不清楚，你最好还是来门诊一下吧",
            "你可以发张图片来看看吗？",
            "照片看得不是很清楚，你最好到我门诊来一下，以免耽误病情。",
            "可以提供上次住院的出院小结给我吗？"};

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_quick_reply;
    }

    @Override
    public void InitView() {
        setTitle("快捷回复", "编辑", true);
        initRecyclerView();
        initRefresh();
    }


    private void initRefresh() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                quickreplypage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The request asks for the page after the last one shown, so showPage appends the new
                // rows. For example, pages 1 and 2 with pageSize 10 give 20 rows.
                pageNumber = loadedPage + 1;
                quickreplypage();
            }
        });
    }

    public void ViewClick(View view) {
        if (view.getId() == R.id.button_submit) {
            StartTool.INSTANCE.start(act, PageEnum.AddQuickReply);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        StartTool.INSTANCE.start(act, PageEnum.EditQuickReply);
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and reused if the view is built again, keeping it bound to
        // list.
        if (adapter == null) {
            adapter = new QuickReplyAdapter(list);
        }
        adapter.type = 0;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<QuickReply>() {
            @Override
            public void onClick(View view, QuickReply quickReply, int position) {
                // Only taps on the row layout return a result; the reply's content goes back under
                // "data".
                if (view.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", quickReply.content);
                    Intent intent=new Intent();
                    intent.putExtras(bundle);
                    setActResult(intent);
                }
            }
        });
    }

    @Override
    protected void EventMessage(int eventId, Bundle bundle) {
        super.EventMessage(eventId, bundle);
        if (eventId == EventType.AddQuickReply.get()) {
            pageNumber = 1;
            quickreplypage();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        quickreplypage();
    }

    private void quickreplypage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        getHttpTool().getApiV3().quickreplypage(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, data, json, bean, isSuccess);
        switch (code) {
            case 40004://快捷回复
                showPage(json);
                break;
        }
    }

    private void showPage(String json) {
        DataListBean data = getBean(json, DataListBean.class, QuickReply.class);
        // A page-1 reply replaces the list even when it carries no rows or fails to parse, leaving
        // it empty; loadedPage is set to 1 either way.
        if (pageNumber == 1){
            list.clear();
            loadedPage = 1;
        }
        if (data != null) {
            DataListDataBean reply = data.data;
            if (reply != null) {
                List<QuickReply> l = reply.list;
                if (l != null) {
                    // With loadedPage 2, load more sets pageNumber 3; a reply with rows makes
                    // loadedPage 3, while one with a null list leaves it at 2.
                    loadedPage = pageNumber;
                    list.addAll(l);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends one entry per defaults string with id -1, after whatever list already holds; the
     * adapter only shows them once notified.
     */
    private void addDefault(){
        for (int i=0;i<defaults.length;i++){
            QuickReply reply=new QuickReply();
            reply.id=-1;
            reply.content=defaults[i];
            list.add(reply);
        }
    }
}
