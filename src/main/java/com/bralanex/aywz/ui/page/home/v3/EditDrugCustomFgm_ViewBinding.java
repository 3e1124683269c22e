/*
 * Connects an EditDrugCustomFgm to its inflated layout: the constructor stores the edit_text view
 * in the fragment's field and sends taps on the submit view to the fragment's ViewClick. unbind
 * undoes both and may run only once per binding.
 */
package com.bralanex.aywz.ui.page.home.v3;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class EditDrugCustomFgm_ViewBinding implements Unbinder {
  private EditDrugCustomFgm target;

  private View viewTextSubmit;

  public EditDrugCustomFgm_ViewBinding(final EditDrugCustomFgm target, View source) {
    this.target = target;

    View view;
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'ViewClick'");
    viewTextSubmit = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so ViewClick receives the
    // tapped view at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDrugCustomFgm target = this.target;
    // The target is nulled on the first unbind, so a second call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_text = null;

    // The listener is removed so the submit view no longer keeps a reference to the fragment
    // through the anonymous class.
    viewTextSubmit.setOnClickListener(null);
    viewTextSubmit = null;
  }
}
