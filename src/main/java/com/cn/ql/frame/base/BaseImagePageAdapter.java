/*
 * A pager adapter that builds a fresh ImageView for each page, passes it with its position to the
 * subclass's displayImage, and then adds it to the container. destroyItem removes it again. The
 * images list only sets the page count, because its items are never read here.
 */
package com.cn.ql.frame.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 每页一张图的ViewPager适配器, 图片由 displayImage 加载
 */
public abstract class BaseImagePageAdapter extends PagerAdapter {
    private final List<?> images;

    public BaseImagePageAdapter(List<?> images) {
        this.images = images;
    }

    public abstract void displayImage(ImageView imageView, int position);

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(container.getContext());
        displayImage(iv, position);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
