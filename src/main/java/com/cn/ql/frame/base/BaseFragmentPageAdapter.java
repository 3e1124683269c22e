package com.cn.ql.frame.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A FragmentPagerAdapter over a list supplied by the caller: page i is fragments.get(i), and the
 * page count is the list size. The list is held by reference, not copied.
 */
public class BaseFragmentPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public BaseFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
