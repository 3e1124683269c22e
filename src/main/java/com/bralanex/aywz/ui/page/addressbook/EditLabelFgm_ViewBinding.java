/*
 * Binds EditLabelFgm's recycler_view from the source view and clears it again on unbind; it holds
 * the fragment only between the two.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class EditLabelFgm_ViewBinding implements Unbinder {
  private EditLabelFgm target;

  public EditLabelFgm_ViewBinding(EditLabelFgm target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditLabelFgm target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
