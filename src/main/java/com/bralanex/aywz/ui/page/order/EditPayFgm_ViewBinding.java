/*
 * Binds EditPayFgm's views and click handlers with ButterKnife and releases them again. The
 * constructor looks up the recycler view and four text fields by id and sends taps on the submit,
 * new-drug and select-patient views to ViewClick. unbind clears those fields and listeners and can
 * be called only once.
 */
package com.bralanex.aywz.ui.page.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class EditPayFgm_ViewBinding implements Unbinder {
    private EditPayFgm target;

    /**
     * Each clickable view is kept so that unbind can detach its listener later.
     */
    private View view2131296323;
    private View view2131296600;
    private View view2131296631;

    public EditPayFgm_ViewBinding(final EditPayFgm target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has
        // another type.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        target.edit_sex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'edit_sex'", EditText.class);
        target.edit_age = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'edit_age'", EditText.class);
        target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
        view2131296323 = view;
        // DebouncingOnClickListener ignores taps that come too close together, so one double tap
        // sends a single ViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_new, "method 'ViewClick'");
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_select_patient, "method 'ViewClick'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditPayFgm target = this.target;
        // A second unbind throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.edit_name = null;
        target.edit_sex = null;
        target.edit_age = null;
        target.edit_title = null;

        // Listeners are removed so the views no longer point back to the fragment.
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
    }
}
