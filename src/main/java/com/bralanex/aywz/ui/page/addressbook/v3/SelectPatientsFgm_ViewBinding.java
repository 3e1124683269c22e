/*
 * Binds a SelectPatientsFgm to its inflated layout. The constructor looks up three RecyclerViews,
 * text_size, text_select_all and edit_search by id and stores them in the fragment's fields.
 * Debounced clicks on text_select_all and text_submit both go to the fragment's ViewClick, which
 * tells them apart by view id. Those two views are also kept here so unbind can detach their
 * listeners. unbind nulls every assigned field and may run only once; a second call throws
 * IllegalStateException.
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

public class SelectPatientsFgm_ViewBinding implements Unbinder {
  private SelectPatientsFgm target;

  /**
   * The text_select_all view, kept for listener removal in unbind.
   */
  private View view2131297188;

  /**
   * The text_submit view, kept for listener removal in unbind.
   */
  private View view2131297211;

  public SelectPatientsFgm_ViewBinding(final SelectPatientsFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
    target.recycler_view_select = Utils.findRequiredViewAsType(source, R.id.recycler_view_select, "field 'recycler_view_select'", RecyclerView.class);
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    // text_select_all is both a field and a click source, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.text_select_all, "field 'text_select_all' and method 'ViewClick'");
    target.text_select_all = Utils.castView(view, R.id.text_select_all, "field 'text_select_all'", TextView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    // text_submit only gets a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'ViewClick'");
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before being nulled, so the fields can still be cleared after
    // the cleared-state check.
    SelectPatientsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.recycler_view_search = null;
    target.recycler_view_select = null;
    target.text_size = null;
    target.text_select_all = null;
    target.edit_search = null;

    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
