/*
 * Connects MonthlyDataFgm to its layout. The constructor looks up each bound view in source,
 * assigns the twelve fields, and sets click listeners on linear_year_month and iv_back that
 * forward to ViewClick. unbind undoes this: it nulls target and every field, then detaches the two
 * listeners. The two clickable views are kept in private fields because unbind needs them again.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class MonthlyDataFgm_ViewBinding implements Unbinder {
  private MonthlyDataFgm target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View linearYearMonthView;

  /**
   * Holds the iv_back view, which has no field on the fragment and is looked up only to carry the
   * click method.
   */
  private View viewClickView;

  @UiThread
  public MonthlyDataFgm_ViewBinding(final MonthlyDataFgm target, View source) {
    this.target = target;

    View view;
    // Looked up once with findRequiredView and then cast, since this one view needs both the field
    // and the listener; the message names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.linear_year_month, "field 'linear_year_month' and method 'ViewClick'");
    target.linear_year_month = Utils.castView(view, R.id.linear_year_month, "field 'linear_year_month'", LinearLayout.class);
    linearYearMonthView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_select_time = Utils.findRequiredViewAsType(source, R.id.text_select_time, "field 'text_select_time'", TextView.class);
    target.text_new_patient = Utils.findRequiredViewAsType(source, R.id.text_new_patient, "field 'text_new_patient'", TextView.class);
    target.text_consulation_revert = Utils.findRequiredViewAsType(source, R.id.text_consulation_revert, "field 'text_consulation_revert'", TextView.class);
    target.text_recommend_num = Utils.findRequiredViewAsType(source, R.id.text_recommend_num, "field 'text_recommend_num'", TextView.class);
    target.text_buy_num = Utils.findRequiredViewAsType(source, R.id.text_buy_num, "field 'text_buy_num'", TextView.class);
    target.text_conversion = Utils.findRequiredViewAsType(source, R.id.text_conversion, "field 'text_conversion'", TextView.class);
    target.text_server_patient = Utils.findRequiredViewAsType(source, R.id.text_server_patient, "field 'text_server_patient'", TextView.class);
    target.text_consulation_revert_1 = Utils.findRequiredViewAsType(source, R.id.text_consulation_revert_1, "field 'text_consulation_revert_1'", TextView.class);
    target.text_recommend_num_1 = Utils.findRequiredViewAsType(source, R.id.text_recommend_num_1, "field 'text_recommend_num_1'", TextView.class);
    target.text_buy_num_1 = Utils.findRequiredViewAsType(source, R.id.text_buy_num_1, "field 'text_buy_num_1'", TextView.class);
    target.text_conversion_1 = Utils.findRequiredViewAsType(source, R.id.text_conversion_1, "field 'text_conversion_1'", TextView.class);
    // iv_back must exist in the layout even though the fragment has no field for it; a missing id
    // throws here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ViewClick'");
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyDataFgm target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_year_month = null;
    target.text_select_time = null;
    target.text_new_patient = null;
    target.text_consulation_revert = null;
    target.text_recommend_num = null;
    target.text_buy_num = null;
    target.text_conversion = null;
    target.text_server_patient = null;
    target.text_consulation_revert_1 = null;
    target.text_recommend_num_1 = null;
    target.text_buy_num_1 = null;
    target.text_conversion_1 = null;

    // Removing the listeners stops the views from calling ViewClick on the fragment after unbind.
    linearYearMonthView.setOnClickListener(null);
    linearYearMonthView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
