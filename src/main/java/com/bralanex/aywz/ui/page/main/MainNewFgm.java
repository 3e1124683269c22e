/*
 * Shows four tab pages in a ViewPager and keeps the four bottom labels in step with the visible
 * page. Tapping a label moves the pager without a slide animation. Every page change, whether from
 * a tap or a swipe, reaches changeTab through the page listener, which marks one label selected
 * and recolours all four. The page order in fragments, the index order in ViewClick and the label
 * order in changeTab must stay the same.
 */
package com.bralanex.aywz.ui.page.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.ui.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面: 首页, 消息, 通讯录, 我的 四个标签
 */
public class MainNewFgm extends BaseControllerFragment {
    ViewPager view_pager_main;
    TextView text_home;
    TextView text_inquiry;
    TextView text_address_book;
    TextView text_mine;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_main_new;
    }

    @Override
    public void InitView() {
        // The list outlives the view, so this guard keeps the same four pages when InitView runs
        // again instead of growing the list to eight.
        if (fragments.isEmpty()) {
            fragments.add(new HomeFgm());
            fragments.add(new InquiryFgm());
            fragments.add(new AddressBookFgm());
            fragments.add(new MineFgm());
        }
        // The child manager keeps the tabs, and the pages they add themselves, inside this page.
        view_pager_main.setAdapter(new MainPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of size minus one, here 3, keeps every page alive, so switching tabs never
        // recreates one.
        view_pager_main.setOffscreenPageLimit(fragments.size() - 1);
        view_pager_main.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }
        });
        // The page listener is not called for the first page shown, so the first label is
        // highlighted here.
        changeTab(0);
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_home:
                view_pager_main.setCurrentItem(0, false);
                break;
            case R.id.text_inquiry:
                view_pager_main.setCurrentItem(1, false);
                break;
            case R.id.text_address_book:
                view_pager_main.setCurrentItem(2, false);
                break;
            case R.id.text_mine:
                view_pager_main.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Any position outside 0 to 3 leaves every label unselected and in the unselected colour.
     */
    private void changeTab(int position) {
        TextView[] tabs = {text_home, text_inquiry, text_address_book, text_mine};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? 0xFF41C67C : 0xFF999999);
        }
    }
}
