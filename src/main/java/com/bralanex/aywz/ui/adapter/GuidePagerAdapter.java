/*
 * Pages through a list of Guide items in a ViewPager, where each page is an inflated layout whose
 * ImageView shows the item's imgId drawable. instantiateItem adds the page to the container,
 * destroyItem removes it, and the page view itself is the key object passed between them.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Guide;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private List<Guide> list = new ArrayList<>();

    protected SparseArray<View> mViews;

    public GuidePagerAdapter(List<Guide> list) {
        this.list = list;
        mViews = new SparseArray<View>();
    }

    /**
     * Only the reference is swapped here. The pager picks up the new size and items after
     * notifyDataSetChanged, and getItemPosition below makes it rebuild every page.
     */
    public void setList(List<Guide> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = mViews.get(position);

        // 如果缓存池中没有，则去加载布局
        if (convertView == null) {
            // The layout is inflated with a null root, so it is not yet attached; the
            // container.addView call below attaches it.
            convertView = View.inflate(container.getContext(), R.layout.item_v2_guide, null);
        }

        Guide bean = list.get(position);
        //绑定数据
        ImageView image_view = convertView.findViewById(R.id.image_view);
        image_view.setImageResource(bean.imgId);

        // 加入到容器
        container.addView(convertView);

        return convertView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This comparison works because instantiateItem returns the page view itself as its key
        // object.
        return arg0 == arg1;
    }

    @Override
    public void startUpdate(View container) {
        super.startUpdate(container);
    }

    /**
     * 重写父类的方法：此方法用来告诉ViewPager数据发生了改变
     * 只有重写了此方法，在调用ViewPagerAdapter的notifyDataSetChanged()时，ViewPager才会刷新数据
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
