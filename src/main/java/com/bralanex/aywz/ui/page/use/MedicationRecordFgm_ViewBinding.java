/*
 * Connects MedicationRecordFgm's refresh layout, search field and list to the views in a layout,
 * and sends taps on the search field to its ViewClick. unbind clears those fields and the search
 * field's listener, and throws if it is called a second time.
 */
package com.bralanex.aywz.ui.page.use;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedicationRecordFgm_ViewBinding implements Unbinder {
    private MedicationRecordFgm target;
    /**
     * Kept so that unbind can remove the listener after the target's field has been set to null.
     */
    private View editSearchView;

    public MedicationRecordFgm_ViewBinding(MedicationRecordFgm target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        View view;
        target.edit_search = Utils.castView(view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'ViewClick'"), R.id.edit_search, "field 'edit_search'", EditText.class);
        editSearchView = view;
        // InitView turns off touch-mode focus on this field, so a tap reaches this listener as a
        // click instead of focusing the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MedicationRecordFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.edit_search = null;
        target.recycler_view = null;

        editSearchView.setOnClickListener(null);
        editSearchView = null;
    }
}
