/*
 * Shows a paged list of frequently used drugs with pull-to-refresh and load-more. Taps on an item
 * open its detail page, ask to delete it after a confirmation dialog, or add one unit to the cart.
 * Each request goes out through getHttpTool, and its reply comes back to onNetSuccess, where the
 * request code picks the handler. The handlers share list, pageNumber, selectDrug and deleteDrug
 * with the click code. showPage and the delete reply call the adapter, so InitView must run before
 * any reply arrives.
 */
package com.bralanex.aywz.ui.page.home.v3;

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
import com.bralanex.aywz.tool.event.UpdateDrugsCollect;
import com.bralanex.aywz.ui.adapter.OftenDrugsAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常用药
 */
public class OftenDrugsFgm extends BaseControllerFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The adapter wraps the list object itself, so changes to list appear once
     * notifyDataSetChanged is called.
     */
    private OftenDrugsAdapter adapter;
    private List<Drug> list = new ArrayList<>();
    /**
     * Page to request next, counted from 1. Page 1 replaces the list and later pages append to it.
     */
    private int pageNumber = 1;
    /**
     * Set on every tap, before the switch, so the confirmation dialog acts on the item last
     * tapped.
     */
    private Drug selectDrug;
    /**
     * The drug whose delete request was sent. A successful delete reply removes this item.
     */
    private Drug deleteDrug;

    @Override
    public void InitView() {
        initRecyclerView();
        initRefresh();
    }
    private void initRefresh(){
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                drugscollectionPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request. From page 1, two load-mores request
                // pages 2 and then 3.
                pageNumber++;
                drugscollectionPage();
            }
        });
    }
    private void initRecyclerView(){
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // An existing adapter is kept, so a recreated view shows the same list and adapter again.
        if(adapter == null){
            adapter = new OftenDrugsAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View view, Drug bean, int position) {
                selectDrug = bean;
                switch (view.getId()){
                    case R.id.linear_item:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",bean.id);
                        StartTool.INSTANCE.start(act, PageEnum.DrugDetails,bundle);
                        break;
                    case R.id.text_1:
                        showDelete();
                        break;
                    case R.id.text_2:
                        // Any nonzero out_of_stock blocks the cart request and shows only a toast.
                        if(bean.out_of_stock !=0) {
                            showToast("该商品已缺货");
                            return;
                        }
                        cartsaveOrUpdate(bean.id);
                    break;
                }
            }
        });
    }
    private void showDelete(){
        final TipDialog dialog = new TipDialog();
        dialog.setText("是否确定删除常用药？");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                if(v.getId() == R.id.btn2) {
                    // The confirmed item is copied into deleteDrug, so the delete reply removes
                    // this item even if a later tap changes selectDrug.
                    deleteDrug = selectDrug;
                    collectiondelDrugs(selectDrug.id);
                }
            }
        });
    }

    /**
     * Handles any UpdateDrugsCollect that reaches this fragment, including those posted by
     * StarDrugsFgm after a collect. It resets to page 1, so the reply replaces the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateDrugsCollect event) {
        pageNumber = 1;
        drugscollectionPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Fetches only while the list is empty, so a list that already has data is not reloaded
        // here. An empty first page is requested again on each InitLoad.
        if(list.size() ==0){
            drugscollectionPage();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_often_drugs;
    }

    //
    //                   接口请求
    //*************************************************************
    // 常用药
    private void drugscollectionPage(){
        Map<String,String>map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("pageNumber",pageNumber+"");
        map.put("pageSize", Result.pageSize+"");
        map.put("sort","-1");
        getHttpTool().getApiV3().drugscollectionPage(map);
    }
    // 删除常用药
    private void collectiondelDrugs(int id){
        Map<String,String>map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");
        getHttpTool().getApiV3().collectiondelDrugs(map);
    }
    private void cartsaveOrUpdate(int id){
        Map<String,String>map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");//编号
        map.put("num","1");//数量
        map.put("type","0");
        getHttpTool().getApiV3().cartsaveOrUpdate(map);
    }
    //
    //                  数据回调
    //***********************************************************
    @Override
    public void onNetSuccess(int requestCode, JsonElement element, String url, BaseBean obj, boolean isNetSuccess) {
        super.onNetSuccess(requestCode, element, url, obj, isNetSuccess);
        switch (requestCode){
            case 35002:
                // showPage parses its argument as the page JSON, which this reply supplies in the
                // url parameter.
                showPage(url);
                break;
            case 39002:
                // The server's desc is shown whether or not the delete worked.
                showToast(obj.desc);
                if(isNetSuccess){
                    EventBus.getDefault().post(new UpdateDrugsCollect());
                    // The row is removed locally instead of refetching; the event posted just
                    // before asks subscribers to reload.
                    list.remove(deleteDrug);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 30001:
                showToast(obj.desc);
                if(isNetSuccess){
                    // A successful cart add notifies other screens through EventTool instead of
                    // EventBus.
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                }
                break;
        }
    }
    private void showPage(String json){
        DataListBean<Drug> bean = getBean(json,DataListBean.class,Drug.class);
        // A first-page reply clears the old rows before adding. For example, a refresh that
        // returns 10 rows and then a load-more that returns 5 leave 15 rows.
        if(pageNumber ==1){
            list.clear();
        }
        // A missing bean, data or inner list adds nothing, but the adapter is still notified. An
        // empty first page therefore shows an empty list.
        if(bean!=null && bean.data!=null && bean.data.list !=null){
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
    }
}
