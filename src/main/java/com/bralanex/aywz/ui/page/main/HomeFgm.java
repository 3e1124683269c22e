/*
 * Drives a home screen that pairs an ad banner with three article feeds in a swipeable pager, all
 * under one pull-to-refresh layout. InitView builds the three ArticleFgm pages, links the tabs to
 * the pager and installs the refresh handlers. InitLoad requests the ad list; its reply arrives in
 * onNetSuccess, is parsed into list_ads, and then the banner is rebuilt. selectTag is kept current
 * by the pager's page-change listener and decides which feed receives a pull-to-refresh or
 * load-more. A pull-to-refresh also requests the ads again, so the banner and the visible feed
 * reload together.
 */
package com.bralanex.aywz.ui.page.main;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Ads;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.ui.dialog.VersionUpdateDialog;
import com.bralanex.aywz.ui.page.home.ArticleFgm;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.base.BaseFragmentPageAdapter;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.banner.Banner;
import com.cn.ql.frame.tool.banner.listener.OnBannerListener;
import com.cn.ql.frame.tool.banner.loader.ImageLoader;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFgm extends BaseControllerFragment {

    /**
     * Assigned by HomeFgm_ViewBinding from the layout and set back to null by its unbind, so these
     * views are usable only between those two calls.
     */
    SmartRefreshLayout refresh_layout;

    View view_line_title_top;

    TabLayout tab_layout;

    Banner banner;
    ViewPager view_pager;

    /**
     * Holds the pages in pager order; index 0, 1 and 2 are one, two and three, matching the tab
     * tags and the values of selectTag.
     */
    private List<Fragment> fgms = new ArrayList<>();

    private ArticleFgm one, two, three;

    private SaveTool saveTool;


    /**
     * Index of the visible pager page, 0 to 2; any other value makes the refresh and load-more
     * switches do nothing.
     */
    private int selectTag = 0;

    /**
     * Kept free of null entries by showAdvertList, so a banner position can be used directly as an
     * index into this list.
     */
    private List<Ads> list_ads = new ArrayList<>();


    @Override
    public void InitView() {

        setShowTop(view_line_title_top, android.R.color.transparent);
        setTitle("首页", "", false);

        saveTool = new SaveTool(act);

        initFgm();

        initRefreshLayout();

        // If list_ads already holds ads from an earlier reply, the banner is shown at once instead
        // of waiting for the next network reply.
        if (list_ads.size() != 0) {
            showBanner();
        }

    }

    /**
     * Opens a private conversation through RongImTool using fixed identifiers.
     */
    private void send() {
        RongImTool rongImTool = new RongImTool();
        rongImTool.startConversation(act,
                Conversation.ConversationType.PRIVATE,
                583 + "", "123");

    }


    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The ads are requested again on every pull, independently of which feed is
                // visible.
                advertlist();

                // Only the feed on the visible page is refreshed; the other two keep their data.
                // The null checks cover a pull that happens before initFgm has created the pages.
                switch (selectTag) {
                    case 0:
                        if (one != null) {
                            one.refresh();
                        }
                        break;
                    case 1:
                        if (two != null) {
                            two.refresh();
                        }
                        break;
                    case 2:
                        if (three != null) {
                            three.refresh();
                        }
                        break;
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                switch (selectTag) {
                    case 0:
                        if (one != null) {
                            one.loadMore();
                        }
                        break;
                    case 1:
                        if (two != null) {
                            two.loadMore();
                        }
                        break;
                    case 2:
                        if (three != null) {
                            three.loadMore();
                        }
                        break;
                }
                // the feed's reply comes to the page fragment, so the footer is closed here
                refreshlayout.finishLoadmore();
            }
        });
    }

    /**
     * Shows the version update dialog and then the tip dialog, both on act, in that order.
     */
    private void showTip() {

        VersionUpdateDialog dialog = new VersionUpdateDialog();
        dialog.show(act);

        TipDialog tipDialog = new TipDialog();
        tipDialog.setLeftRight("取消", "返回登录");
        tipDialog.setText("您的账号已被管理员冻结，请联系管理员。" +
                "联系热线 400-000-0000");
        tipDialog.show(act);


    }


    /**
     * Reached through HomeFgm_ViewBinding for four shortcut views; each view id opens one page
     * through StartTool, and any other id is ignored.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_invite_patients://    邀请患者
                StartTool.INSTANCE.start(act, PageEnum.InvitePatients);
                break;
            case R.id.linear_new_group://  新建群组
                StartTool.INSTANCE.start(act, PageEnum.NewGroup);
                break;
            case R.id.linear_pharmacy:// 医院药房
                StartTool.INSTANCE.start(act, PageEnum.MinePharmacy);
                break;
            case R.id.linear_medication_record:// 用药记录
                StartTool.INSTANCE.start(act, PageEnum.MedicationRecord);
                break;

        }
    }


    /**
     * Clearing first keeps fgms at exactly three pages when this runs again. The three ArticleFgm
     * instances differ only in the int "type" argument they receive.
     */
    private void initFgm() {
        fgms.clear();

        one = new ArticleFgm();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1001);
        one.setArguments(bundle1);

        two = new ArticleFgm();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1004);
        two.setArguments(bundle2);

        three = new ArticleFgm();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 1002);
        three.setArguments(bundle3);

        fgms.add(one);
        fgms.add(two);
        fgms.add(three);


        initTab();


        // setupWithViewPager rebuilds the tab strip from the adapter, which is why initTab runs
        // again afterwards to restore the three labelled tabs.
        view_pager.setAdapter(new BaseFragmentPageAdapter(getFragmentManager(), fgms));
        tab_layout.setupWithViewPager(view_pager);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Because tabs and pager are linked, a tab tap also ends here, so selectTag
                // follows both swipes and taps.
                selectTag = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        initTab();

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Restores the page recorded in selectTag without animation and moves the tab indicator to
        // match, so a rebuilt view reopens on the last chosen feed.
        view_pager.setCurrentItem(selectTag, false);
        tab_layout.setScrollPosition(selectTag, 0, true);
    }

    /**
     * 首页三个切换TAB
     */
    private void initTab() {
        // Removing all tabs first means repeated calls always leave exactly three tabs, tagged 0
        // to 2 like the page indexes.
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setTag(0).setText("重点推荐"));
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("学院助手"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("新闻资讯"));
    }


    /**
     * 显示Banner数据
     */
    private void showBanner() {

        banner.setIndicatorGravity(7);

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is an ads.image value collected in showBanner and is cast to String
                // here.
                String img = (String) path;

                GlideImage.INSTANCE.loadImage(act, img, imageView, R.drawable.shape_0);
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // The bounds check ignores a click whose position lies beyond list_ads. Ads whose
                // type is 0 do nothing when tapped; any other type opens ArticleDetails with
                // ads.ids passed as "id".
                if (list_ads.size() > position) {
                    Ads ads = list_ads.get(position);
                    if (ads == null) return;
                    if (ads.type != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", ads.ids);
                        StartTool.INSTANCE.start(act, PageEnum.ArticleDetails, bundle);
                    }
                }
            }
        });

        // Image paths are collected in list_ads order, skipping null entries, so image i belongs
        // to list_ads entry i when the list has no nulls.
        List imageList = new ArrayList();
        for (int i = 0; i < list_ads.size(); i++) {
            Ads ads = list_ads.get(i);
            if (ads == null) continue;
            imageList.add(ads.image);
        }

        banner.setImages(imageList);

        // Runs last, after the loader, the click listener and the images are set.
        banner.start();
    }


    @Override
    public void InitLoad() {
        advertlist();
    }

    /**
     * 获取banner
     */
    private void advertlist() {
        // The request's only parameter is a fixed position value; the reply comes back through
        // onNetSuccess, where tag 17002 routes it to showAdvertList.
        Map<String, String> map = new HashMap<>();
        map.put("position", 4 + "");
        getHttpTool().getApiV3().advertlist(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement response, String data, BaseBean baseBean, boolean success) {
        // Only tag 17002 is handled and the success flag is not consulted; showAdvertList deals
        // with a null or empty bean by ending with an empty ad list.
        switch (tag) {
            case 17002:
                showAdvertList(data);
                break;
        }
    }

    /**
     * 显示Banner的list数据
     *
     * @param json json
     */
    private void showAdvertList(String json) {

        // Parses the reply as a DataListBean whose list holds Ads entries.
        DataListBean bean = getBean(json, DataListBean.class, Ads.class);
        // Clearing before filling means an unparseable or empty reply still reaches showBanner,
        // now with no ads.
        list_ads.clear();

        if (bean != null) {
            if (bean.data != null && bean.data.list != null) {

                list_ads.addAll(bean.data.list);
                // Strips every null entry so banner positions line up with list indexes: [A, null,
                // B] becomes [A, B], and tapping banner image 1 opens B.
                list_ads.removeAll(Collections.singleton((Ads) null));
            }
        }

        showBanner();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_home;
    }

}
