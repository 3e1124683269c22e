/*
 * Shows a paged, sortable drug list for the id it was opened with, with -1 and -2 selecting the
 * common and starred lists. Depending on type, it lets the user collect a drug, add it to the
 * cart, or pick it for a prescription. InitData reads name, id and type before InitView sets up
 * the list, the header counters and pull-to-refresh. Each InitLoad sends the list request chosen
 * by id plus a cart-count request, and onNetSuccess handles the replies by request code. Picked
 * drugs live in the shared SelectUtils.selectDrugList, and the AddPrescription event keeps the
 * count and rows in step.
 */
package com.bralanex.aywz.ui.page.home;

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
import com.bralanex.aywz.bean.Cart;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescription;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.MinePharmacyAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugListFgm extends BaseControllerFragment {

    /**
     * InitView and the click handlers read these view fields directly, so they must already be set
     * when InitView runs.
     */
    FrameLayout frame_cart_icon;
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;
    LinearLayout linear_default;
    ImageView image_price;
    ImageView image_index;
    LinearLayout linear_price;
    LinearLayout linear_index;
    FrameLayout frame_temporary_prescription;
    TextView text_num_0;
    TextView text_num_1;
    /**
     * Sort direction for price and index: changeBg flips them between 0 and 1, and they go back to
     * 0 when another sort is chosen.
     */
    private int price_type = 0;
    private int index_type = 0;
    private List<Drug> list = new ArrayList<>();
    private MinePharmacyAdapter adapter;
    private int drug_type = 1001;//1001：默认，1002：linear_price，1003：linear_index
    private int order = -1;//-1：默认，否则为 price_type / index_type
    /**
     * One-based page sent with list requests: reset to 1 on refresh or sort change, raised on
     * load-more, and stepped back when a later page returns empty.
     */
    private int pageNumber = 1;
    private String name;
    private int id;
    /**
     * Chooses what the item buttons do: 1 collects or adds to cart, and 2 to 4 pick the drug for a
     * prescription. It is also passed to the adapter and to the details page.
     */
    private int type;

    /**
     * Set to 1 by starDrugsList and then sent with every later drugList request from this
     * fragment.
     */
    private int star = 0;

    /**
     * The drug whose collect or uncollect request went out most recently; the 304 and 324 replies
     * write its often_on_off.
     */
    private Drug colectDrug;

    /**
     * When keys are missing, id defaults to 0, which loads the plain drugList, and type becomes 0,
     * which matches no case in the text_1 handler.
     */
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

    /**
     * linear_default starts selected, so tapping the default sort does nothing until a price or
     * index sort has been chosen.
     */
    @Override
    public void InitView() {
        setTitle(name, "", true);
        initRecyclerView();
        showInit();
        linear_default.setSelected(true);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Loading more on an empty list asks for page 1 again rather than page 2, so a
                // first load that failed can be retried by swiping up.
                if (list.size() == 0) {
                    pageNumber = 1;
                } else {
                    pageNumber = pageNumber + 1;
                }
                InitLoad();
            }
        });
    }

    private void initType() {
        type=Constants.drug_list_type;
    }

    /**
     * The cart icon always ends up hidden. The temporary-prescription frame is hidden when
     * select_drug_type is 0, and shown when it is nonzero and either not 2 or type is 3. In every
     * other case it keeps its layout visibility.
     */
    private void showInit() {
        if (Constants.drug_list_type==2){
            frame_cart_icon.setVisibility(View.GONE);
        }
        System.out.println("hello....type："+type+"，drug_type:"+Constants.select_drug_type+", drug_list_type:"+Constants.drug_list_type);
        frame_cart_icon.setVisibility(View.GONE);
        if (Constants.select_drug_type==0){
            frame_temporary_prescription.setVisibility(View.GONE);
            if (type == 4) {
                frame_cart_icon.setVisibility(View.GONE);
            }
        }else{

            if (Constants.select_drug_type!=2) {

                frame_cart_icon.setVisibility(View.GONE);
                frame_temporary_prescription.setVisibility(View.VISIBLE);
            }
            if (type == 3) {
                frame_cart_icon.setVisibility(View.GONE);
                frame_temporary_prescription.setVisibility(View.VISIBLE);
            }
        }

        showPrescription();
    }

    /**
     * Handles the sort header. For example, tapping price with price_type 0 makes it 1 and sends
     * order 1, and a second tap sends order 0. Each sort change clears the other sort, returns to
     * page 1 and reloads.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_default:
                if (linear_default.isSelected()) {
                    return;
                }
                linear_default.setSelected(true);
                pageNumber = 1;
                resetType(linear_index, image_index, index_type);
                index_type = 0;
                resetType(linear_price, image_price, price_type);
                price_type = 0;
                drug_type = 1001;
                order = -1;
                InitLoad();
                break;
            case R.id.linear_price:
                linear_price.setSelected(true);
                price_type = changeBg(image_price, price_type);
                resetType(linear_index, image_index, index_type);
                index_type = 0;
                drug_type = 1002;
                order = price_type;
                pageNumber = 1;
                InitLoad();
                break;
            case R.id.linear_index:
                linear_index.setSelected(true);
                index_type = changeBg(image_index, index_type);
                resetType(linear_price, image_price, price_type);
                price_type = 0;
                drug_type = 1003;
                order = index_type;
                pageNumber = 1;
                InitLoad();
                break;
        }
    }


    /**
     * Flips a sort state between 0 and 1 and shows the matching arrow icon. Any other value is
     * returned unchanged with the neutral icon, and the default sort is always deselected.
     */
    private int changeBg(ImageView image, int type) {
        linear_default.setSelected(false);
        if (type == 0) {
            type = 1;
            image.setImageResource(R.mipmap.cyyp_icon_2);
        } else if (type == 1) {
            type = 0;
            image.setImageResource(R.mipmap.cyyp_icon);
        } else {
            image.setImageResource(R.mipmap.seachresult_icon_02);
        }
        return type;
    }

    /**
     * Deselects the header and shows the neutral icon; the callers zero the matching state field
     * themselves right after this call.
     */
    private void resetType(LinearLayout linear, ImageView image, int type) {
        linear.setSelected(false);
        image.setImageResource(R.mipmap.seachresult_icon_02);
    }

    /**
     * The adapter is created once around the field list, so showDrugList changes that list in
     * place and only needs to notify the adapter.
     */
    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new MinePharmacyAdapter(list);
        }
        adapter.type = type;
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View view, Drug bean, int position) {
                switch (view.getId()) {

                    case R.id.linear_item:
                        Bundle bundle = new Bundle();
                        int drug_id = bean.drug_id;
                        // Prefers drug_id and falls back to id when it is 0; drug_id 0 with id 57
                        // opens details for 57.
                        bundle.putInt("id", drug_id == 0 ? bean.id : drug_id);
                        bundle.putInt("type", type);
                        StartTool.INSTANCE.start(act, PageEnum.DrugDetails, bundle);
                        break;
                    case R.id.text_1:

                        switch (type) {
                            case 1:
                                colectDrug = bean;
                                // often_on_off 1 means already collected, so the tap removes it;
                                // the 304 reply then sets 2, and a collect's 324 reply sets 1.
                                if (bean.often_on_off==1){
                                    deleteColect(bean.id);
                                }else {
                                    collectDrugs(bean.id);
                                }

                                break;

                            case 2:
                            case 3:
                            case 4:
                                if (bean.out_of_stock != 0) {
                                    showToast("该商品已缺货");
                                    return;
                                }
                                // Collects the drug as a side effect of picking it. The 324
                                // response then marks colectDrug as collected.
                                if (bean.often_on_off != 1 && !bean.collect) {
                                    colectDrug = bean;
                                    collectDrugs(bean.id);
                                }

                                // A selected button removes the first selection entry whose drug
                                // id or cart drugs_id matches; otherwise a new entry with quantity
                                // 1 is appended.
                                if (view.isSelected()) {

                                    for (int i = 0; i < SelectUtils.selectDrugList.size(); i++) {
                                        NewPrescription newPrescription = SelectUtils.selectDrugList.get(i);
                                        Drug drug = newPrescription.drug;
                                        Cart cart = newPrescription.cart;
                                        if (drug != null && drug.id == bean.id) {
                                            // Breaking right after the removal keeps the index
                                            // loop from running over the shortened list.
                                            SelectUtils.selectDrugList.remove(newPrescription);
                                            break;
                                        }
                                        if (cart != null && cart.drugs_id == bean.id) {
                                            SelectUtils.selectDrugList.remove(newPrescription);
                                            break;
                                        }
                                    }

                                } else {
                                    NewPrescription newPrescription = new NewPrescription();
                                    newPrescription.drug = bean;
                                    newPrescription.num = 1;
                                    SelectUtils.selectDrugList.add(newPrescription);
                                }

                                adapter.notifyDataSetChanged();
                                // The event also reaches this fragment's EventMessage, which
                                // refreshes the selection count shown in text_num_1.
                                EventTool.getInstance().send(EventType.AddPrescription);
                                if (type == 4) {
                                    showToast("成功加入订单");
                                }

                                break;
                        }


                        break;
                    // Adding to the cart is only offered when type is 1, and always sends quantity
                    // 1.
                    case R.id.text_2:
                        if (type != 1) {
                            return;
                        }
                        if (bean.out_of_stock != 0) {
                            showToast("该商品已缺货");
                            return;
                        }
                        drugAddCart(bean.id);
                        break;
                }
            }
        });
    }

    @Override
    protected void EventMessage(int type, Bundle data) {
        super.EventMessage(type, data);
        if (type == EventType.AddPrescription.get()) {
            showPrescription();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }else if (type==EventType.UpdateShopCart.get()) {
            cartList();
        }
    }

    private void showPrescription() {
        text_num_1.setText(SelectUtils.selectDrugList.size() + "");
    }

    /**
     * The cart count is requested on every load, load-more included.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        switch (id) {
            case -1://常用药
                collectDrugList();
                break;
            case -2://星标药物
                starDrugsList();
                break;
            default:
                drugList();
                break;
        }
        cartList();
    }

    /**
     * 常用药物
     */
    private void collectDrugList() {
        getHttpTool().getMedicine().collectDrugList(pageNumber, drug_type, order);
    }

    /**
     * 星标药物
     */
    private void starDrugsList() {
        this.star = 1;
        drugList();
    }


    /**
     * 药品列表
     */
    private void drugList() {
        getHttpTool().getMedicine().drugList(id, drug_type, order, star, "", pageNumber);
    }

    /**
     * 购物车数量
     */
    private void cartList() {
        // The cart count is requested for the current session; its reply arrives under code 30003.
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().cartcartNum(map);
    }

    /**
     * 添加到购物车
     */
    private void drugAddCart(int drugs_id) {
        getHttpTool().getMedicine().drugAddCart(drugs_id, 1);
    }

    /**
     * 用户收藏药品
     */
    private void collectDrugs(int id) {
        getHttpTool().getMedicine().collectDrugs(id);
    }

    /**
     * 取消收藏
     */
    private void deleteColect(int id) {
        getHttpTool().getMedicine().deleteColect(id);
    }

    /**
     * The type parameter is the request code, not the field. A failed 302 with the "already added"
     * message is not shown, and a successful 309 broadcasts UpdateShopCart so the cart count
     * reloads.
     */
    @Override
    public void onNetSuccess(int type, JsonElement jsonElement, String json, BaseBean bean, boolean isSuccess) {
        switch (type) {

            case 30003:
                showCartNum(json);
                break;
            case 307:
            case 303:
                if (isSuccess) {
                    showDrugList(json);
                } else {
                    showToast(bean.desc);
                }
                break;
            case 302:
                if (isSuccess) {
                    showDrugList(json);
                } else {
                    if (bean.desc.contains("您已经添加过该药品")) {
                        return;
                    }
                    showToast(bean.desc);
                }
                break;
            case 309:
                showToast(bean.desc);
                if (isSuccess){
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                }

                break;

            case 304:
                showToast(bean.desc);
                if (isSuccess){
                    // The result is applied to the item whose request was sent last.
                    colectDrug.often_on_off=2;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 324:
                showToast(bean.desc);
                if (isSuccess){
                    colectDrug.often_on_off=1;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The response data is parsed as an Integer; a missing bean or null count leaves the label
     * unchanged.
     */
    private void showCartNum(String json) {
        DataBean dataBean = getBean(json, DataBean.class, Integer.class);
        if (dataBean != null) {
            Integer integer = (Integer) dataBean.data;
            if (integer != null) {
                text_num_0.setText(integer + "");
            }
        }
    }

    /**
     * A later page that comes back empty steps pageNumber back, so after page 3 returns nothing
     * the next load-more asks for 3 again. Page 1 replaces the list, even when empty, and later
     * pages append.
     */
    private void showDrugList(String json) {
        DataListBean dataListBean = getBean(json, DataListBean.class, Drug.class);
        if (dataListBean == null) {
            return;
        }
        DataListDataBean dataBean = dataListBean.data;
        if (dataBean == null) {
            return;
        }
        // This local list hides the field until the addAll below copies it into the adapter's
        // list.
        List<Drug> list = dataBean.list;
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            if (pageNumber > 1) {
                pageNumber = pageNumber - 1;
                return;
            }
        }
        if (pageNumber == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the number of cart entries in text_num_0, or leaves the label unchanged when list is
     * null.
     */
    private void showCartList(List<Cart> list) {
        if (list == null) {
            return;
        }
        text_num_0.setText(list.size()+"");

    }


}
