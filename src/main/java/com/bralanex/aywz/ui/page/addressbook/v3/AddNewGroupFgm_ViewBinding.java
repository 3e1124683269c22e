/*
 * Connects AddNewGroupFgm's view fields to the inflated layout and routes clicks on
 * text_delete_group to its ViewClick; unbind undoes both.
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

public class AddNewGroupFgm_ViewBinding implements Unbinder {
  private AddNewGroupFgm target;

  /**
   * Kept so unbind can detach the click listener from text_delete_group.
   */
  private View view2131297094;

  public AddNewGroupFgm_ViewBinding(final AddNewGroupFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the view or the view has another type, so the
    // layout must contain all five ids.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_delete_group, "field 'text_delete_group' and method 'ViewClick'");
    target.text_delete_group = Utils.castView(view, R.id.text_delete_group, "field 'text_delete_group'", TextView.class);
    view2131297094 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // only one delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewGroupFgm target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.edit_name = null;
    target.text_tip = null;
    target.text_title_right = null;
    target.text_delete_group = null;

    view2131297094.setOnClickListener(null);
    view2131297094 = null;
  }
}
