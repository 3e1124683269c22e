/*
 * Looks up the two views InquiryFgm needs from its layout and assigns them to the fragment's
 * fields, with no click handlers. unbind nulls both fields and throws if called a second time.
 */
package com.bralanex.aywz.ui.page.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class InquiryFgm_ViewBinding implements Unbinder {
  private InquiryFgm target;

  public InquiryFgm_ViewBinding(InquiryFgm target, View source) {
    this.target = target;

    target.view_line_title_top = Utils.findRequiredView(source, R.id.view_line_title_top, "field 'view_line_title_top'");
    target.constraint_title = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'constraint_title'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InquiryFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line_title_top = null;
    target.constraint_title = null;
  }
}
