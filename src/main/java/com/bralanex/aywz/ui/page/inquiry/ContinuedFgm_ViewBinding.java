/*
 * Finds the fragment's required refresh layout and recycler view in the inflated layout, and nulls
 * them again on unbind. A second unbind throws IllegalStateException because the target reference
 * has already been cleared.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.recycler.FlyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContinuedFgm_ViewBinding implements Unbinder {
    private ContinuedFgm target;

    public ContinuedFgm_ViewBinding(ContinuedFgm target, View source) {
        this.target = target;

        // Either lookup throws if its id is missing from the layout or the view has a different
        // type, so the fragment never runs with these fields null.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FlyRecyclerView.class);
    }

    @Override
    public void unbind() {
        ContinuedFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.recycler_view = null;
    }
}
