/*
 * Shows one paged list of the user's orders, filtered by the state code in type, and lets the user
 * open, cancel or pay for an order. orderList builds each request from the shared pageNumber.
 * Refresh resets that page number and load-more advances it. Replies come back through
 * onNetSuccess, which either merges the page into list through showOrder or rolls pageNumber back
 * on failure. A confirmed cancel calls closeOrder, and a successful cancel reply restarts loading
 * from page one through InitLoad.
 */
package com.bralanex.aywz.ui.page.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Order;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.ui.adapter.MineOrderAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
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

public class MineOrderChildFgm extends BaseControllerFragment {

    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;
    LinearLayout linear_empty;

    /**
     * State filter taken from the fragment arguments; -1 sends no state parameter, and any other
     * value is sent as the state field.
     */
    private int type = 0;
    private MineOrderAdapter adapter;
    /**
     * Accumulates the rows of every loaded page and is the list handed to the adapter; it is
     * cleared only when a first-page reply arrives.
     */
    private List<Order> list=new ArrayList<>();
    /**
     * One-based page index shared by refresh, load-more, the request builder and the reply
     * handler.
     */
    private int pageNumber = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mine_order_child;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt yields 0 when the key is absent, so a fragment given arguments without
        // "type" requests state=0.
        type = bundle.getInt("type");
    }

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
                orderList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With nothing loaded yet, load-more fetches page 1 instead of jumping to page 2.
                if (list.size()==0) {
                    pageNumber = 1;
                } else {
                    pageNumber++;
                }
                orderList();
            }
        });
    }

    private void initRecyclerView(){
            recycler_view.setLayoutManager(new LinearLayoutManager(act));
            // The adapter is built only once and reused if the view is created again, but its type
            // is reassigned on every call.
            if (adapter==null) {
                adapter = new MineOrderAdapter(list);
            }
            adapter.type = type;
            recycler_view.setAdapter(adapter);
            adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Order>() {
                @Override
                public void onClick(View v, final Order t, int itemPosition) {
                    Bundle bundle=new Bundle();
                    // Dispatches on which child view of the row was tapped; any other id does
                    // nothing.
                    switch (v.getId()) {
                        case R.id.layout_item://详情
                            bundle.putString("id", "" + t.id);
                            bundle.putInt("relation", t.relation);
                            StartTool.INSTANCE.start(act, PageEnum.OrderDetails,bundle);
                            break;
                        case R.id.text_cancel_order://取消订单
                            TipDialog dialog = new TipDialog();
                            dialog.setText("确定要取消订单吗");
                            dialog.show(act);
                            dialog.setViewClick(new TipDialog.ViewClick() {
                                @Override
                                public void onViewClick(View v) {
                                    // Only the dialog button with id btn2 sends the cancel
                                    // request; other buttons leave the order untouched.
                                    switch (v.getId()){
                                        case R.id.btn2:
                                            closeOrder(""+t.id);
                                            break;
                                    }
                                }
                            });
                            break;
                        case R.id.text_pay://支付
                            bundle.putInt("type", 2);
                            bundle.putString("id", t.oid);
                            bundle.putDouble("total",t.total_price);//金额
                            String express_code= t.express_code;
                            if (!StringUtils.isEmpty(express_code)) {
                                if (express_code.equals("SF")) {
                                }
                                // Worked mapping: "EMS" gives 3, "DBL" gives 2, and any other
                                // non-empty code, "SF" included, gives 1; an empty express_code
                                // puts no logisticsType at all.
                                int i=express_code.equals("EMS") ? 3 : 1;
                                i= express_code.equals("DBL") ? 2 :i;
                                bundle.putInt("logisticsType",i);
                            }
                            StartTool.INSTANCE.start(act, PageEnum.OrderPay,bundle);
                            break;
                    }
                }
            });
    }
    @Override
    public void InitLoad() {
        super.InitLoad();
        pageNumber=1;
        orderList();
    }
    /**
     * Requests the page named by pageNumber and returns nothing; this fragment handles the list
     * reply in onNetSuccess.
     */
    private void orderList(){
        Map<String,String> map=new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("pageNumber",""+pageNumber);
        map.put("pageSize",""+ Result.pageSize);
        // -1 means all states
        if (type!=-1) {
            map.put("state",""+type);
        }
        // The key "type" here is a fixed request field that stays "0"; it is separate from the
        // state filter held in the field of the same name.
        map.put("type", "0");
        getHttpTool().getApiV3().orderdrugsorderList(map);
    }
    private void closeOrder(String id) {
        Map<String,String> map=new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id);
        getHttpTool().getApiV3().orderdrugscancel(map);
    }
    @Override
    public void onNetSuccess(int type, JsonElement element, String json, BaseBean baseBean, boolean success) {
        super.onNetSuccess(type, element, json, baseBean, success);
        switch (type) {
            // These two codes show the server message and, on success, reload everything from page
            // one.
            case 526:
            case 34001:
                showToast(baseBean.desc);
                if (success) {
                    InitLoad();
                }
                break;
            case 520:
            case 34004:
                if (success) {
                    showOrder(json);
                } else {
                    // A failed first page shows the empty view without clearing list. A failed
                    // later page steps pageNumber back so the next load-more asks for that page
                    // again: if page 3 fails, pageNumber returns to 2 and the next load-more
                    // requests 3.
                    if (pageNumber ==1) {
                        linear_empty.setVisibility(View.VISIBLE);
                    } else {
                        pageNumber--;
                    }
                }
                break;
        }
    }

    private void showOrder(String json) {
        DataListBean<Order> baseBean= (DataListBean<Order>) getBean(json, DataListBean.class, Order.class);
        List<Order> list_empty = null;
        // A first-page reply replaces everything loaded before, while later pages are appended; a
        // refresh after three pages drops back to one page of rows.
        if (pageNumber==1) {
            this.list.clear();
        }
        // A null bean, data or list adds nothing, but on page one the list has already been
        // cleared, so the empty view appears.
        if (baseBean!=null) {
            DataListDataBean<Order> dataBean=baseBean.data;
            if (dataBean!=null) {
                list_empty = baseBean.data.list;
                if (list_empty != null) {
                    this.list.addAll(list_empty);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // Visibility follows the size of the merged list, so an empty later page keeps the earlier
        // rows on screen.
        if(this.list.size() > 0){
            linear_empty.setVisibility(View.GONE);
        }else {
            linear_empty.setVisibility(View.VISIBLE);
        }
    }
}
