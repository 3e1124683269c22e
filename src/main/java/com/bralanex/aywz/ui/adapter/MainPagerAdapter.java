/*
 * Pages a list of fragments through the framework's base fragment pager, adding nothing beyond
 * passing the manager and list up.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cn.ql.frame.base.BaseFragmentPageAdapter;

import java.util.List;

public class MainPagerAdapter extends BaseFragmentPageAdapter {

    public MainPagerAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm, data);
    }
}
