/*
 * Binds the eight view fields of a ViewPrescriptionFgm to views found by id in the inflated
 * layout, and nulls them again in unbind. No click handlers are attached, and unbind throws if it
 * is called after the bindings are cleared.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class ViewPrescriptionFgm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a repeated call.
   */
  private ViewPrescriptionFgm target;

  public ViewPrescriptionFgm_ViewBinding(ViewPrescriptionFgm target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from source or the
    // view has the wrong type, so a layout mismatch shows up at bind time rather than as a null
    // field later.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field "
        + "'recycler_view'", NoScrollRecyclerView.class);
    target.text_titles = Utils.findRequiredViewAsType(source, R.id.text_titles, "field "
        + "'text_titles'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field "
        + "'text_name'", TextView.class);
    target.text_sex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'text_sex'",
        TextView.class);
    target.text_age = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'text_age'",
        TextView.class);
    target.linear_patients = Utils.findRequiredViewAsType(source, R.id.linear_patients, "field "
        + "'linear_patients'", LinearLayout.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field "
        + "'text_time'", TextView.class);
    target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field "
        + "'text_state'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPrescriptionFgm target = this.target;
    // A second unbind call fails here instead of nulling fields on a fragment that may be bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them reachable.
    target.recycler_view = null;
    target.text_titles = null;
    target.text_name = null;
    target.text_sex = null;
    target.text_age = null;
    target.linear_patients = null;
    target.text_time = null;
    target.text_state = null;
  }
}
