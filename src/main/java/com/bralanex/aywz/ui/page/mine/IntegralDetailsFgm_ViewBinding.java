/*
 * Connects IntegralDetailsFgm's view fields to the views in its inflated layout and releases them
 * again. The constructor finds each view by resource id under the given root and assigns it to the
 * matching field. ButterKnife's findRequiredViewAsType fails with an exception if an id is absent
 * or the view has another type. unbind sets every one of those fields to null and can run only
 * once per binding. The fragment's methods that touch these fields therefore work only between
 * construction and unbind.
 */
package com.bralanex.aywz.ui.page.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class IntegralDetailsFgm_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private IntegralDetailsFgm target;

  /**
   * The quoted string in each call names the field, so a failed lookup reports which field could
   * not be bound.
   */
  public IntegralDetailsFgm_ViewBinding(IntegralDetailsFgm target, View source) {
    this.target = target;

    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_reason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'text_reason'", TextView.class);
    target.linear_patient_name = Utils.findRequiredViewAsType(source, R.id.linear_patient_name, "field 'linear_patient_name'", LinearLayout.class);
    target.linear_order_no = Utils.findRequiredViewAsType(source, R.id.linear_order_no, "field 'linear_order_no'", LinearLayout.class);
    target.linear_order_details = Utils.findRequiredViewAsType(source, R.id.linear_order_details, "field 'linear_order_details'", LinearLayout.class);
    target.linear_server_info = Utils.findRequiredViewAsType(source, R.id.linear_server_info, "field 'linear_server_info'", LinearLayout.class);
    target.text_patient_name = Utils.findRequiredViewAsType(source, R.id.text_patient_name, "field 'text_patient_name'", TextView.class);
    target.text_order_no = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'text_order_no'", TextView.class);
    target.text_server_info = Utils.findRequiredViewAsType(source, R.id.text_server_info, "field 'text_server_info'", TextView.class);
    // recycler_view has to be bound before the fragment's initRecyclerView runs, because that
    // method uses it directly.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_order_details_name = Utils.findRequiredViewAsType(source, R.id.text_order_details_name, "field 'text_order_details_name'", TextView.class);
    target.text_order_details_sex = Utils.findRequiredViewAsType(source, R.id.text_order_details_sex, "field 'text_order_details_sex'", TextView.class);
    target.text_order_details_age = Utils.findRequiredViewAsType(source, R.id.text_order_details_age, "field 'text_order_details_age'", TextView.class);
    target.text_order_details_title = Utils.findRequiredViewAsType(source, R.id.text_order_details_title, "field 'text_order_details_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled after this.target becomes null.
    IntegralDetailsFgm target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields gets a NullPointerException.
    target.text_total = null;
    target.text_time = null;
    target.text_reason = null;
    target.linear_patient_name = null;
    target.linear_order_no = null;
    target.linear_order_details = null;
    target.linear_server_info = null;
    target.text_patient_name = null;
    target.text_order_no = null;
    target.text_server_info = null;
    target.recycler_view = null;
    target.text_order_details_name = null;
    target.text_order_details_sex = null;
    target.text_order_details_age = null;
    target.text_order_details_title = null;
  }
}
