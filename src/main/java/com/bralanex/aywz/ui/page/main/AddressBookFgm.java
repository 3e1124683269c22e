/*
 * Shows the address-book page: a search box that opens patient search, a group-management entry,
 * and two tabs with a pager for the group-sorted and letter-sorted patient lists. InitView sets
 * the title and makes the search box open the search page on click instead of taking typing focus,
 * then builds the tabs and pages. The tab and pager listeners keep each other in step, and both
 * record the shown page in selectIndex. The right title button opens the add-records page.
 */
package com.bralanex.aywz.ui.page.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.page.objectsort.GroupingObjectFgm;
import com.bralanex.aywz.ui.page.objectsort.LetterGroupingFgm;
import com.cn.ql.frame.base.BaseFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录-分组-字母
 */
public class AddressBookFgm extends BaseControllerFragment {
    TabLayout tab_layout;
    ViewPager view_pager;
    EditText edit_search;
    View view_line_title_top;

    private List<Fragment> fragmentList = new ArrayList<>();
    private MyAdapter myAdapter;
    private GroupingObjectFgm child_one;
    private GroupingObjectFgm child_two;
    private LetterGroupingFgm child_three;
    /**
     * Index of the shown page, 0 for group sorting and 1 for letter sorting; both listeners update
     * it.
     */
    private int selectIndex = 0;

    @Override
    public void InitView() {
        setTitle("通讯录","添加记录",false);
        edit_search.setHint("搜索患者");
        // Without touch focus a tap does not start typing, so it reaches the click listener and
        // ViewClick opens the search page.
        edit_search.setFocusableInTouchMode(false);
        initTab();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        //添加记录
        StartTool.INSTANCE.start(act, PageEnum.AddRecords);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_address_book;
    }

    public void ViewClick(View v) {
        Bundle bundle;

        switch (v.getId()){
            case R.id.linear_group_management:
                //分组管理
                StartTool.INSTANCE.start(act, PageEnum.GroupManagement);
                break;
            case R.id.edit_search:
                bundle = new Bundle();
                // The search page receives type 1 in its arguments.
                bundle.putInt("type",1);
                StartTool.INSTANCE.start(act, PageEnum.SearchPatient,bundle);
                break;
        }
    }

    private void initTab() {
        // Tab i must match fragmentList entry i, so the tab titles and the pages added below must
        // stay in the same order.
        addTabTitle();
        // Clearing first keeps the list at two pages if initTab runs again.
        fragmentList.clear();
        //分组排序
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",0);
        child_one = new GroupingObjectFgm();
        child_one.setArguments(bundle1);
        //标签管理 (created but not shown as a tab)
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",1);
        child_two = new GroupingObjectFgm();
        child_two.setArguments(bundle2);

        child_three = new LetterGroupingFgm();
        fragmentList.add(child_one);
        fragmentList.add(child_three);
        // Built only once, so a repeated initTab keeps the existing adapter.
        if (myAdapter==null)
            myAdapter = new MyAdapter(getChildFragmentManager(), fragmentList);
        // A limit of 2 covers both pages, so switching tabs does not destroy and recreate them.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(myAdapter);


        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // onPageSelected only moves the indicator with setScrollPosition and selects no
                // tab, so the two listeners do not call each other in a loop.
                view_pager.setCurrentItem(position);
                selectIndex = position;
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab also moves the pager and updates selectIndex.
                int position = tab.getPosition();
                view_pager.setCurrentItem(position);
                selectIndex = position;
            }
        });


        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Moves the indicator to page i after a swipe; offset 0f places it fully on that
                // tab.
                tab_layout.setScrollPosition(i, 0f, true);
                selectIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void addTabTitle(){
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setText("分组排序"));
        tab_layout.addTab(tab_layout.newTab().setText("字母排序"));
    }
    class MyAdapter extends BaseFragmentPageAdapter{

        public MyAdapter(FragmentManager fm, List<Fragment> _fragments) {
            super(fm, _fragments);
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as removed on notifyDataSetChanged,
            // so it fetches all pages again instead of reusing them.
            return POSITION_NONE;
        }
    }
}
