/*
 * A ViewPager that posts a self-repeating page-advance Runnable when attached. It cancels the
 * Runnable when detached or on stopAutoScroll.
 */
package com.cn.ql.frame.widget.shuffling;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 每3秒自动翻页, setNoneAutoStart 后不自动开始
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL = 3000;
    private boolean autoStart = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 4 pages, page 3 wraps to 0. With fewer than 2 pages or no adapter, the pager
            // stays still.
            if (getAdapter() != null && getAdapter().getCount() > 1) setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoneAutoStart() {
        // Only read in onAttachedToWindow, so it must be set before attach.
        autoStart = false;
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
