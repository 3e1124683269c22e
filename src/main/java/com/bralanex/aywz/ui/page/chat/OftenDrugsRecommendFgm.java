/*
 * Shows a paged, refreshable list loaded by drugscollectionPage. Each row can be deleted through
 * collectiondelDrugs, sent to cartsaveOrUpdate with num 1, or opened on the drug detail page.
 * Requests go out through getHttpTool().getApiV3(), and replies arrive in onNetSuccess, which
 * tells them apart by code and updates list, the one list the adapter also holds. pageNumber is
 * raised before a load-more request and lowered again if that page fails. selectDrug and
 * deleteDrug carry the clicked row from the click handler to the reply.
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
import com.bralanex.aywz.tool.event.UpdateDrugsCollect;
import com.bralanex.aywz.ui.adapter.DrugsV3Adapter;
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

import org.greenrobot.eventbus.EventBus;

public class OftenDrugsRecommendFgm extends BaseControllerFragment {
     /**
      * OftenDrugsRecommendFgm_ViewBinding sets these two fields, so they stay null until binding
      * has run.
      */
     SmartRefreshLayout refresh_layout;
     RecyclerView recycler_view;
    private DrugsV3Adapter adapter;
    /**
     * This is the 1-based page to request. Refresh sets it to 1, and load-more raises it before
     * the request is sent.
     */
    private int pageNumber=1;
    /**
     * The adapter holds this same list, so changes made here appear after notifyDataSetChanged.
     */
    private List<Drug> list=new ArrayList<>();
    private Drug selectDrug;
    /**
     * The drug whose delete request was sent. A successful delete reply removes this item.
     */
    private Drug deleteDrug;
    @Override
    public int layoutId() {
        return R.layout.fragment_often_drugs;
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
                pageNumber=1;
                drugscollectionPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNumber++;
                drugscollectionPage();
            }
        });
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created only once, so a rebuilt view reuses it together with the rows
        // already loaded.
        if (adapter==null)
        adapter=new DrugsV3Adapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View v, Drug data, int position) {
                selectDrug=data;
                switch (v.getId()){
                    case R.id.text_1:
                        showDelete();
                        break;
                    case R.id.text_2:
                        // Any nonzero out_of_stock blocks the cart request and shows an
                        // out-of-stock toast instead.
                        if (data.out_of_stock!=0){
                            showToast("该商品已缺货");
                            return;
                        }
                        cartsaveOrUpdate(data.id);
                        break;
                    case R.id.layout_item:
                        Bundle bundle=new Bundle();
                        // When drug_id is 0 the row's own id is used. For example, id 12 with
                        // drug_id 0 opens 12, while drug_id 7 opens 7.
                        bundle.putInt("id",data.drug_id==0?data.id:data.drug_id);
                        StartTool.INSTANCE.start(act,PageEnum.DrugDetails,bundle);
                        break;
                }
            }
        });
    }

    private void showDelete() {
         TipDialog dialog=new TipDialog();
         dialog.setText("是否确定删除常用药？");
         dialog.show(act);
         dialog.setViewClick(new TipDialog.ViewClick() {
             @Override
             public void onViewClick(View v) {
                 switch (v.getId()){
                     case R.id.btn2:
                         // Only btn2 acts. deleteDrug is copied here so the reply removes the row
                         // that was confirmed, even if another row is clicked before the reply
                         // arrives.
                         deleteDrug=selectDrug;
                         collectiondelDrugs(selectDrug.id);
                         break;
                 }
             }
         });
    }

    @Override
    protected void EventMessage(int event,Bundle bundle) {
        super.EventMessage(event,bundle);
        // This only redraws the rows and reloads nothing.
        if (event== EventType.AddPrescription.get()&&adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // A fetch happens only while the list is empty, so returning to a page that is already
        // filled does not fetch it again.
        if (list.size()==0){
            drugscollectionPage();
        }
    }
    private void drugscollectionPage(){
        Map<String,String>map=new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("pageNumber",pageNumber+"");
        map.put("pageSize",Result.pageSize+"");
        map.put("sort","-1");
        getHttpTool().getApiV3().drugscollectionPage(map);
    }
    private void collectiondelDrugs(int id){
        Map<String,String>map=new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");
        getHttpTool().getApiV3().collectiondelDrugs(map);
    }
    private void cartsaveOrUpdate(int id){
        Map<String,String>map=new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");
        map.put("num","1");
        map.put("type","0");
        getHttpTool().getApiV3().cartsaveOrUpdate(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String data, BaseBean bean, boolean isSuc) {
        super.onNetSuccess(code, json, data, bean, isSuc);
        switch (code){
            // drugscollectionPage
            case 35002:
                // The event is posted for every page reply, successful or not, before the list is
                // updated.
                EventBus.getDefault().post(new UpdateDrugsCollect());
                showPage(data);
                // This undoes the load-more step. If page 2 fails, pageNumber drops back to 1, so
                // the next load-more asks for page 2 again. A failed page 1 stays at 1.
                if (!isSuc&&pageNumber>1)
                    pageNumber--;
                break;
            // collectiondelDrugs
            case 39002:
                showToast(bean.desc);
                if (isSuc){
                    // remove matches with Drug.equals, and if no element matches, the list is left
                    // unchanged.
                    list.remove(deleteDrug);
                    adapter.notifyDataSetChanged();
                }
                break;
            // cartsaveOrUpdate
            case 30001:
                showToast(bean.desc);
                if (isSuc){
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                }
                break;
        }
    }

    private void showPage(String data) {
        DataListBean<Drug>lb=getBean(data, DataListBean.class,Drug.class);
        // Page 1 replaces the rows and later pages append to them. A reply with no list still
        // clears the rows on page 1 and adds nothing.
        if (pageNumber==1)
            list.clear();
        if (lb!=null&&lb.data!=null&&lb.data.list!=null)
            list.addAll(lb.data.list);
        adapter.notifyDataSetChanged();
    }
}
