/*
 * Shows a MediaFolder's images full screen in a black ViewPager built in code, starting at the
 * position argument. A page-change listener may be set before or after the view exists. It is
 * attached in onCreateView, or at once to a live pager, and the pager reference is dropped in
 * onDestroyView.
 */
package com.cn.ql.photo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.ql.frame.base.BaseImagePageAdapter;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.photo.listener.BigOnPageChangeListener;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: 参数 "data" 为 MediaFolder, "position" 为起始页
 */
public class BigImageFragment extends Fragment {
    private BigOnPageChangeListener listener;
    private ViewPager pager;

    /** 可在视图创建前设置, 创建时生效 */
    public void setBigOnPageChangeListener(BigOnPageChangeListener listener) {
        // On a live pager the old listener is removed before the new one is added, so only one is
        // attached.
        if (pager != null && this.listener != null) pager.removeOnPageChangeListener(this.listener);
        this.listener = listener;
        if (pager != null && listener != null) pager.addOnPageChangeListener(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments act as an empty Bundle: no images and start position 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        MediaFolder folder = (MediaFolder) args.getSerializable("data");
        final List<MediaEntity> images = folder != null && folder.getImages() != null ? folder.getImages() : new ArrayList<MediaEntity>();
        pager = new ViewPager(inflater.getContext());
        // A code-built ViewPager needs an id for the view system to save and restore its state.
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new BaseImagePageAdapter(images) {
            @Override
            public void displayImage(ImageView iv, int position) {
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideImage.INSTANCE.loadImage(iv.getContext(), images.get(position).getLocalPath(), iv, 0);
            }
        });
        pager.setCurrentItem(args.getInt("position"), false);
        if (listener != null) pager.addOnPageChangeListener(listener);
        return pager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pager = null;
    }
}
