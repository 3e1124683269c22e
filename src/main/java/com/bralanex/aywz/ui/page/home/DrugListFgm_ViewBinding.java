/*
 * Connects a DrugListFgm instance to the views inside a given root view, and later disconnects it.
 * The constructor looks up each view by resource id, stores it in the fragment's fields and
 * attaches click listeners, and unbind undoes all of it. The constructor needs a root view that
 * already holds the layout, and unbind may be called only once. Three clickable layouts share one
 * handler, target.ViewClick, which has to tell them apart by view id.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrugListFgm_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields receive the views. Unbind sets this to null, which is also how a
     * second unbind call is detected.
     */
    private DrugListFgm target;

    /**
     * The three clickable views are kept here only so unbind can detach their listeners. They are
     * the same objects as linear_default, linear_price and linear_index.
     */
    private View view7f080118;
    private View view7f08011c;
    private View view7f08011a;

    public DrugListFgm_ViewBinding(final DrugListFgm target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an exception naming the field when the id is
        // absent from source or the view has another type, so a layout mismatch fails at bind time
        // instead of as a later null.
        target.refresh_layout = Utils.findRequiredViewAsType(source,R.id.refresh_layout,"field 'refresh_layout'",SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'recycler_view'",RecyclerView.class);
        // The view is fetched once, then cast for the field and reused for the listener, so the
        // field and the listener always refer to the same view.
        View view = Utils.findRequiredView(source,R.id.linear_default,"field 'linear_default' and method 'ViewClick'");
        target.linear_default = Utils.castView(view,R.id.linear_default,"field 'linear_default'", LinearLayout.class);
        this.view7f080118 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it after
        // the previous one, so a fast double tap calls ViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view2 = Utils.findRequiredView(source,R.id.linear_price,"field 'linear_price' and method 'ViewClick'");
        target.linear_price = Utils.castView(view2,R.id.linear_price,"field 'linear_price'", LinearLayout.class);
        this.view7f08011c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view3 = Utils.findRequiredView(source,R.id.linear_index,"field 'linear_index' and method 'ViewClick'");
        target.linear_index = Utils.castView(view3,R.id.linear_index,"field 'linear_index'", LinearLayout.class);
        this.view7f08011a = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });

        target.image_price = Utils.findRequiredViewAsType(source,R.id.image_price,"field 'image_price'", ImageView.class);
        target.image_index = Utils.findRequiredViewAsType(source,R.id.image_index,"field 'image_index'", ImageView.class);
        target.frame_cart_icon = Utils.findRequiredViewAsType(source,R.id.frame_cart_icon,"field 'frame_cart_icon'", FrameLayout.class);
        target.frame_temporary_prescription = Utils.findRequiredViewAsType(source,R.id.frame_temporary_prescription,"field 'frame_temporary_prescription'",FrameLayout.class);
        target.text_num_0 = Utils.findRequiredViewAsType(source,R.id.text_num_0,"field 'text_num_0'", TextView.class);
        target.text_num_1 = Utils.findRequiredViewAsType(source,R.id.text_num_1,"field 'text_num_1'", TextView.class);
    }

    @Override
    public void unbind() {
        DrugListFgm target = this.target;
        // A second unbind throws instead of doing nothing. Clearing target first is what marks
        // this binding as used.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.refresh_layout = null;
        target.recycler_view = null;
        target.linear_default = null;
        target.linear_price = null;
        target.linear_index = null;
        target.image_price = null;
        target.image_index = null;
        target.frame_cart_icon = null;
        target.frame_temporary_prescription = null;
        target.text_num_0 = null;
        target.text_num_1 = null;

        // Each listener captures the fragment, so removing them keeps the views from holding the
        // fragment reachable after unbinding.
        this.view7f080118.setOnClickListener(null);
        this.view7f080118 = null;
        this.view7f08011c.setOnClickListener(null);
        this.view7f08011c = null;
        this.view7f08011a.setOnClickListener(null);
        this.view7f08011a = null;
    }
}
