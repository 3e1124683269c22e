/*
 * Shows the user's credit total, this month's credits and a paged list of daily credit records.
 * InitLoad resets to page 1 and sends two requests at once: the total, answered under id 31004,
 * and the first list page, answered under 31003. Pull-to-refresh repeats InitLoad, and load-more
 * asks for the page after the last one shown. onNetSuccess routes each answer by id, and
 * showIntegral either replaces or extends list, which the adapter shares, then redraws.
 */
package com.bralanex.aywz.ui.page.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.CurrentMonth;
import com.bralanex.aywz.bean.Integral;
import com.bralanex.aywz.bean.IntegralDay;
import com.bralanex.aywz.bean.IntegralTotal;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.adapter.MineIntegralAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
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

/**
 * 我的积分: 总积分, 本月积分和按日的积分记录
 */
public class MineIntegralFgm extends BaseControllerFragment {
    TextView text_total;
    TextView text_month;
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;

    /**
     * The adapter holds this same list, so it is only cleared and added to, never reassigned.
     */
    private List<IntegralDay> list = new ArrayList<>();
    private MineIntegralAdapter adapter;
    /**
     * Page 1 replaces the list, later pages append.
     */
    private int pageNumber = 1;
    /**
     * Last page whose records were shown.
     */
    private int loadedPage = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mine_integral;
    }

    @Override
    public void InitView() {
        setTitle("我的积分", "历史积分", true);
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // Reusing the adapter when the view is rebuilt keeps it bound to the same list.
        if (adapter == null) {
            adapter = new MineIntegralAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Counting from loadedPage rather than pageNumber means a load-more whose answer
                // never came asks for the same page again. For example, with page 2 shown, every
                // load-more asks for page 3 until a page 3 answer arrives.
                pageNumber = loadedPage + 1;
                creditslist();
            }
        });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        StartTool.INSTANCE.start(act, PageEnum.HistoryIntegral);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        pageNumber = 1;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().creditstotal(map);
        creditslist();
    }

    private void creditslist() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize + "");
        getHttpTool().getApiV3().creditslist(map);
    }

    @Override
    public void onNetSuccess(int urlId, JsonElement jsonElement, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, bean, success);
        if (!success) {
            // A failure shows the server's message only for the list and total requests; failures
            // under any other id pass silently.
            if (urlId == 31003 || urlId == 31004) showToast(bean.desc);
            return;
        }
        switch (urlId) {
            case 31004: {
                DataBean dataBean = getBean(json, DataBean.class, IntegralTotal.class);
                IntegralTotal total = dataBean == null ? null : (IntegralTotal) dataBean.data;
                // A missing total shows 0.0 instead of leaving whatever the label held.
                text_total.setText(String.valueOf(total == null ? 0.0 : total.credits));
                break;
            }
            case 31003:
                showIntegral(json);
                break;
        }
    }

    private void showIntegral(String json) {
        DataBean dataBean = getBean(json, DataBean.class, Integral.class);
        Integral integral = dataBean == null ? null : (Integral) dataBean.data;
        // pageNumber is read when the answer arrives, so it holds the most recently requested
        // page.
        loadedPage = pageNumber;
        if (pageNumber == 1) {
            list.clear();
        }
        if (integral != null) {
            CurrentMonth month = integral.current_month;
            // The month label is updated from every page's answer and shows 0.0 when the month
            // part is absent.
            text_month.setText("本月积分：" + (month == null ? 0.0 : month.sum_credits));
            if (integral.page != null && integral.page.list != null) {
                list.addAll(integral.page.list);
            }
        }
        // Redrawing even when integral is null makes an unparsable page 1 show an empty list
        // rather than the previous rows.
        adapter.notifyDataSetChanged();
    }
}
