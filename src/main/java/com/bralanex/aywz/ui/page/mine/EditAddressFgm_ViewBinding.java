/*
 * Binds the address edit page's views into the EditAddressFgm fields. Clicks from the region
 * label, the submit button and the two recognition-panel buttons all go to its ViewClick, which
 * tells them apart by id. unbind clears every bound field and removes each of the four listeners.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class EditAddressFgm_ViewBinding implements Unbinder {
  private EditAddressFgm target;

  /**
   * Each of these four holds a view that carries a click listener, so unbind can detach it; only
   * the region view is also a field of the target.
   */
  private View view7f0903a0;

  private View view7f090043;

  private View view7f0903b7;

  private View view7f0903b8;

  public EditAddressFgm_ViewBinding(final EditAddressFgm target, View source) {
    this.target = target;

    View view;
    // The region label is both a bound field and a click source, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.text_region, "field 'text_region' and method 'ViewClick'");
    target.text_region = Utils.castView(view, R.id.text_region, "field 'text_region'", TextView.class);
    view7f0903a0 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap on the region label opens a
    // single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    target.linear_smart = Utils.findRequiredViewAsType(source, R.id.linear_smart, "field 'linear_smart'", LinearLayout.class);
    target.edit_smart = Utils.findRequiredViewAsType(source, R.id.edit_smart, "field 'edit_smart'", EditText.class);
    // The submit and recognition buttons are looked up for their clicks only. A layout missing any
    // of them makes the lookup fail at bind time.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    view7f090043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_smart_cancel, "method 'ViewClick'");
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_smart_submit, "method 'ViewClick'");
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressFgm target = this.target;
    // Nulling target before clearing anything makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_region = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_address = null;
    target.linear_smart = null;
    target.edit_smart = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which each
    // reference the page.
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
  }
}
