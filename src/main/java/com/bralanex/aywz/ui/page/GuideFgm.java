/*
 * Shows a hand-paged pager of three guide images with a dot indicator, and reveals text_now only
 * on the last page. Both text_jump and text_now end the guide through to(). to() saves the
 * installed app version through SaveTool, which StartActivity checks to decide whether to send the
 * user here again. It then restores a saved Account and opens Main, or opens SelectLoginRegister
 * when none can be restored, and calls finish().
 */
package com.bralanex.aywz.ui.page;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Guide;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.ui.adapter.GuidePagerAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.shuffling.AutoScrollViewPager;
import com.cn.ql.frame.widget.shuffling.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideFgm extends BaseControllerFragment {
    /**
     * Drawable ids in page order; one Guide is built per entry, so the last entry is the page that
     * shows text_now.
     */
    private int[] imgs = new int[]{
            R.mipmap.a02,
            R.mipmap.a06,
            R.mipmap.a07
    };
    @BindView(R.id.view_pager)
    AutoScrollViewPager view_pager;
    @BindView(R.id.indecator)
    CirclePageIndicator indicator;
    @BindView(R.id.text_now)
    TextView text_now;
    /**
     * Backing data for the pager; it is given to the adapter empty and filled in initViewPager.
     */
    private List<Guide> list = new ArrayList<>();
    private GuidePagerAdapter adapter;
    private SaveTool saveTool;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_guide;
    }

    @Override
    public void InitView() {
        saveTool = new SaveTool(act);
        initViewPager();
    }

    @OnClick({R.id.text_jump, R.id.text_now})
    public void ViewClick(View view) {
        // Both buttons share one exit path, so skipping and finishing on the last page behave the
        // same.
        switch (view.getId()) {
            case R.id.text_jump:
            case R.id.text_now:
                to();
                break;
        }
    }

    private void to() {
        int localVersion = SystemTool.INSTANCE.getLocalVersion(act);
        // Saving the installed version first means StartActivity's next check finds no newer
        // version, so it skips the agreement panel and this guide.
        saveTool.putVersion(localVersion);
        String saveStr = saveTool.getUser();
        // An empty saved user, or JSON that does not parse to an Account, leads to the login/register
        // choice.
        if (StringUtils.isEmpty(saveStr)) {
            StartTool.INSTANCE.start(act, PageEnum.SelectLoginRegister);
        } else {
            Account user = GsonTool.INSTANCE.getBean(saveStr, Account.class);
            if (user != null) {
                Account.setInstance(user);
                StartTool.INSTANCE.start(act, PageEnum.Main);
            } else {
                StartTool.INSTANCE.start(act, PageEnum.SelectLoginRegister);
            }
        }
        // Runs on every branch, so the guide is left whichever page was opened.
        finish();
    }

    private void initViewPager() {
        if (adapter == null) {
            adapter = new GuidePagerAdapter(list);
        }
        view_pager.setAdapter(adapter);
        for (int img : imgs) {
            Guide guide = new Guide();
            guide.imgId = img;
            list.add(guide);
        }
        // The adapter was attached while the list was still empty, so it is told to refresh once
        // the Guide items are in.
        adapter.notifyDataSetChanged();
        // Auto-scrolling is turned off so the user pages by hand.
        view_pager.setNoneAutoStart();
        view_pager.stopAutoScroll();
        indicator.setViewPager(view_pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With three images the button appears only at index 2, and swiping back hides it
                // again; before the first page change, its visibility is whatever the layout sets.
                if (i == list.size() - 1) {
                    text_now.setVisibility(View.VISIBLE);
                } else {
                    text_now.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
