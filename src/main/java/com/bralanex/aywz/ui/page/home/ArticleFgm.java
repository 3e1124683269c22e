/*
 * Shows one category of articles as a paged list and opens an article's detail page when a row is
 * tapped. The category comes from the "type" argument in InitData and is sent with every page
 * request. refresh and loadMore set pageNumber before articlepage calls the API, and the reply
 * comes back through onNetSuccess to showPage, which replaces or extends list and redraws the
 * adapter. An UpdateArticle event marks the last tapped article.
 */
package com.bralanex.aywz.ui.page.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Article;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.tool.event.UpdateArticle;
import com.bralanex.aywz.ui.adapter.HomeNewsAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleFgm extends BaseControllerFragment {
    RecyclerView recycler_view;
    private int type;
    private HomeNewsAdapter adapter;
    /**
     * Rows handed to the adapter; showPage refills it, and every change here is followed by
     * notifyDataSetChanged.
     */
    private List<Article> list = new ArrayList<>();
    /**
     * Page to request next. It starts at 1, and a value of 1 tells showPage to drop the rows
     * already held.
     */
    private int pageNumber = 1;

    /**
     * Article last tapped in the list, kept so onEventMainThread can mark it; null until the first
     * tap.
     */
    private Article selectArticle;


    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        type = data.getInt("type");
    }

    @Override
    public void InitView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        recycler_view.setHasFixedSize(true);
        // The adapter is built only once, so a recreated view reuses the adapter and the rows
        // already loaded.
        if (adapter == null) {
            adapter = new HomeNewsAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Article>() {
            @Override
            public void onClick(View view, Article item, int index) {
                // Remembered before navigating so a later UpdateArticle event can mark this item;
                // the detail page receives only the id.
                selectArticle=item;
                Bundle data=new Bundle();
                data.putInt("id",item.id);
                StartTool.INSTANCE.start(act, PageEnum.ArticleDetails,data);
            }
        });
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // Redraws when the page becomes visible, so changes made while it was hidden, such as a
        // state set by onEventMainThread, appear.
        if (recycler_view != null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void refresh() {
        pageNumber = 1;
        articlepage();
    }

    public void loadMore() {
        // Example: after a refresh loads page 1, two calls here request pages 2 and 3, and
        // showPage appends each one.
        pageNumber++;
        articlepage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateArticle message) {
        // only the article opened from this list is marked
        if (selectArticle == null) return;
        selectArticle.state=1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load fetches a page only when no rows are held; if rows are already there, it
        // just redraws them.
        if (list.size() == 0) {
            articlepage();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void articlepage() {
        Map<String, String> param = new HashMap<>();
        param.put("sessionId", getSessionId());
        param.put("pageNumber", "" + pageNumber);
        param.put("pageSize", "" + Result.pageSize);
        param.put("type", "" + type);
        // With no HTTP tool the request is skipped silently, and pageNumber keeps the value just
        // set.
        if (getHttpTool() != null) {
            getHttpTool().getApiV3().articlepage(param);
        }
    }

    @Override
    public void onNetStart(int requestCode) {

    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String object, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(requestCode, data, object, baseBean, isSuccess);
        switch (requestCode) {
            // Only request code 8001 is handled, and it is parsed as a page of articles.
            case 8001:
                showPage(object);
                break;
        }
    }

    private void showPage(String json) {
        DataListBean<Article> dataBean = (DataListBean<Article>)
                getBean(json, DataListBean.class, Article.class);
        // Page 1 replaces the list and any later page appends to it, so a null body or null list
        // on page 1 leaves the list empty.
        if (pageNumber == 1) list.clear();
        if (dataBean != null) {
            DataListDataBean<Article> dataListDataBean = dataBean.data;
            if (dataListDataBean != null) {
                List<Article> listData = dataListDataBean.list;
                if (listData != null) {
                    list.addAll(listData);
                }
            }
        }
        //刷新数据
        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_v3_article;
    }
}
