/*
 * Full-screen image viewer: InitData keeps the whole incoming bundle, and InitView passes it as
 * the arguments of a child BigImageFragment placed in the frame_big container, which does the
 * actual image display. Tapping the title bar closes the page.
 */
package com.bralanex.aywz.ui.page.common;

import android.os.Bundle;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.cn.ql.photo.listener.BigOnPageChangeListener;
import com.cn.ql.photo.ui.BigImageFragment;

/**
 * 查看大图
 */
public class BigImageFgm extends BaseControllerFragment {

    private Bundle bundle;
    private BigImageFragment bigImageFragment;

    @Override
    protected void InitData(Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
        // The bundle is kept whole so that every key the caller passed reaches the child fragment
        // unchanged.
        bundle=savedInstanceState;
    }

    @Override
    public void InitView() {
        showInitData();
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.relative_title:
                finish();
                break;
        }
    }

    private void showInitData(){
        bigImageFragment=new BigImageFragment();
        bigImageFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved, at the cost that this change can be missing when the state is restored.
        getChildFragmentManager().beginTransaction()
        .replace(R.id.frame_big,bigImageFragment)
        .commitAllowingStateLoss();

        bigImageFragment.setBigOnPageChangeListener(new BigOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_big_image;
    }

}
