/*
 * Lets the user pick a patient to recommend, either from two tabs that each host a
 * GroupingObjectFgm or by tapping the search field, which opens the SearchPatient page. The chosen
 * patient is read from SelectUtils.selectPatientByV3. On submit the page checks that a patient is
 * set, marks the drug flow as a recommended prescription and opens ContinuePrescription with that
 * patient_id.
 */
package com.bralanex.aywz.ui.page.shopcart;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.page.objectsort.GroupingObjectFgm;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.SelectUtils;

public class SelectRecommendObjectFgm extends BaseControllerFragment {


    TabLayout tab_layout;
    ViewPager view_pager;
    EditText edit_search;

    /**
     * cart comes from the arguments and is only forwarded to the search page.
     */
    private String cart;

    @Override
    protected void InitData(Bundle args) {
        super.InitData(args);
        cart = args.getString("cart");

    }

    @Override
    public void InitView() {

        setTitle("选择推荐对象", "", true);
        edit_search.setHint("搜索患者");
        // Taps on the search field do not focus it or open the keyboard; they still reach
        // ViewClick, which opens the search page.
        edit_search.setFocusableInTouchMode(false);
        initTab();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_select_recommend_object;
    }


    public void ViewClick(View view) {


        // drug_list_type is set to 3 on every click, including a search tap or a submit rejected
        // for lack of a choice.
        Constants.drug_list_type = 3;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.button_submit:
                // The choice is set when a patient is tapped on a tab page or on the search result
                // page.
                if (SelectUtils.selectPatientByV3 == null) {
                    showToast("请选择推荐对象");
                    return;
                }
                SelectUtils.drugsType = DrugsType.RECOMMENTPRESCRIPTION;
                bundle.putInt("patient_id", SelectUtils.selectPatientByV3.patient_id);
                StartTool.INSTANCE.start(act, PageEnum.ContinuePrescription, bundle);
                finish();
                break;
            case R.id.edit_search:
                // Forwards cart so that the search and result pages receive it.
                bundle.putString("cart",cart);
                StartTool.INSTANCE.start(act, PageEnum.SearchPatient, bundle);
                break;

        }
    }


    private void initTab() {
        addTabTitle();
        view_pager.setAdapter(new SelectRecommendObjectFgm.MyAdapter(getFragmentManager()));
        tab_layout.setupWithViewPager(view_pager);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, and MyAdapter gives
        // none, so the labelled tabs are added again after it.
        addTabTitle();
    }

    private void addTabTitle() {
        // Removing first keeps repeated calls from stacking extra tabs.
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setText("分组排序"));
        tab_layout.addTab(tab_layout.newTab().setText("标签排序"));

    }

    /**
     * Supplies the two tab pages, both GroupingObjectFgm, which differ only in the "type"
     * argument: 0 for the grouping tab and 1 for the tag tab.
     */
    class MyAdapter extends FragmentPagerAdapter {
        /**
         * The children are cached so that a repeated getItem for the same position returns the
         * same instance.
         */
        private GroupingObjectFgm child_one;
        private GroupingObjectFgm child_two;

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();

            switch (position) {
                case 0:
                    if (child_one == null)
                        child_one = new GroupingObjectFgm();
                    fragment = child_one;
                    bundle.putInt("type", 0);
                    break;
                case 1:
                    if (child_two == null)
                        child_two = new GroupingObjectFgm();
                    fragment = child_two;
                    bundle.putInt("type", 1);
                    break;
            }

            // Both pages also get "state" set to 1.
            bundle.putInt("state", 1);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Only positions 0 and 1 are requested, and those are the cases getItem handles.
            return 2;
        }
    }
}
