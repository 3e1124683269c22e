/*
 * Connects the fragment's refresh layout, recycler view and select-all bar, and routes clicks on
 * the select-all bar and the delete button to the fragment's ViewClick. unbind nulls the fields,
 * detaches both listeners and can run only once.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditQuickReplyFgm_ViewBinding implements Unbinder {
    private EditQuickReplyFgm target;

    private View linearAllView;
    private View buttonDeleteView;

    public EditQuickReplyFgm_ViewBinding(final EditQuickReplyFgm target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'",
            SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'",
            RecyclerView.class);
        View view;
        // This one view lookup serves both purposes: it is cast into the linear_all field and it
        // also receives the click listener.
        view = Utils.findRequiredView(source, R.id.linear_all, "field 'linear_all' and method 'ViewClick'");
        target.linear_all = Utils.castView(view, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
        linearAllView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // ViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        // The delete button has no field on the fragment. Its view is kept only in
        // buttonDeleteView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.button_delete, "method 'ViewClick'");
        buttonDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditQuickReplyFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.recycler_view = null;
        target.linear_all = null;

        // Removing the listeners stops a late click from calling ViewClick on a fragment whose
        // fields are already null.
        linearAllView.setOnClickListener(null);
        linearAllView = null;
        buttonDeleteView.setOnClickListener(null);
        buttonDeleteView = null;
    }
}
