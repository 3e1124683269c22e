/*
 * Binds the fragment's views from the inflated layout and routes clicks on the select-all and
 * submit views to ViewClick. The constructor throws through Utils if a required view is missing or
 * has the wrong type. unbind reverses every assignment and detaches both listeners, and it may run
 * only once.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class SelectPatientsOldFgm_ViewBinding implements Unbinder {
    private SelectPatientsOldFgm target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewSelectAll;
    private View viewSubmit;

    public SelectPatientsOldFgm_ViewBinding(final SelectPatientsOldFgm target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
        target.recycler_view_select = Utils.findRequiredViewAsType(source, R.id.recycler_view_select, "field 'recycler_view_select'", RecyclerView.class);

        target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
        // Looked up untyped first because the same view fills a field and also receives a click
        // handler; the message text names both uses for the error.
        View textSelectAllView = Utils.findRequiredView(source, R.id.text_select_all, "field 'text_select_all' and method 'ViewClick'");
        target.text_select_all = Utils.castView(textSelectAllView, R.id.text_select_all, "field 'text_select_all'", TextView.class);
        viewSelectAll = textSelectAllView;
        // The debouncing listener drops a click that arrives while another is being handled, which
        // guards against a double submit.
        textSelectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ViewClick(view);
            }
        });

        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        // Submit has no field, so the view is kept only for its listener.
        View viewSubmitView = Utils.findRequiredView(source, R.id.text_submit, "method 'ViewClick'");
        viewSubmit = viewSubmitView;
        viewSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPatientsOldFgm target = this.target;
        // Clearing target first makes a second unbind fail instead of quietly nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.recycler_view_search = null;
        target.recycler_view_select = null;

        target.text_size = null;
        target.text_select_all = null;

        target.edit_search = null;
        // Removing the listeners drops their reference to the fragment.
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

    }
}
