/*
 * Connects SelectGroupingFgm to its inflated layout. The constructor fills the fragment's list
 * field and sends taps on the new-group view to the fragment's ViewClick through a debounced
 * listener, which folds rapid repeat taps into one call, and unbind undoes both. The clicked view
 * is kept here so unbind can detach its listener, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class SelectGroupingFgm_ViewBinding implements Unbinder {
  private SelectGroupingFgm target;

  private View textNewGroupView;

  public SelectGroupingFgm_ViewBinding(final SelectGroupingFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_new_group, "method 'ViewClick'");
    textNewGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGroupingFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    textNewGroupView.setOnClickListener(null);
    textNewGroupView = null;
  }
}
