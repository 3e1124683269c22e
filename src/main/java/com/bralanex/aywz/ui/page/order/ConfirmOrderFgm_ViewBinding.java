/*
 * Connects ConfirmOrderFgm to its inflated layout. The constructor finds six required views by id
 * and stores them in the fragment's fields. It then gives the address row and the submit button
 * click listeners that forward to the fragment's ViewClick. unbind undoes all of this and may run
 * only once per binding.
 */
package com.bralanex.aywz.ui.page.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class ConfirmOrderFgm_ViewBinding implements Unbinder {
  private ConfirmOrderFgm target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View linearAddressView;

  private View buttonSubmitView;

  public ConfirmOrderFgm_ViewBinding(final ConfirmOrderFgm target, View source) {
    this.target = target;

    View view;
    target.text_address_name = Utils.findRequiredViewAsType(source, R.id.text_address_name, "field 'text_address_name'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_patient = Utils.findRequiredViewAsType(source, R.id.text_patient, "field 'text_patient'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    // A required lookup fails with the quoted description when the id is missing from source. A
    // layout without the address row or the submit button therefore stops here rather than later.
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClick'");
    linearAddressView = view;
    // The debouncing listener drops further clicks until the main thread has re-enabled clicking,
    // so a quick double tap on submit reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderFgm target = this.target;
    // A second unbind throws instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_address_name = null;
    target.text_address = null;
    target.text_patient = null;
    target.recycler_view = null;
    target.edit_remark = null;
    target.text_total = null;

    linearAddressView.setOnClickListener(null);
    linearAddressView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
