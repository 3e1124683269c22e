/*
 * Shows a paged, sortable list of drugs and lets the user open a drug, add it to the cart or
 * collect it. The id passed in the bundle chooses the source: one category, the drugsstarPage list
 * or the collection list. Every reload goes through InitLoad or loadPage, which request the
 * current pageNumber with the current sort. The response returns through onNetSuccess, where
 * showPage merges it into the list the adapter was built on. The cart count comes from a separate
 * request, and the selected-drug count is read from SelectUtils.selectDrugsMap on resume and on
 * prescription events.
 */
package com.bralanex.aywz.ui.page.home.v3;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.tool.event.SelectDrugs;
import com.bralanex.aywz.tool.event.UpdateDrugsCollect;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.adapter.DrugsV3Adapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.Result;
import com.bralanex.aywz.utils.SelectUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrugListV3Fgm extends BaseControllerFragment {

    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;
    LinearLayout linear_default;
    LinearLayout linear_price;
    LinearLayout linear_index;
    ImageView image_price;
    ImageView image_index;
    FrameLayout frame_cart_icon;
    FrameLayout frame_temporary_prescription;
    TextView text_num_0;
    TextView text_num_1;
    private String name;
    /**
     * -1 and -2 pick the star and collection requests in loadPage. A positive value is sent as
     * catId, and 0, the default when the bundle lacks it, loads without a category.
     */
    private int id;
    private int pageNumber = 1;
    /**
     * Passed unchanged to the drug details page.
     */
    private int type;

    /**
     * Toggle state of the price tab, flipped between 0 and 1 by changeBg on each tap. It is not
     * cleared when another tab is chosen, so coming back to this tab continues from the last
     * direction.
     */
    private int price_type = 0;
    /**
     * Same toggle for the index tab, feeding sort values 3 and 4.
     */
    private int index_type = 0;

    /**
     * Set on every row click, whichever child was tapped, and read when a 39002 response arrives.
     */
    private Drug selectDrug;
    /**
     * Set only for a collect tap, so a 39001 response marks the drug actually being collected even
     * if other rows were tapped in the meantime.
     */
    private Drug collectDrug;
    private DrugsV3Adapter adapter;
    private List<Drug> list = new ArrayList<>();
    /**
     * ViewClick sets 1 or 2 for the price tab and 3 or 4 for the index tab; every list request
     * sends the value as it stands.
     */
    private int sort = -1;// 排序规则，-1为默认

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        name = bundle.getString("name");
        id = bundle.getInt("id", 0);
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_drug_list;
    }

    @Override
    public void InitView() {
        setTitle(name, "", true);
        initRecyclerView();
        // The default tab starts selected, matching sort = -1, so a first tap on it does nothing.
        linear_default.setSelected(true);
        initRefreshLayout();
        showInit();
    }

    private void showInit() {
        // Both frames are hidden first, so any drugsType other than the two cases below shows
        // neither.
        frame_cart_icon.setVisibility(View.GONE);
        frame_temporary_prescription.setVisibility(View.GONE);
        DrugsType drugsType = SelectUtils.drugsType;
        switch (drugsType) {
            case NORMAL:
                frame_cart_icon.setVisibility(View.VISIBLE);
                break;
            case RECOMMENTPRESCRIPTION:
                frame_temporary_prescription.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the count reflects any change made to the shared map
        // while this page was not in front.
        text_num_1.setText("" + SelectUtils.selectDrugsMap.size());
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                // InitLoad also resets pageNumber and fetches the cart count, so a pull refreshes
                // both.
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With nothing loaded yet, load-more fetches page 1 instead of page 2, so showPage
                // clears and fills the list; otherwise the next page is appended.
                if (list.size() == 0) {
                    pageNumber = 1;
                } else {
                    pageNumber++;
                }
                // Only the list is fetched here, not the cart count.
                loadPage();
            }
        });
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_default:
                // A tap on the default tab while it is already active is ignored, so no reload is
                // sent.
                if (linear_default.isSelected()) {
                    return;
                } else {
                    linear_default.setSelected(true);
                    // resetType only changes how a tab looks; index_type and price_type keep their
                    // values.
                    resetType(linear_index, image_index, index_type);
                    resetType(linear_price, image_price, price_type);
                    sort = -1;
                    InitLoad();
                }
                break;
            case R.id.linear_price:
                linear_price.setSelected(true);
                // Worked case: price_type goes from 0 to 1 and sort becomes 1; a second tap gives
                // 0 and sort 2; a third tap goes back to 1.
                price_type = changeBg(image_price, price_type);
                resetType(linear_index, image_index, index_type);
                if (price_type == 1) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                // InitLoad starts from page 1, so a new sort replaces the list rather than
                // appending to it.
                InitLoad();
                break;
            case R.id.linear_index:
                linear_index.setSelected(true);
                index_type = changeBg(image_index, index_type);
                resetType(linear_price, image_price, price_type);
                if (index_type == 1) {
                    sort = 3;
                } else {
                    sort = 4;
                }
                InitLoad();
                break;
        }
    }

    /**
     * Deselects the default tab and flips a tab toggle from 0 to 1 or from 1 to 0, showing the
     * matching icon, then returns the new value. Any other value is returned unchanged and gets
     * the neutral icon.
     */
    private int changeBg(ImageView imageView, int type) {
        int image;
        linear_default.setSelected(false);
        switch (type) {
            case 0:
                type = 1;
                image = R.mipmap.cyyp_icon_2;
                break;
            case 1:
                type = 0;
                image = R.mipmap.cyyp_icon;
                break;
            default:
                image = R.mipmap.seachresult_icon_02;
                break;
        }
        imageView.setImageResource(image);
        return type;
    }

    /**
     * Shows a tab as inactive with the neutral icon.
     */
    private void resetType(LinearLayout linearLayout, ImageView imageView, int type) {
        linearLayout.setSelected(false);
        imageView.setImageResource(R.mipmap.seachresult_icon_02);
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new DrugsV3Adapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View v, Drug drug, int position) {
                selectDrug = drug;
                switch (v.getId()) {
                    case R.id.linear_item:
                        Bundle mBundle = new Bundle();
                        int drug_id = drug.drug_id;
                        // A row with a nonzero drug_id opens its details by that id; otherwise the
                        // row's own id is used.
                        mBundle.putInt("id", drug_id == 0 ? drug.id : drug_id);
                        mBundle.putInt("type", type);
                        StartTool.INSTANCE.start(act, PageEnum.DrugDetails,mBundle );
                        break;
                    case R.id.text_2:
                        // Any nonzero out_of_stock stops the cart request with a toast.
                        if (drug.out_of_stock != 0) {
                            showToast("该商品已缺货");
                            return;
                        }
                        // Adds a quantity of one with type 0.
                        cartsaveOrUpdate(drug.id);
                        break;
                    case R.id.text_1:
                        // Drugs already collected are skipped, so this tap only ever collects; the
                        // row changes only after the server confirms.
                        if (drug.collection == 1) return;
                        collectDrug = drug;
                        collectionaddDrugs(drug.id);
                        break;
                }
            }
        });
    }


    @Override
    protected void EventMessage(int action, Bundle bundle) {
        super.EventMessage(action, bundle);
        // After a prescription change both the count and the rows are refreshed; the null check
        // covers an event that arrives before the adapter is built.
        if (action == EventType.AddPrescription.get()) {
            showPrescription();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (action == EventType.UpdateShopCart.get()) {
            // The cart count is fetched again from the server rather than counted locally.
            cartList();
        }
    }

    //更新处方数据
    private void showPrescription() {
        text_num_1.setText("" + SelectUtils.selectDrugsMap.size());
    }

    //EventBus接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDrugs selectDrugs) {
        showPrescription();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Every full reload starts at page 1, which makes showPage clear the list.
        pageNumber = 1;
        loadPage();
        cartList();
    }

    //按id加载对应的商品列表
    private void loadPage() {
        switch (id) {
            case -1:
                drugsstarPage();
                break;
            case -2:
                drugscollectionPage();
                break;
            default:
                drugscatPage();
                break;
        }
    }

    //购物车数量
    private void cartList() {
        Map<String, String> infor = new HashMap<>();
        infor.put("sessionId", getSessionId());
        getHttpTool().getApiV3().cartcartNum(infor);
    }

    //收藏的商品列表
    private void drugscollectionPage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        map.put("sort", "" + sort);
        getHttpTool().getApiV3().drugscollectionPage(map);
    }

    private void drugsstarPage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        map.put("sort", "" + sort);
        getHttpTool().getApiV3().drugsstarPage(map);
    }

    //商品列表
    private void drugscatPage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        map.put("sort", "" + sort);
        // Only a positive id is sent as catId; 0, and any negative other than -1 and -2, load
        // without a category.
        if (id > 0) {
            map.put("catId", "" + id);
        }
        getHttpTool().getApiV3().drugscatPage(map);
    }

    //商品收藏
    private void collectionaddDrugs(int drugs_id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", "" + drugs_id);
        getHttpTool().getApiV3().collectionaddDrugs(map);
    }

    //取消商品收藏
    private void collectiondelDrugs(int drugs_id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", "" + drugs_id);
        getHttpTool().getApiV3().collectiondelDrugs(map);
    }

    private void cartsaveOrUpdate(int drugs_id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", "" + drugs_id);
        map.put("num", "1");
        map.put("type", "0");
        getHttpTool().getApiV3().cartsaveOrUpdate(map);
    }

    @Override
    public void onNetSuccess(int action, JsonElement result, String data, BaseBean bean, boolean success) {
        switch (action) {
            case 30001:
                // bean.desc is shown whether or not the request succeeded, so the server message
                // also reports failures.
                showToast(bean.desc);
                if (success) {
                    // Announces the cart change through EventTool so that handlers of
                    // UpdateShopCart can fetch the count again.
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                }
                break;
            case 35001:
            case 35002:
            case 35003:
                // All three list requests share one parser; it is called without checking success
                // and relies on its own null checks.
                showPage(data);
                break;
            case 39002:
                showToast(bean.desc);
                if (success) {
                    // Other EventBus subscribers are told the collection changed, and then the
                    // local row is updated.
                    EventBus.getDefault().post(new UpdateDrugsCollect());
                    selectDrug.collection = 0;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 39001:
                showToast(bean.desc);
                if (success) {
                    EventBus.getDefault().post(new UpdateDrugsCollect());
                    collectDrug.collection = 1;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 30003:
                showCartNum(data);
                break;
        }
    }

    private void showPage(String data) {
        DataListBean bean = getBean(data, DataListBean.class, Drug.class);
        // pageNumber still holds the page that was requested, so page 1 replaces the list and
        // later pages append.
        if (pageNumber == 1) {
            list.clear();
        }
        // Missing data leaves the list as it is, apart from the clear on page 1.
        if (bean != null && bean.data != null && bean.data.list != null)
            list.addAll(bean.data.list);
        adapter.notifyDataSetChanged();
    }


    private void showCartNum(String data) {
        // The response data is a single integer shown in text_num_0; a missing or null count
        // leaves the previous text in place.
        DataBean bean = getBean(data, DataBean.class, Integer.class);
        if (bean != null && bean.data != null) {
            text_num_0.setText("" + bean.data);
        }
    }

}
