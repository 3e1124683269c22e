/*
 * Binds NewGroupFgm's views from its inflated layout and routes clicks on the submit text and the
 * recipient row to the fragment's ViewClick. unbind then clears both fields and listeners.
 */
package com.bralanex.aywz.ui.page.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class NewGroupFgm_ViewBinding implements Unbinder {
  private NewGroupFgm target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners.
   */
  private View view7f0903bb;

  private View view7f090179;

  public NewGroupFgm_ViewBinding(final NewGroupFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view has a different type.
    target.text_select_tip = Utils.findRequiredViewAsType(source, R.id.text_select_tip, "field 'text_select_tip'", TextView.class);
    target.linear_select = Utils.findRequiredViewAsType(source, R.id.linear_select, "field 'linear_select'", LinearLayout.class);
    target.text_people_tip = Utils.findRequiredViewAsType(source, R.id.text_people_tip, "field 'text_people_tip'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'ViewClick'");
    view7f0903bb = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not open two pickers or
    // two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_recipient, "method 'ViewClick'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewGroupFgm target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_select_tip = null;
    target.linear_select = null;
    target.text_people_tip = null;
    target.text_time = null;
    target.edit_text = null;
    target.text_number = null;

    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
  }
}
