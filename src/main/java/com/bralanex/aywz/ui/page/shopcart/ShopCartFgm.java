/*
 * Shows the user's cart as a list with per-row selection, quantity editing and deletion, and turns
 * the selected rows into either a recommendation for a patient or an order. InitLoad requests the
 * cart, and onNetSuccess hands a successful list reply to showList. showList refills list while
 * keeping selected cart line ids selected, then showSelect and showTotal redraw the all-select
 * label and the sum over the selection. Quantity changes update the row locally before the server
 * is told, while a delete waits for a later reload. Before another page opens, the selection is
 * written into SelectUtils static state and a JSON bundle.
 */
package com.bralanex.aywz.ui.page.shopcart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.adapter.ShopCartAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 购物车: 数量, 删除, 推荐给患者, 立即购买. Row ids are cart line ids, drugs_id the catalogue drug.
 */
public class ShopCartFgm extends BaseControllerFragment {
    /**
     * Package-private so ShopCartFgm_ViewBinding, in the same package, can assign these views.
     */
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;
    TextView text_all_select;
    TextView text_total;

    /**
     * Rows of the last cart reply; showList clears and refills this same list instead of replacing
     * it.
     */
    private List<Drug> list = new ArrayList<>();
    private ShopCartAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_shop_cart;
    }

    @Override
    public void InitView() {
        setTitle("购物车", "", true);
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // When InitView runs again on the same fragment, the existing adapter, rows and selection
        // are kept and only attached to the new RecyclerView.
        if (adapter == null) {
            adapter = new ShopCartAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View view, Drug item, int position) {
                switch (view.getId()) {
                    case R.id.image_select:
                        // remove returns false when the item is not selected, so one tap toggles
                        // it: an unselected row is added and a selected one is removed.
                        if (!adapter.selectList.remove(item)) adapter.selectList.add(item);
                        showSelect();
                        break;
                    case R.id.image_less:
                        // The minus button stops at 1; removing a row goes through image_delete
                        // instead.
                        if (item.num > 1) changeNum(item, item.num - 1);
                        break;
                    case R.id.image_add:
                        changeNum(item, item.num + 1);
                        break;
                    case R.id.image_delete:
                        showDelete(item);
                        break;
                    case R.id.linear_item:
                    case R.id.image:
                        Bundle bundle = new Bundle();
                        // The detail page gets drugs_id, the catalogue drug, not the cart line id.
                        bundle.putInt("id", item.drugs_id);
                        StartTool.INSTANCE.start(act, PageEnum.DrugDetails, bundle);
                        break;
                }
            }
        });
        // Typing only updates the row and the server; a reload here would rebind the box being
        // edited and report the same number again.
        adapter.setItemClick(new ShopCartAdapter.ItemClick() {
            @Override
            public void onChangeNum(int id, String num) {
                try {
                    // Empty or non-numeric text throws NumberFormatException and is ignored, and a
                    // value below 1 matches no row, so the row keeps its previous num.
                    int n = Integer.parseInt(num);
                    // Every row with the matching cart line id is updated, and each one is sent to
                    // the server separately.
                    for (Drug drug : list) {
                        if (drug.id == id && n >= 1) {
                            drug.num = n;
                            cartupdate(id, n);
                            showTotal();
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Pull-down and pull-up both call InitLoad, which reloads the whole cart; there is no page
        // counter.
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                InitLoad();
            }
        });
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_all_select:
                // Example: 3 rows with 2 selected gives all = false, so the selection is cleared
                // and all 3 rows are added. With every row selected, the tap clears the selection.
                // On an empty cart all is true and the selection stays empty.
                boolean all = adapter.selectList.size() == list.size();
                adapter.selectList.clear();
                if (!all) adapter.selectList.addAll(list);
                showSelect();
                break;
            case R.id.button_recommend:
                if (!checkSelect()) return;
                // The selection becomes the prescription drugs the recommend flow sends.
                SelectUtils.selectDrugsMap.clear();
                SelectUtils.selectPatientByV3 = null;
                // Keys are drugs_id, so two cart lines of the same drug leave one entry, the later
                // one in selection order.
                for (Drug drug : adapter.selectList) {
                    NewPrescriptionV3 prescription = new NewPrescriptionV3();
                    // title is set on the cart row object itself, not on a copy.
                    drug.title = drug.drugs_title;
                    prescription.drug = drug;
                    prescription.num = drug.num;
                    prescription.id = drug.drugs_id;
                    prescription.out_of_stock = drug.out_of_stock;
                    SelectUtils.selectDrugsMap.put(drug.drugs_id, prescription);
                }
                Bundle cart = new Bundle();
                cart.putString("cart", toJson(adapter.selectList));
                StartTool.INSTANCE.start(act, PageEnum.SelectRecommendObject, cart);
                break;
            case R.id.button_pay:
                if (!checkSelect()) return;
                // As on the drug page's buy button, the order starts from this selection only.
                SelectUtils.selectDrugsMap.clear();
                SelectUtils.selectPatientByV3 = null;
                SelectUtils.selectAddresBook = null;
                SelectUtils.drugsType = DrugsType.ORDERPRESCRIPTION;
                Bundle shop = new Bundle();
                // Type 1: EditPay reads drugs_id, drugs_title and num.
                shop.putString("shop", toJson(adapter.selectList));
                shop.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.EditPay, shop);
                break;
        }
    }

    /**
     * Both buttons are blocked on an empty selection or when any selected row has a nonzero
     * out_of_stock. Only the first such row is named.
     */
    private boolean checkSelect() {
        if (adapter.selectList.isEmpty()) {
            showToast("请先选择商品");
            return false;
        }
        for (Drug drug : adapter.selectList) {
            if (drug.out_of_stock != 0) {
                showToast(getStr(drug.drugs_title) + "，缺货");
                return false;
            }
        }
        return true;
    }

    private void showDelete(Drug item) {
        TipDialog dialog = new TipDialog();
        dialog.setText("确定要删除该商品吗？");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                // Only btn2 deletes. Nothing changes locally here; the row disappears only when
                // the cart is reloaded.
                if (v.getId() == R.id.btn2) {
                    Map<String, String> map = new HashMap<>();
                    map.put("sessionId", getSessionId());
                    map.put("ids", "" + item.id);
                    getHttpTool().getApiV3().cartdelCart(map);
                }
            }
        });
    }

    private void changeNum(Drug item, int num) {
        // The row and the total change before the request is sent, without waiting for the reply.
        item.num = num;
        adapter.notifyDataSetChanged();
        showTotal();
        cartupdate(item.id, num);
    }

    private void cartupdate(int id, int num) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", "" + id);
        map.put("num", "" + num);
        getHttpTool().getApiV3().cartupdate(map);
    }

    private void showSelect() {
        // Checked only when the cart has rows and every row is selected, so an empty cart shows
        // unchecked.
        text_all_select.setSelected(!list.isEmpty() && adapter.selectList.size() == list.size());
        text_all_select.setText(text_all_select.isSelected() ? "☑ 全选" : "☐ 全选");
        adapter.notifyDataSetChanged();
        showTotal();
    }

    private void showTotal() {
        // Example: a row priced 12.5 with num 2 plus a row priced 3 with num 1 gives 28, which
        // reserve2 formats for the label. Unselected rows never count.
        double total = 0;
        for (Drug drug : adapter.selectList) {
            total += drug.price * drug.num;
        }
        text_total.setText("合计：¥" + StringUtils.reserve2(total));
    }

    @Override
    public void InitLoad() {
        // The reply is handled in onNetSuccess, not here.
        super.InitLoad();
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().cartgoodsList(map);
    }

    /**
     * Cart changes made on pages opened from here reload the list; this page's own changes are
     * already shown.
     */
    @Override
    protected void EventMessage(int code, Bundle bundle) {
        super.EventMessage(code, bundle);
        if (code == EventType.UpdateShopCart.get() && !isTop()) {
            InitLoad();
        }
    }

    @Override
    public void onNetSuccess(int urlId, JsonElement jsonElement, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, bean, success);
        switch (urlId) {
            case 30004:
                if (success) showList(json);
                else showToast(bean.desc);
                break;
            // desc is shown whatever the outcome. On success other pages are told the cart changed
            // and this page reloads.
            case 30002:
                showToast(bean.desc);
                if (success) {
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                    InitLoad();
                }
                break;
            // On success the row already shows the new value, so only other pages are notified. On
            // failure the reload replaces the local value with the server's.
            case 300040:
                if (success) {
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                } else {
                    showToast(bean.desc);
                    InitLoad();
                }
                break;
        }
    }

    /**
     * The selection survives a reload by cart line id.
     */
    private void showList(String json) {
        ListBean<Drug> listBean = getListBean(json, ListBean.class, Drug.class);
        // Selected ids are read before the selection is cleared. Rows whose ids are not in the new
        // reply drop out of the selection.
        Set<Integer> ids = new HashSet<>();
        for (Drug drug : adapter.selectList) ids.add(drug.id);
        list.clear();
        adapter.selectList.clear();
        // A null reply or null data leaves an empty cart and an empty selection.
        if (listBean != null && listBean.data != null) {
            list.addAll(listBean.data);
        }
        for (Drug drug : list) {
            if (ids.contains(drug.id)) adapter.selectList.add(drug);
        }
        showSelect();
    }
}
