/*
 * Shows top-level drug categories and the chosen category's subcategories as tags through the v3
 * API, and each request carries the session id. InitLoad requests the top-level categories and the
 * cart count. The top-level response refills list and selects index 0, which highlights it and
 * requests its subcategories; their response refills list_tag. Tapping a tag or a shortcut image
 * opens DrugListV3. SelectUtils.drugsType decides which badge frame shows, and the prescription
 * badge counts SelectUtils.selectDrugsMap.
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
import com.bralanex.aywz.bean.DrugClassification;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.GeneralMedicineAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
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

public class GeneralMedicineV3Fgm extends BaseControllerFragment {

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
     * 初始化View
     */
    @Override
    public void InitView() {
        setTitle("全科药品", "", true);
        initRecyclerView();
        initFlowLayout();
        initRefreshLayout();
        showInit();
    }

    /**
     * Both frames are hidden first, so any drugsType other than NORMAL or RECOMMENTPRESCRIPTION
     * shows neither of them.
     */
    private void showInit(){
        frame_cart_icon.setVisibility(View.GONE);
        frame_temporary_prescription.setVisibility(View.GONE);
        switch (SelectUtils.drugsType){
            case NORMAL:
                frame_cart_icon.setVisibility(View.VISIBLE);
                break;
            case RECOMMENTPRESCRIPTION:
                frame_temporary_prescription.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts on every resume, so selections made on another page appear once this page
        // returns.
        text_num_1.setText(""+SelectUtils.selectDrugsMap.size());
    }

    private void initRefreshLayout(){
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
     * The shortcut images send fixed negative ids where a tag sends a category id; search always
     * sends type 1.
     */
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.image_commonly_used:
                //-2表示常用
                startDrugs( -2, "常用药品");
                break;
            case R.id.image_star_used:
                //-1表示明星
                startDrugs( -1, "明星药品");
                break;
            case R.id.linear_search:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.SearchDrug, bundle);
                break;
        }
    }

    /**
     * Builds the bundle read by DrugListV3 with only id and name; no type is passed.
     */
    private void startDrugs(int id, String title){
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", title);
        StartTool.INSTANCE.start(act, PageEnum.DrugListV3, bundle);
    }

    private void initRecyclerView(){
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // Reuses the adapter across repeated view setup; it is built over list, which is refilled
        // in place.
        if (adapter == null){
            adapter = new GeneralMedicineAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<DrugClassification>() {
            @Override
            public void onClick(View view, DrugClassification classification, int selectPosition) {
                switch (view.getId()){
                    case R.id.linear_item:
                        // The highlight moves inside selectClassification, so a tap and a reload
                        // update it the same way.
                        selectClassification(selectPosition);
                        break;
                }
            }
        });
    }

    private void initFlowLayout(){
        if (tagAdapter == null) {
            // Builds each tag view from list_tag and shows its cat_name; a null entry gives an
            // empty label.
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
                        startDrugs(classification.id, classification.cat_name);
                    }
                }
                return false;
            }
        });
        flow_layout.setAdapter(tagAdapter);
    }

    private void selectClassification(int selectPosition){
        // On an empty list this does nothing: the highlight, the title and the subcategory request
        // are all skipped. For example, after a reload with three categories, index 0 is
        // highlighted and its id is sent as pid.
        if (list.size() > selectPosition){
            adapter.selectPosition = selectPosition;
            adapter.notifyDataSetChanged();
            DrugClassification classification = list.get(selectPosition);
            if (classification != null){
                text_classification_name.setText(classification.cat_name);
                categorynextList(classification.id);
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
        // AddPrescription only recounts the local selection map, while UpdateShopCart asks the
        // server for a fresh cart count.
        if (eventid == EventType.AddPrescription.get()) {
            showPrescription();
        } else if (eventid == EventType.UpdateShopCart.get()){
            cartList();
        }
    }

    private void showPrescription(){
        text_num_1.setText(""+SelectUtils.selectDrugsMap.size());
    }


    /**
     * 刷新
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests are issued together; onNetSuccess handles their responses separately, and
        // each one updates different views.
        categoryfirstList();
        cartList();
    }

    private void cartList(){
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().cartcartNum(map);
    }

    /**
     * 一级分类
     */
    private void categoryfirstList(){
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().categoryfirstList(map);
    }

    /**
     * 分类
     */
    private void categorynextList(int pid){
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // pid is sent as a decimal string, so id 12 becomes "12".
        map.put("pid", pid+"");
        getHttpTool().getApiV3().categorynextList(map);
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
        // A failed category response is dropped without a message and the lists keep their
        // contents. The cart count is parsed whether or not requestSuccess is set.
        switch (requestType){
            // 一级分类
            case 36001:
                if (requestSuccess){
                    showFirstList(requestJson);
                }
                break;
            // 子分类
            case 36002:
                if (requestSuccess){
                    showNextList(requestJson);
                }
                break;
            // 购物车数量
            case 30003:
                showCartNum(requestJson);
                break;
        }
    }

    private void showFirstList(String json) {
        // The list is cleared even when parsing yields null, so a bad payload empties the
        // categories, and selectClassification(0) then does nothing.
        ListBean<DrugClassification> listBean = getBean(json, ListBean.class, DrugClassification.class);
        list.clear();
        if (listBean != null){
            List<DrugClassification> dataBeans = listBean.data;
            if (dataBeans != null)
                list.addAll(dataBeans);
        }
        adapter.notifyDataSetChanged();
        selectClassification(0);
    }

    private void showNextList(String json) {
        // Follows the same pattern for tags: list_tag is cleared before the null checks, then the
        // TagFlowLayout is redrawn.
        ListBean<DrugClassification> listBean = getBean(json, ListBean.class, DrugClassification.class);
        list_tag.clear();
        if (listBean != null){
            List<DrugClassification> dataBeans = listBean.data;
            if (dataBeans != null)
                list_tag.addAll(dataBeans);
        }
        tagAdapter.notifyDataChanged();
    }

    private void showCartNum(String json) {
        // A null bean or null data leaves the cart badge unchanged; data 5 shows "5".
        DataBean<Integer> dataBean = getBean(json, DataBean.class, Integer.class);
        if (dataBean != null){
            Integer integer = dataBean.data;
            if (integer != null){
                text_num_0.setText(integer+"");
            }
        }
    }

    /**
     * Backing lists for adapter and tagAdapter. They are never reassigned, only cleared and
     * refilled before the matching adapter is notified.
     */
    private List<DrugClassification> list = new ArrayList<>();
    private List<DrugClassification> list_tag = new ArrayList<>();

    /**
     * 返回布局ID
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_v3_general_medicine;
    }
}
