/*
 * Hosts the pharmacy screen: a title, three tabs over a ViewPager of child pages, header clicks
 * that open search, the cart or the full drug catalogue, and a cart count badge. InitView builds
 * the tabs and pager; InitLoad and each UpdateShopCart event request the cart count, and the 30003
 * reply writes the number into text_num_0. onResume and the catalogue click both set the static
 * SelectUtils.drugsType to NORMAL, so pages opened from here start in that mode.
 */
package com.bralanex.aywz.ui.page.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.page.home.v3.OftenDrugsFgm;
import com.bralanex.aywz.ui.page.home.v3.StarDrugsFgm;
import com.bralanex.aywz.utils.SelectUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的药房
 */
public class MinePharmacyFgm extends BaseControllerFragment{
    /**
     * Filled in by MinePharmacyFgm_ViewBinding when the layout is bound.
     */
    TabLayout tab_layout;
    ViewPager view_pager;
    TextView text_num_0;
    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mime_pharmacy;
    }

    @Override
    public void InitView() {
        setTitle("我的药房","",true);
        initTab();
    }

    private void initTab() {
        addTabTitle();
        view_pager.setAdapter(new MyAdapter(getChildFragmentManager()));
        tab_layout.setupWithViewPager(view_pager);
        // setupWithViewPager replaces the tabs with ones titled from the adapter, which supplies
        // no page titles, so the named tabs are added again afterwards.
        addTabTitle();
    }
    private void addTabTitle() {
        // 清除之前的
        tab_layout.removeAllTabs();

        // Tab order must match MyAdapter positions 0, 1 and 2.
        tab_layout.addTab(tab_layout.newTab().setText("常用处方"));
        tab_layout.addTab(tab_layout.newTab().setText("常用药"));
        tab_layout.addTab(tab_layout.newTab().setText("明星药品"));
    }

    public void ViewClick(View v){
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.linear_search:
                bundle.putInt("type",1);
                StartTool.INSTANCE.start(act, PageEnum.SearchDrug,bundle);
                break;
            case R.id.image_shop_cart_icon:
                StartTool.INSTANCE.start(act,PageEnum.ShopCart);
                break;
            case R.id.text_all:
                // Sets the shared drug mode before opening the catalogue; the empty bundle is
                // passed along.
                SelectUtils.drugsType= DrugsType.NORMAL;
                StartTool.INSTANCE.start(act, PageEnum.GeneralMedicineV3,bundle);
                break;
        }
    }

    @Override
    protected void EventMessage(int type, Bundle bundle) {
        super.EventMessage(type, bundle);
        // Refreshes the badge when any page reports a cart change, such as an add-to-cart success
        // in MinePharmacyChildFgm.
        if(type== EventType.UpdateShopCart.get()){
            cartList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the shared drug mode each time the screen returns to the front, whatever
        // another page set it to.
        SelectUtils.drugsType=DrugsType.NORMAL;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        cartList();
    }

    private void cartList() {
        Map<String, String> map = new HashMap<>();
        // The count request is keyed by the session id in a form map.
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().cartcartNum(map);
    }
    @Override
    public void onNetSuccess(int code, JsonElement jsonElement, String msg, BaseBean bean,boolean success) {
        switch (code){
            case 30003://获取用户购物车数量
                showCartNum(msg);
                break;
        }
    }

    private void showCartNum(String msg) {
        // Reads data as an Integer; a missing bean or null count leaves the badge text as it was.
        DataBean bean=getBean(msg,DataBean.class, Integer.class);
        if(bean==null){
            return;
        }
        Integer num= (Integer) bean.data;
        if(num==null){
            return;
        }
        // Shows the count as plain text, e.g. 3 becomes "3"; zero is shown as well.
        text_num_0.setText(num+"");
    }

    /**
     * Builds the three pages lazily and caches each in a field, so repeated getItem calls reuse
     * one instance per position.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        private MineCommonPrescriptionFgm child_one;
        private OftenDrugsFgm child_two;
        private StarDrugsFgm child_three;
        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 2 would leave fragment null; getCount of 3 keeps the pager
            // within that range.
            BaseControllerFragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    if (child_one == null) {
                        child_one = new MineCommonPrescriptionFgm();
                    }
                    fragment = child_one;
                    break;
                case 1:
                    if (child_two == null) {
                        child_two = new OftenDrugsFgm();
                    }
                    fragment = child_two;
                    // The arguments give the child its type: 0 for common drugs, 1 for star drugs,
                    // while the prescription page gets an empty bundle.
                    bundle.putInt("type",0);
                    break;
                case 2:
                    if (child_three == null) {
                        child_three = new StarDrugsFgm();
                    }
                    bundle.putInt("type",1);
                    fragment = child_three;
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }
        @Override
        public int getCount() {
            return 3;
        }
    }
}
