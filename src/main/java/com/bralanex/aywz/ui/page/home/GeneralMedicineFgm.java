/*
 * Shows top-level drug categories in a list and the chosen category's subcategories as tags, and
 * each tag or shortcut image opens a drug list page. A refresh calls InitLoad, which requests the
 * top-level categories and the cart count. The top-level response refills list and selects index
 * 0, which requests that category's subcategories; their response refills list_tag. The network
 * callbacks and the two adapters share list and list_tag, which are refilled in place. One badge
 * shows the cart count from the server, the other the size of the local prescription selection.
 */
package com.bralanex.aywz.ui.page.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Cart;
import com.bralanex.aywz.bean.DrugClassification;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.GeneralMedicineAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralMedicineFgm extends BaseControllerFragment {

    /**
     * The view fields are set and cleared by GeneralMedicineFgm_ViewBinding, so they stay
     * package-private and are null after unbind.
     */
    SmartRefreshLayout refresh_layout;

    RecyclerView recycler_view;

    TagFlowLayout flow_layout;

    TextView text_classification_name;

    FrameLayout frame_cart_icon;

    FrameLayout frame_temporary_prescription;

    TextView text_num_0;

    TextView text_num_1;

    private GeneralMedicineAdapter adapter;
    private TagAdapter tagAdapter;

    /**
     * Forwarded unchanged to the search and drug list pages; it stays 0 until InitData reads it.
     */
    private int type = 0;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Requires a non-null bundle; a missing "type" key yields 0 through Bundle.getInt.
        type = bundle.getInt("type");
    }

    /**
     * 初始化View
     */
    @Override
    public void InitView() {
        setTitle("全科药品", "", true);
        // The adapters are created before any refresh can run, because the network responses
        // notify adapter and tagAdapter directly.
        initRecyclerView();
        initFlowLayout();
        showInitData();
        initRefreshLayout();
    }

    private void initRefreshLayout(){
        // Pull-to-refresh reloads categories and cart count through InitLoad; load-more does
        // nothing here.
        RefreshLoadTool.InitRefreshLoad(refresh_layout, false, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
    }

    /**
     * Reads the global Constants.select_drug_type once, at view setup, to pick the visible badge
     * frame, then fills the prescription count.
     */
    private void showInitData(){
        //普通药品为0  临时处方是！0
        if (Constants.select_drug_type == 0){
            //普通药品
            frame_cart_icon.setVisibility(View.VISIBLE);
            frame_temporary_prescription.setVisibility(View.GONE);
        }else{
            //临时处方
            frame_cart_icon.setVisibility(View.GONE);
            frame_temporary_prescription.setVisibility(View.VISIBLE);
        }
        showPrescription();
    }

    /**
     * Handles the three clicks wired in the ViewBinding. The shortcut images send fixed negative
     * ids where a tag sends a real category id, and search passes only type.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_commonly_used:
                //-1表示常用
                startDrugList(-1, "常用药品", type);
                break;
            case R.id.image_star_used:
                //-2表示明星
                startDrugList(-2, "明星用药", type);
                break;
            case R.id.linear_search:
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                StartTool.INSTANCE.start(act, PageEnum.SearchDrug, bundle);
                break;
        }
    }

    /**
     * Packs the name, id and type keys read by the DrugList page; tags and shortcut images both
     * use this same bundle shape.
     */
    private void startDrugList(int id, String name, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        StartTool.INSTANCE.start(act, PageEnum.DrugList, bundle);
    }

    private void initRecyclerView(){
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The null check keeps a single adapter across repeated view setup, built over the same
        // list object.
        if (adapter == null){
            adapter = new GeneralMedicineAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<DrugClassification>() {
            @Override
            public void onClick(View view, DrugClassification classification, int selectPosition) {
                switch (view.getId()){
                    case R.id.linear_item:
                        // The highlight is moved on a tap, and reset to index 0 when the
                        // categories are reloaded.
                        adapter.selectPosition = selectPosition;
                        adapter.notifyDataSetChanged();
                        // After moving the highlight, this loads the tapped category's
                        // subcategories into the tag area.
                        selectClassification(selectPosition);
                        break;
                }
            }
        });
    }

    private void initFlowLayout(){
        if (tagAdapter == null) {
            // Builds each tag view from list_tag and shows its cat_name; a null entry gives an
            // empty label instead of a crash.
            tagAdapter = new TagAdapter<DrugClassification>(list_tag) {
                @Override
                public View getView(FlowLayout parent, int position, DrugClassification classification) {
                    View view = View.inflate(parent.getContext(), R.layout.item_v2_general_medicine_flow, null);
                    TextView text = (TextView) view.findViewById(R.id.text);
                    if (classification != null){
                        text.setText(classification.cat_name);
                    }
                    return view;
                }
            };
        }
        flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Guards against a tap on a position that is no longer in list_tag after a refill.
                if (list_tag.size() > position) {
                    DrugClassification classification = list_tag.get(position);
                    if (classification != null) {
                        startDrugList(classification.id, classification.cat_name, type);
                    }
                }
                return false;
            }
        });
        flow_layout.setAdapter(tagAdapter);
    }

    /**
     * The bounds check makes this a no-op on an empty list. For example, selectClassification(0)
     * after an empty response leaves the title and the tags as they were.
     */
    private void selectClassification(int selectPosition){
        if (list.size() > selectPosition){
            DrugClassification classification = list.get(selectPosition);
            if (classification != null){
                text_classification_name.setText(classification.cat_name);
                //请求药品子分类
                getNext(classification.id);
            }
        }
    }

    /**
     * EventBus消息接收
     *
     * @param eventid
     * @param b
     */
    @Override
    protected void EventMessage(int eventid, Bundle b) {
        super.EventMessage(eventid, b);
        // AddPrescription only changes the local selection count, while UpdateShopCart needs a
        // fresh count from the server.
        if (eventid == EventType.AddPrescription.get()) {
            showPrescription();
        } else if (eventid == EventType.UpdateShopCart.get()){
            cartList();
        }
    }

    private void showPrescription(){
        // Counts the entries in the shared SelectUtils.selectDrugList, so the badge reflects
        // selections made on other pages.
        text_num_1.setText(""+SelectUtils.selectDrugList.size());
    }

    /**
     * 刷新
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests are issued here; onNetSuccess handles their responses separately, and each
        // one updates different views.
        getDefaulted();
        cartList();
    }

    /**
     * 获取药品一级分类
     */
    private void getDefaulted() {
        getHttpTool().getMedicine().getDefaulted();
    }

    /**
     * 获取药品子分类
     *
     * @param id
     */
    private void getNext(int id){
        getHttpTool().getMedicine().getNext(id);
    }

    private void cartList(){
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().cartcartNum(map);
    }

    /**
     * 网络请求成功
     *
     * @param requestType
     * @param requestBean
     * @param requestJson
     * @param baseBean
     * @param requestSuccess
     */
    @Override
    public void onNetSuccess(int requestType, JsonElement requestBean, String requestJson, BaseBean baseBean, boolean requestSuccess) {
        // Routes responses by request type. A failed category request shows the server's desc,
        // while the cart count is parsed whether or not requestSuccess is set.
        switch (requestType){
            // 药品一级分类
            case 305:
                if (requestSuccess){
                    ListBean listBean = getListBean(requestJson, ListBean.class, DrugClassification.class);
                    if (listBean != null){
                        // Refilling the top-level list chains straight into a subcategory request
                        // for the new first entry.
                        showDrugClassfication(listBean.data);
                    }
                }else{
                    showToast(baseBean.desc);
                }
                break;

            // 药品子分类
            case 306:
                if (requestSuccess){
                    ListBean listBean = getListBean(requestJson, ListBean.class, DrugClassification.class);
                    if (listBean != null){
                        showDrugClassficationChild(listBean.data);
                    }
                }else{
                    showToast(baseBean.desc);
                }
                break;
            // 购物车数量
            case 30003:
                showCartNum(requestJson);
                break;
        }
    }

    private void showCartNum(String json){
        // Parses the response as DataBean<Integer>. A null bean or null data leaves the badge
        // unchanged, while data 3 shows "3".
        DataBean<Integer> dataBean = getBean(json, DataBean.class, Integer.class);
        if (dataBean != null){
            Integer num = dataBean.data;
            if (num != null){
                text_num_0.setText(num+"");
            }
        }
    }

    /**
     * Backing lists for adapter and tagAdapter. They are never reassigned, only cleared and
     * refilled, and then the matching adapter is notified.
     */
    private List<DrugClassification> list = new ArrayList<>();
    private List<DrugClassification> list_tag = new ArrayList<>();

    /**
     * 显示获取到的药品分类
     * @param dataBeans
     */
    private void showDrugClassfication(List<DrugClassification> dataBeans){
        // Clearing first means a null payload empties the list. The select call then requests
        // subcategories only if a first entry exists.
        list.clear();
        if (dataBeans != null)
            list.addAll(dataBeans);
        adapter.selectPosition = 0;
        adapter.notifyDataSetChanged();
        selectClassification(0);
    }

    private void showDrugClassficationChild(List<DrugClassification> dataBeans){
        // A null payload clears all tags; notifyDataChanged redraws the TagFlowLayout from
        // list_tag.
        list_tag.clear();
        if (dataBeans != null)
            list_tag.addAll(dataBeans);
        tagAdapter.notifyDataChanged();
    }

    /**
     * Sets the cart badge from a list size; a null list leaves the badge unchanged.
     */
    private void showCartList(List<Cart> carts){
        if (carts != null){
            text_num_0.setText(""+carts.size());
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_general_medicine;
    }
}
