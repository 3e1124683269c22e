/*
 * Binds the check-in page's views from a root view into the CheckInFgm fields and routes clicks on
 * text_submit to its ViewClick method, while unbind clears those fields and detaches the listener
 * again.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.bralanex.aywz.utils.date.SignDate;

public class CheckInFgm_ViewBinding implements Unbinder {
  private CheckInFgm target;

  /**
   * Keeps the clickable text_submit view so unbind can still reach it and remove its listener
   * after the target field has been nulled.
   */
  private View view7f0903bb;

  public CheckInFgm_ViewBinding(final CheckInFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'ViewClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view7f0903bb = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_credits = Utils.findRequiredViewAsType(source, R.id.text_credits, "field 'text_credits'", TextView.class);
    target.text_sign_day = Utils.findRequiredViewAsType(source, R.id.text_sign_day, "field 'text_sign_day'", TextView.class);
    target.text_once = Utils.findRequiredViewAsType(source, R.id.text_once, "field 'text_once'", TextView.class);
    target.sign_date = Utils.findRequiredViewAsType(source, R.id.sign_date, "field 'sign_date'", SignDate.class);
  }

  @Override
  public void unbind() {
    CheckInFgm target = this.target;
    // Nulling target before anything else makes a second unbind call throw instead of clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_submit = null;
    target.text_credits = null;
    target.text_sign_day = null;
    target.text_once = null;
    target.sign_date = null;

    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
  }
}
