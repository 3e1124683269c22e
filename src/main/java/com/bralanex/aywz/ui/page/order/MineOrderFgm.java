/*
 * Hosts the order screen as a TabLayout of five state tabs over a ViewPager. The pager's adapter
 * supplies one MineOrderChildFgm per position, and getItem gives each child its state filter. Tab
 * order and pager positions line up, so each tab shows the child built with the matching filter.
 */
package com.bralanex.aywz.ui.page.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;

public class MineOrderFgm extends BaseControllerFragment {

    TabLayout tab_layout;
    ViewPager view_pager;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mine_order;
    }

    @Override
    public void InitView() {
        setTitle("我的订单", "", true);
        initTab();

    }
    private void initTab(){
        addTabTitle();
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        view_pager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles.
        // The addTabTitle call after it is what leaves five titled tabs, so it must stay after
        // this line.
        tab_layout.setupWithViewPager(view_pager);
        addTabTitle();
    }
    private void addTabTitle() {
        // Clearing first keeps repeated calls from stacking duplicate tabs; the five titles follow
        // pager positions 0 to 4.
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setText("全部"));
        tab_layout.addTab(tab_layout.newTab().setText("待付款"));
        tab_layout.addTab(tab_layout.newTab().setText("待发货"));
        tab_layout.addTab(tab_layout.newTab().setText("待收货"));
        tab_layout.addTab(tab_layout.newTab().setText("交易失败"));
    }

    class MyAdapter extends FragmentPagerAdapter {
        /**
         * One cached child per page, created lazily so repeated getItem calls for a position
         * return the same instance.
         */
        private MineOrderChildFgm child_one, child_two,child_three,child_four,child_five;
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle=new Bundle();
            BaseControllerFragment fgm = null;
            // Position to state filter: 0 gives -1 (no filter), 1 gives 1001, 2 gives 1002, 3
            // gives 1003, 4 gives 1005. Each call sets a fresh bundle as the arguments.
            switch (position) {
                case 0:
                    if (child_one==null) {
                        child_one = new MineOrderChildFgm();
                    }
                    bundle.putInt("type", -1);
                    fgm = child_one;
                    break;
                case 1:
                    if (child_two==null) {
                        child_two = new MineOrderChildFgm();
                    }
                    bundle.putInt("type", 1001);
                    fgm = child_two;
                    break;
                case 2:
                    if (child_three==null) {
                        child_three = new MineOrderChildFgm();
                    }
                    bundle.putInt("type", 1002);
                    fgm = child_three;
                    break;
                case 3:
                    if (child_four==null) {
                        child_four = new MineOrderChildFgm();
                    }
                    bundle.putInt("type", 1003);
                    fgm = child_four;
                    break;
                case 4:
                    if (child_five==null) {
                        child_five = new MineOrderChildFgm();
                    }
                    bundle.putInt("type", 1005);
                    fgm = child_five;
                    break;
                // Positions outside 0 to 4 return null; the pager asks only for positions below
                // getCount.
                default:
                    break;
            }
            if (fgm!=null) {
                fgm.setArguments(bundle);
            }
            return fgm;
        }

        @Override
        public int getCount() {
            // Must match the number of switch cases and tab titles above; raising it without
            // adding a case makes getItem return null.
            return 5;
        }
    }

}
