/*
 * Shows one page of a pharmacy drug list in a pull-to-refresh RecyclerView, choosing by the "type"
 * argument between the common-drug (collected) list and the star-drug list. InitData reads the
 * type, InitView wires the adapter and refresh callbacks, and InitLoad fetches the first page
 * while the list is empty. Each list fetch goes through load(), which reads pageNumber, and
 * replies arrive in onNetSuccess by request code, where pages are merged into the list the adapter
 * holds and collect, uncollect and cart replies act on the drug kept in selectDrug. Row clicks
 * also edit the static SelectUtils.selectDrugList and send AddPrescription events that redraw the
 * rows.
 */
package com.bralanex.aywz.ui.page.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescription;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.MinePharmacyAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的药房 子页面
 * type 0:常用药列表  其他:明星药品列表
 */
public class MinePharmacyChildFgm extends BaseControllerFragment{
    /**
     * Created once and kept across view rebuilds; it wraps the same list object, so edits to list
     * show after notifyDataSetChanged.
     */
    private MinePharmacyAdapter adapter;
    private int type=0;//常用药type=0
    /**
     * Backing rows shared with the adapter; the field is cleared, appended and trimmed in place
     * but not reassigned, so the adapter keeps seeing it.
     */
    private List<Drug> list=new ArrayList<>();
    /**
     * The row last clicked; the no-argument deleteColect and the 304 and 324 replies act on this
     * drug.
     */
    private Drug selectDrug;
    /**
     * 1-based page to request; moved by refresh and load-more, and stepped back in showDrugList
     * when a later page comes back empty.
     */
    private int pageNumber=1;
    /**
     * Star filter passed to drugList; set to 1 before each star-list request.
     */
    private int star=0;
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;
    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mime_pharmacy_child;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt gives 0 for a missing key, which selects the common-drug list.
        type=bundle.getInt("type");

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
                // Back to page 1 so showDrugList clears the rows before adding the fresh page.
                pageNumber=1;
                load();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With nothing loaded, load-more asks for page 1 instead of page 2; e.g. an empty
                // list gives pageNumber 1, while rows on page 1 give 2.
                if(list.size()==0){
                    pageNumber=1;
                }else{
                    pageNumber++;
                }
                load();
            }
        });
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // Reusing the adapter keeps loaded rows when the view is rebuilt; the type is copied onto
        // it each time so rows render for this tab.
        if(adapter==null){
            adapter=new MinePharmacyAdapter(list);
        }
        adapter.type=type;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View v, Drug bean, int p) {
                // Kept so later network replies know which drug the action was for.
                selectDrug=bean;
                // A non-zero out_of_stock blocks adding the drug to a prescription or to the cart.
                int status=bean.out_of_stock;
                switch (v.getId()){
                    case R.id.linear_item:
                        Bundle bundle=new Bundle();
                        // Common-drug rows carry the drug in drug_id and star rows in id; a
                        // drug_id of 0 falls back to id, e.g. drug_id 0 and id 57 opens details
                        // for 57.
                        int id=bean.drug_id==0?bean.id:bean.drug_id;
                        bundle.putInt("id",id);
                        bundle.putInt("type",type);
                        StartTool.INSTANCE.start(act,PageEnum.DrugDetails,bundle);
                        break;
                    case R.id.text_1:
                        switch (type) {
                            case 0://常用药
                                // Removing a common drug asks for confirmation first; the delete
                                // runs only when the dialog's btn2 is pressed.
                                TipDialog dialog=new TipDialog();
                                dialog.setText("是否确定删除常用药？");
                                dialog.show(act);
                                dialog.setViewClick(new TipDialog.ViewClick() {
                                    @Override
                                    public void onViewClick(View v) {
                                        if(v.getId()==R.id.btn2){
                                            if(type==0){//常用药
                                                deleteColect();
                                            }
                                        }
                                    }
                                });
                                break;
                            case 1:
                                // often_on_off 1 means collected, so the click removes it; any
                                // other value collects it, and the 304 and 324 replies write the
                                // new state back.
                                if(bean.often_on_off==1){
                                    deleteColect(bean.id);
                                }else{
                                    collectDrugs(bean.id);
                                }
                                break;
                            case 3:
                                // A selected button means the drug is already in the prescription:
                                // the first entry with a matching drug id is removed and the loop
                                // stops at once, since removal shifts the list.
                                if(v.isSelected()){
                                    for(int i=0;i<SelectUtils.selectDrugList.size();i++){
                                        NewPrescription drug=SelectUtils.selectDrugList.get(i);
                                        if(drug.drug!=null && drug.drug.id==bean.id){
                                            SelectUtils.selectDrugList.remove(drug);
                                            break;
                                        }
                                    }
                                }else{
                                    // Out-of-stock drugs are not added, and the return also skips
                                    // the redraw and event below.
                                    if(status!=0){
                                        showToast("该商品已缺货");
                                        return;
                                    }
                                    NewPrescription prescription=new NewPrescription();
                                    prescription.drug=bean;
                                    // New prescription lines start at a quantity of one.
                                    prescription.num=1;
                                    SelectUtils.selectDrugList.add(prescription);
                                }

                               // Redraws rows so selection marks follow
                               // SelectUtils.selectDrugList, then announces the change; this page
                               // also receives it through EventMessage.
                               adapter.notifyDataSetChanged();
                                EventTool.getInstance().send(EventType.AddPrescription);
                                break;
                        }
                        break;
                    case R.id.text_2://加入购物车
                        if(status!=0){
                            showToast("该商品已缺货");
                            return;
                        }
                        // Same id rule as the detail link: common-drug rows add drug_id, star rows
                        // add id, and other types add nothing.
                        switch (type) {
                            case 0:
                                drugAddCart(bean.drug_id);
                                break;
                            case 1:
                                drugAddCart(bean.id);
                                break;
                        }
                        break;
                }
            }
        });
    }

    private void showTip(String text, int type){
        TipDialog dialog=new TipDialog();
        dialog.setText(text);
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                if(type==0){//常用药
                    deleteColect();
                }
            }
        });
    }

    @Override
    protected void EventMessage(int type, Bundle bundle) {
        super.EventMessage(type, bundle);
        // A prescription change from any page makes this list redraw its selection marks.
        if(type==EventType.AddPrescription.get()){
            showPrescription();
        }
    }

    private void showPrescription() {
        // The event can arrive before InitView has built the adapter.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Fetches only when nothing is loaded, so returning to the tab keeps the existing rows and
        // page.
        if(list.size()==0){
            load();
        }
    }

    private void load() {
        // Type 0 fetches the collected list; any other value fetches the star list.
        if(type==0){//常用药
            collectDrugList();
        }else{
            starDrugsList();
        }

    }
    @Override
    public void onNetStart(int code) {
        //列表请求在已有数据时不阻挡ui
        switch (code){
            // For 302 and 303 the base start handling runs only while the list is empty; every
            // other code passes straight through.
            case 302:
            case 303:
                if(list.size()==0){
                    super.onNetStart(code);
                }
                break;
            default:
                super.onNetStart(code);
                break;
        }
    }

    private void collectDrugList() {
        // Requests the collected-drug page at pageNumber; the other two arguments are fixed.
        getHttpTool().getMedicine().collectDrugList(pageNumber,1001,1);
    }

    private void starDrugsList() {
        star=1;
        drugList();
    }

    private void deleteColect() {
        // Does nothing until a row has been clicked.
        if(selectDrug==null){
            return;
        }
        getHttpTool().getMedicine().deleteColect(selectDrug.id);
    }


    private void drugList() {
        // Requests page pageNumber of the drug list with the current star flag and an empty string
        // argument.
        getHttpTool().getMedicine().drugList(0,1001,2,star,"",pageNumber);
    }

    private void drugAddCart(int drug_id) {
        //在购物车中新增药品
        getHttpTool().getMedicine().drugAddCart(drug_id,1);
    }

    private void collectDrugs(int id){
        getHttpTool().getMedicine().collectDrugs(id);
    }

    private void deleteColect(int id) {
        getHttpTool().getMedicine().deleteColect(id);
    }
    @Override
    public void onNetSuccess(int code, JsonElement jsonElement, String msg, BaseBean bean, boolean success) {
        // Replies are told apart by request code: 302 and 303 are list pages, 304 uncollect, 309
        // add to cart, 324 collect.
        switch (code) {
            case 302:
            case 303:
                // The list is applied only on success.
                if(success){
                    showDrugList(msg);
                }
                break;
            case 304://取消收藏
                if(success){
                    // Marks the drug uncollected; on the common-drug tab the row is also removed,
                    // since that tab shows the collected list.
                    selectDrug.often_on_off=2;
                    if(type==0) {
                        list.remove(selectDrug);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    showToast(bean.desc);
                }
                break;
            case 309://在购物车中新增药品
                // The server message is shown whether or not the add worked; only a success asks
                // the cart pages to recount.
                showToast(bean.desc);
                if(success){
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                }
                break;
            case 324:
                showToast(bean.desc);
                if(success){
                    selectDrug.often_on_off=1;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showDrugList(String msg) {
        // Parses msg as a data list of Drug; a missing body or list leaves rows and pageNumber
        // unchanged.
        DataListBean bean=getBean(msg,DataListBean.class,Drug.class);
        if(bean==null||bean.data==null){
            return;
        }
        List<Drug> list=bean.data.list;
        if(list==null){
            return;
        }
        // An empty later page means the end was reached, so pageNumber steps back and the next
        // load-more asks for the same page again; e.g. empty page 3 returns pageNumber to 2. An
        // empty page 1 falls through and clears the rows.
        if(list.size()==0){
            if(pageNumber>1){
                pageNumber--;
                return;
            }
        }
        // Page 1 replaces the rows; later pages append to them.
        if(pageNumber==1){
            this.list.clear();
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }


}
