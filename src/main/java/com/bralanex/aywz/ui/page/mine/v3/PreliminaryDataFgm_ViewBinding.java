/*
 * Connects a PreliminaryDataFgm to its inflated layout. The constructor finds each required view
 * under source, stores it in the fragment's fields, and sends clicks on four of those views to the
 * fragment's ViewClick through debounced listeners. unbind undoes this: it clears the fragment's
 * view fields and removes the four listeners. unbind can run only once after construction, because
 * a second call finds target null and throws.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.bralanex.aywz.widget.RadarView;

public class PreliminaryDataFgm_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PreliminaryDataFgm target;

  /**
   * Kept only so unbind can remove the click listener from this same view; the other three View
   * fields below play the same role for their views.
   */
  private View view2131296644;

  private View view2131296658;

  private View view2131296628;

  private View view2131297143;

  public PreliminaryDataFgm_ViewBinding(final PreliminaryDataFgm target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its fragment field,
    // remembered for unbind, and then given its listener.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.linear_today, "field 'linear_today' and method 'ViewClick'");
    target.linear_today = Utils.castView(view, R.id.linear_today, "field 'linear_today'", LinearLayout.class);
    view2131296644 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so ViewClick
    // receives the clicked view and must tell the four buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yesterday, "field 'linear_yesterday' and method 'ViewClick'");
    target.linear_yesterday = Utils.castView(view, R.id.linear_yesterday, "field 'linear_yesterday'", LinearLayout.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // These views are bound by type only and have no click handler, so unbind only has to null
    // their fields.
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
    target.linear_nearday = Utils.findRequiredViewAsType(source, R.id.linear_nearday, "field 'linear_nearday'", LinearLayout.class);
    target.linear_selectday = Utils.findRequiredViewAsType(source, R.id.linear_selectday, "field 'linear_selectday'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_select_day, "field 'linear_select_day' and method 'ViewClick'");
    target.linear_select_day = Utils.castView(view, R.id.linear_select_day, "field 'linear_select_day'", LinearLayout.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_date_today = Utils.findRequiredViewAsType(source, R.id.text_date_today, "field 'text_date_today'", TextView.class);
    target.text_date_yesterday = Utils.findRequiredViewAsType(source, R.id.text_date_yesterday, "field 'text_date_yesterday'", TextView.class);
    target.text_select_date = Utils.findRequiredViewAsType(source, R.id.text_select_date, "field 'text_select_date'", TextView.class);
    target.text_new_patient = Utils.findRequiredViewAsType(source, R.id.text_new_patient, "field 'text_new_patient'", TextView.class);
    target.text_consulation_patient = Utils.findRequiredViewAsType(source, R.id.text_consulation_patient, "field 'text_consulation_patient'", TextView.class);
    target.text_server_num = Utils.findRequiredViewAsType(source, R.id.text_server_num, "field 'text_server_num'", TextView.class);
    target.text_consulation_num = Utils.findRequiredViewAsType(source, R.id.text_consulation_num, "field 'text_consulation_num'", TextView.class);
    target.text_order_num = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'text_order_num'", TextView.class);
    target.text_order_credits = Utils.findRequiredViewAsType(source, R.id.text_order_credits, "field 'text_order_credits'", TextView.class);
    target.text_consulation_credits = Utils.findRequiredViewAsType(source, R.id.text_consulation_credits, "field 'text_consulation_credits'", TextView.class);
    target.text_server_credits = Utils.findRequiredViewAsType(source, R.id.text_server_credits, "field 'text_server_credits'", TextView.class);
    target.text_total_patient = Utils.findRequiredViewAsType(source, R.id.text_total_patient, "field 'text_total_patient'", TextView.class);
    target.text_active_patient = Utils.findRequiredViewAsType(source, R.id.text_active_patient, "field 'text_active_patient'", TextView.class);
    target.text_high_active_patient = Utils.findRequiredViewAsType(source, R.id.text_high_active_patient, "field 'text_high_active_patient'", TextView.class);
    target.text_active_patient_percent = Utils.findRequiredViewAsType(source, R.id.text_active_patient_percent, "field 'text_active_patient_percent'", TextView.class);
    target.text_high_active_patient_percent = Utils.findRequiredViewAsType(source, R.id.text_high_active_patient_percent, "field 'text_high_active_patient_percent'", TextView.class);
    target.text_love_score = Utils.findRequiredViewAsType(source, R.id.text_love_score, "field 'text_love_score'", TextView.class);
    // This view is never stored in a fragment field; only its listener matters, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.text_monthly_data, "method 'ViewClick'");
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreliminaryDataFgm target = this.target;
    // Stops a second unbind, which would otherwise work on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above rejects any later call.
    this.target = null;

    target.linear_today = null;
    target.linear_yesterday = null;
    target.radarView = null;
    target.linear_nearday = null;
    target.linear_selectday = null;
    target.linear_select_day = null;
    target.text_date_today = null;
    target.text_date_yesterday = null;
    target.text_select_date = null;
    target.text_new_patient = null;
    target.text_consulation_patient = null;
    target.text_server_num = null;
    target.text_consulation_num = null;
    target.text_order_num = null;
    target.text_order_credits = null;
    target.text_consulation_credits = null;
    target.text_server_credits = null;
    target.text_total_patient = null;
    target.text_active_patient = null;
    target.text_high_active_patient = null;
    target.text_active_patient_percent = null;
    target.text_high_active_patient_percent = null;
    target.text_love_score = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // fragment.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
  }
}
