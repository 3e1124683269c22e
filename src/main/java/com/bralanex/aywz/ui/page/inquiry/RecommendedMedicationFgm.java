/*
 * Hosts four tabbed pages for recommending medication (repeat prescriptions, common prescriptions,
 * common drugs and featured drugs) above a counter of selected drugs. It works through static
 * state in SelectUtils and Constants that it shares with those pages. InitView empties the
 * selection map and sets the drug mode to RECOMMENTPRESCRIPTION, and onResume reapplies that mode.
 * onDestroy clears the selected drug list and returns the mode to NORMAL. The counter shows the
 * size of the selection map and is refreshed whenever an AddPrescription event arrives.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.page.chat.OftenDrugsRecommendFgm;
import com.bralanex.aywz.ui.page.chat.StarDrugsRecommendFgm;
import com.bralanex.aywz.ui.page.home.MineCommonPrescriptionFgm;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.SelectUtils;

public class RecommendedMedicationFgm extends BaseControllerFragment {
    TabLayout tab_layout;
    ViewPager view_pager;
    TextView text_num_1;
    FrameLayout frame_temporary_prescription;

    /**
     * Arguments received in InitData; the same Bundle object is later passed to every tab page.
     */
    private Bundle bundle;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_recommended_medication;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        this.bundle = bundle;
    }

    @Override
    public void InitView() {
        // Clearing the map before showPrescription makes the counter start at 0 each time the view
        // is built.
        SelectUtils.selectDrugsMap.clear();
        SelectUtils.drugsType = DrugsType.RECOMMENTPRESCRIPTION;
        setTitle("推荐用药", "", true);
        initTab();
        showPrescription();
        frame_temporary_prescription.setVisibility(View.VISIBLE);
    }

    private void initTab() {
        addTabTitle();
        view_pager.setAdapter(new MyAdapter(getFragmentManager()));
        tab_layout.setupWithViewPager(view_pager);
        // setupWithViewPager replaces the tabs with ones built from the adapter, whose titles are
        // empty since MyAdapter has no getPageTitle, so the titled tabs are added again
        // afterwards.
        addTabTitle();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i < 2) {
                    frame_temporary_prescription.setVisibility(View.VISIBLE);
                } else {
                    frame_temporary_prescription.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void addTabTitle() {
        // Removing first keeps the tab count at four however often this runs.
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setText("续方"));
        tab_layout.addTab(tab_layout.newTab().setText("常用处方"));
        tab_layout.addTab(tab_layout.newTab().setText("常用药"));
        tab_layout.addTab(tab_layout.newTab().setText("明星药品"));
    }

    public void ViewClick(View view) {
        // An empty Bundle is passed to the search and common-drug pages.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.linear_search://搜索
                StartTool.INSTANCE.start(act, PageEnum.SearchDrug, bundle);
                break;
            case R.id.text_all://全部常用药
                StartTool.INSTANCE.start(act, PageEnum.GeneralMedicineV3, bundle);
                break;
            case R.id.image_shop_cart_icon://购物车
                StartTool.INSTANCE.start(act, PageEnum.ShopCart);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so a mode another page set while this one was covered does not
        // persist here.
        SelectUtils.drugsType = DrugsType.RECOMMENTPRESCRIPTION;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only selectDrugList is cleared here; selectDrugsMap is cleared in InitView.
        SelectUtils.selectDrugList.clear();
        Constants.select_drug_type = 0;
        SelectUtils.drugsType = DrugsType.NORMAL;
    }

    @Override
    protected void EventMessage(int eventId, Bundle bundle) {
        super.EventMessage(eventId, bundle);
        if (eventId == EventType.AddPrescription.get()) {
            showPrescription();
        }
    }


    /**
     * Reads the shared map's size, so any page that adds to SelectUtils.selectDrugsMap must also
     * send AddPrescription for the count to update.
     */
    private void showPrescription() {
        text_num_1.setText("" + SelectUtils.selectDrugsMap.size());
    }

    /**
     * Creates each tab page once, caches it in a field and reuses it on later getItem calls for
     * the same position.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fmg = null;
            switch (i) {
                case 0:
                    if (continued == null) {
                        continued = new ContinuedFgm();
                    }
                    fmg = continued;
                    break;
                case 1://常用处方
                    if (child_one == null) {
                        child_one = new MineCommonPrescriptionFgm();
                    }
                    fmg = child_one;
                    // Every page gets the same bundle, so keys added for one position ("state" 1
                    // or "type" 3) are also present in the arguments of pages built before or
                    // after it.
                    bundle.putInt("state",1);
                    break;
                case 2://常用药
                    if (child_two == null) {
                        child_two = new OftenDrugsRecommendFgm();
                    }
                    fmg = child_two;
                    bundle.putInt("type", 3);
                    break;
                case 3://明星药品
                    if (child_three == null) {
                        child_three = new StarDrugsRecommendFgm();
                    }
                    fmg = child_three;
                    bundle.putInt("type", 3);
                    break;
            }
            fmg.setArguments(bundle);
            return fmg;
        }

        @Override
        public int getCount() {
            // Matches the four tabs added in addTabTitle.
            return 4;
        }

        private ContinuedFgm continued;
        private MineCommonPrescriptionFgm child_one;
        private OftenDrugsRecommendFgm child_two;
        private StarDrugsRecommendFgm child_three;
    }
}
