/*
 * Shows the drugs found for a keyword. The list starts from a JSON string passed in the arguments
 * bundle. It is fetched again page by page when the user pulls to refresh, loads more or changes
 * the sort. InitData fills the same list instance that InitView hands to the adapter. Every later
 * request runs through the HTTP tool, and its reply comes back to onNetSuccess, which picks a
 * branch by the numeric response id. The click and refresh handlers set pageNumber and sort just
 * before drugssearchPage reads them. showDrugList reads pageNumber again to decide whether to
 * replace the rows or append to them.
 */
package com.bralanex.aywz.ui.page.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Cart;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.DrugsV3Adapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.Result;
import com.bralanex.aywz.utils.SelectUtils;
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

public class SearchDrugListFgm extends BaseControllerFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_default)
    LinearLayout linear_default;
    @BindView(R.id.linear_price)
    LinearLayout linear_price;     //价格
    @BindView(R.id.linear_index)
    LinearLayout linear_index;
    @BindView(R.id.image_price)
    ImageView image_price;
    @BindView(R.id.image_index)
    ImageView image_index;
    @BindView(R.id.frame_cart_icon)
    FrameLayout frame_cart_icon;
    @BindView(R.id.frame_temporary_prescription)
    FrameLayout frame_temporary_prescription;
    @BindView(R.id.text_num_0)
    TextView text_num_0;
    @BindView(R.id.text_num_1)
    TextView text_num_1;
    @BindView(R.id.linear_not_found)
    LinearLayout linear_not_found;

    /**
     * Shown as the page title.
     */
    private String name;
    /**
     * Passed on unchanged to the drug details page.
     */
    private int type;
    /**
     * Sent with every search request.
     */
    private String keyword;

    /**
     * Set on every item click, whichever child view was tapped.
     */
    private Drug selectDrug;

    /**
     * Set only just before an add-to-favourites request, and read when its success reply arrives.
     */
    private Drug collectDrug;

    /**
     * The value changeBg returns: 1 sends sort 1 and 0 sends sort 2.
     */
    private int price_type = 0;     //0/1 切换
    /**
     * Same toggle for the index tab: 1 sends sort 3 and 0 sends sort 4.
     */
    private int index_type = 0;     //0/1 切换

    /**
     * The adapter wraps this exact instance, so clearing it or adding to it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<Drug> list = new ArrayList<>();
    private DrugsV3Adapter adapter;

    private int pageNumber = 1;
    private int sort = -1;    //排序值  -1：默认排序


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        this.name = bundle.getString("name");
        this.type = bundle.getInt("type");
        this.keyword = bundle.getString("keyword");
        String data = bundle.getString("data");
        if (!StringUtils.isEmpty(data)){
            List<Drug> arrayList2 = getList(data, Drug.class);
            if (arrayList2!=null) {
                list.addAll(arrayList2);
            }
            if (list.size() == 0) {
                linear_not_found.setVisibility(View.VISIBLE);
            }else{
                linear_not_found.setVisibility(View.GONE);
            }
        }else{
            linear_not_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_drug_list;
    }

    @Override
    public void InitView() {
        setTitle(name, "", true);
        initType();
        initRecyclerView();
        showInit();
        // The default tab starts selected, so tapping it first does nothing.
        linear_default.setSelected(true);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showDrugList clear the old rows before it adds the
                // new ones.
                pageNumber = 1;
                drugssearchPage();
            }

            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // When nothing is loaded yet, load-more asks for the first page instead of page 2.
                if (list.size() == 0) {
                    pageNumber = 1;
                } else {
                    pageNumber += 1;
                }
                drugssearchPage();
            }
        });
    }

    private void showInit() {
        // Both are hidden first. Any drugsType value other than the two cases leaves both hidden.
        frame_cart_icon.setVisibility(View.GONE);
        frame_temporary_prescription.setVisibility(View.GONE);
        switch (SelectUtils.drugsType) {
            case NORMAL:
                frame_cart_icon.setVisibility(View.VISIBLE);
                break;
            case RECOMMENTPRESCRIPTION:
                frame_temporary_prescription.setVisibility(View.VISIBLE);
                break;
        }
        showPrescription();
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_default:
                // Tapping the tab that is already active sends no request.
                if (linear_default.isSelected()) {
                    return;
                }
                linear_default.setSelected(true);
                // Only the selection and the icon are reset. price_type and index_type keep their
                // last values, so the next tap on those tabs carries on the toggle from where it
                // stopped.
                resetType(linear_index, image_index, index_type);
                resetType(linear_price, image_price, price_type);
                sort = -1;
                pageNumber = 1;
                drugssearchPage();
                break;
            case R.id.linear_price:
                linear_price.setSelected(true);
                // Example: price_type is 0 at first, so the first tap returns 1 and sends sort 1.
                // A second tap returns 0 and sends sort 2.
                price_type = changeBg(image_price, price_type);
                resetType(linear_index, image_index, index_type);
                if (price_type == 1) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                pageNumber = 1;
                drugssearchPage();
                break;
            case R.id.linear_index:
                linear_index.setSelected(true);
                // Example: index_type 0 becomes 1 and sends sort 3. The next tap flips it back to
                // 0 and sends sort 4.
                index_type = changeBg(image_index, index_type);
                resetType(linear_price, image_price, price_type);
                if (index_type == 1) {
                    sort = 3;
                } else {
                    sort = 4;
                }
                pageNumber = 1;
                drugssearchPage();
                break;

        }
    }

    //切换icon
    private int changeBg(ImageView image, int type) {
        // Flips a 0/1 toggle and its arrow icon, and deselects the default tab. Any value other
        // than 0 or 1 is returned unchanged and shows the neutral icon.
        linear_default.setSelected(false);
        switch (type) {
            case 1:
                image.setImageResource(R.mipmap.cyyp_icon);
                type = 0;
                break;
            case 0:
                image.setImageResource(R.mipmap.cyyp_icon_2);
                type = 1;
                break;
            default:
                image.setImageResource(R.mipmap.seachresult_icon_02);
                break;
        }
        return type;
    }

    /**
     * Clears the tab's selection and shows the neutral icon. The toggle value is not changed here.
     */
    private void resetType(LinearLayout linear, ImageView image, int type) {
        linear.setSelected(false);
        image.setImageResource(R.mipmap.seachresult_icon_02);
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and reused if the view is built again, so it keeps wrapping
        // the same list.
        if (adapter == null) {
            adapter = new DrugsV3Adapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View view, Drug bean, int position) {
                selectDrug = bean;
                switch (view.getId()) {
                    case R.id.linear_item:
                        Bundle bundle = new Bundle();
                        int id = bean.drug_id;
                        // Uses drug_id when it is nonzero, otherwise the item's own id.
                        bundle.putInt("id", id!=0?id:bean.id);
                        bundle.putInt("type", type);
                        StartTool.INSTANCE.start(act, PageEnum.DrugDetails, bundle);
                        break;
                    case R.id.text_1:   //收藏
                        // An item already marked as collected sends no request.
                        if (bean.collection == 1) {
                            return;
                        }
                        collectDrug = bean;
                        collectionaddDrugs(bean.id);
                        break;
                    case R.id.text_2:   //购物车
                        // Any nonzero out_of_stock value blocks the cart request.
                        if (bean.out_of_stock != 0) {
                            showToast("该商品已缺货");
                            return;
                        }
                        cartsaveOrUpdate(bean.id);
                        break;
                }
            }
        });
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // A prescription change recounts the badge and redraws the rows.
        if (event == EventType.AddPrescription.get()) {
            showPrescription();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (event == EventType.UpdateShopCart.get()) {
            cartList();
        }
    }

    private void showPrescription() {
        // The badge is the number of entries in the shared selectDrugsMap.
        text_num_1.setText(SelectUtils.selectDrugsMap.size() + "");
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Only the cart count is fetched here. The drug rows come from the bundle until the user
        // refreshes or sorts.
        cartList();
    }

    private void drugssearchPage() {
        // pageNumber and sort are read when the request is built, so callers must set them first.
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize + "");
        map.put("sort", sort + "");
        map.put("keyword", keyword);
        getHttpTool().getApiV3().drugssearchPage(map);
    }

    private void cartList() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().cartcartNum(map);
    }

    //商品收藏
    private void collectionaddDrugs(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        getHttpTool().getApiV3().collectionaddDrugs(map);
    }

    //商品取消收藏
    private void collectiondelDrugs(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        getHttpTool().getApiV3().collectiondelDrugs(map);
    }

    private void cartsaveOrUpdate(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        map.put("num", "1");
        // Always adds a quantity of 1 with type "0".
        map.put("type", "0");
        getHttpTool().getApiV3().cartsaveOrUpdate(map);
    }

    @Override
    public void onNetSuccess(int id, JsonElement object, String data, BaseBean baseBean, boolean isOK) {
        switch (id) {
            // Search results replace or extend the list. A failure only shows the server message.
            case 35004:
                if (isOK) {
                    showDrugList(data);
                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 39001:
                showToast(baseBean.desc);
                if (isOK) {
                    // Marks the drug whose add request was sent last.
                    collectDrug.collection = 1;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 39002:
                showToast(baseBean.desc);
                if (isOK) {
                    // selectDrug is whichever item was clicked last, not necessarily the one this
                    // reply is about.
                    selectDrug.collection = 0;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 30001:
                showToast(baseBean.desc);
                if (isOK) {
                    // EventMessage answers UpdateShopCart by requesting the cart count again,
                    // which refreshes the badge.
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                }
                break;
            case 30003:
                showCartNum(data);
                break;
            case 302:
                if (isOK) {
                    showDrugList(data);
                } else {
                    // A failure whose message contains this phrase is not shown.
                    if (!baseBean.desc.contains("您已经添加过该药品")) {
                        showToast(baseBean.desc);
                    }
                }
                break;
        }
    }

    private void showCartNum(String data) {
        // A null bean or a null count leaves the badge text unchanged.
        DataBean<Integer> bean = getBean(data, DataBean.class, Integer.class);
        if (bean!=null) {
            Integer data1 = bean.data;
            if (data1!=null) {
                text_num_0.setText(data1 + "");
            }
        }
    }

    private void showDrugList(String data) {
        DataListBean<Drug> bean = getBean(data, DataListBean.class, Drug.class);
        // pageNumber is read when the reply arrives. On page 1 the rows are replaced, and on later
        // pages they are appended.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null) {
            DataListDataBean<Drug> data1 = bean.data;
            if (data1!=null) {
                List<Drug> list1 = data1.list;
                if (list1!=null) {
                    list.addAll(list1);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The not-found view shows whenever the list ends up empty, including when the reply could
        // not be parsed on page 1.
        linear_not_found.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showCartList(List<Cart> list) {
        // A null list leaves the badge text unchanged.
        if (list != null) {
            text_num_0.setText(list.size() + "");

        }

    }

    private void initType() {
    }
}
