/*
 * Assigns the RecyclerView of AddRecordsFgm from the inflated layout and clears it again in
 * unbind. A second unbind throws IllegalStateException.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class AddRecordsFgm_ViewBinding implements Unbinder {
  private AddRecordsFgm target;

  public AddRecordsFgm_ViewBinding(AddRecordsFgm target, View source) {
    this.target = target;

    // Throws when the layout has no recycler_view or that view is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddRecordsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
