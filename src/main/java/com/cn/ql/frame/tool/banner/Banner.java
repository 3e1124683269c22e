/*
 * A FrameLayout holding a code-built ViewPager and a row of dot views at the bottom. Setters only
 * store the loader, listener and images. start rebuilds the dots and the pager adapter from them
 * and schedules the next Runnable, which advances one page every INTERVAL and reposts itself. The
 * page-change listener recolors the dots, and onDetachedFromWindow cancels the timer.
 */
package com.cn.ql.frame.tool.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.ql.frame.base.BaseImagePageAdapter;
import com.cn.ql.frame.tool.banner.listener.OnBannerListener;
import com.cn.ql.frame.tool.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: 设置完 loader/listener/images 后调用 start, 多于一张时每3秒翻页
 */
public class Banner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    /**
     * Call start again after setImages, since only start rebuilds the dots and the adapter.
     */
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 3 images, index 2 goes to (2+1)%3 = 0, back to the first page. With one image
            // or none the page stays put, but the Runnable still reposts.
            if (images.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            postDelayed(this, INTERVAL);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // A code-built ViewPager gets a generated id so the view system can save and restore its
        // state.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /** 指示器位置: 5 左, 6 中, 7 右 */
    public Banner setIndicatorGravity(int type) {
        // Any value other than 5 or 7 centers the dots. The bottom edge is kept in every case.
        int g = type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | g;
        dots.requestLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        // Cancels a pending tick first, so repeated start calls do not run two timers.
        removeCallbacks(next);
        dots.removeAllViews();
        // The size check keeps a single image from showing a lone dot.
        for (int i = 0; i < images.size() && images.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new BaseImagePageAdapter(images) {
            @Override
            public void displayImage(ImageView iv, final int position) {
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Loader and listener are read when a page is shown or clicked. Setting them after
                // start therefore still applies to later pages.
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
            }
        });
        showDot(0);
        if (images.size() > 1) postDelayed(next, INTERVAL);
        return this;
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) dots.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. At density 1.5, 6 dp is 9 px, and 3 dp is 4.5 + 0.5, so 5
        // px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
