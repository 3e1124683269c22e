/*
 * Connects DoctorRegisterInfoFgm to its layout. The constructor looks up each required view in
 * source, stores it in the matching fragment field and, for the five tappable views, installs a
 * DebouncingOnClickListener that forwards the tap to ViewClick. Those five views are also kept in
 * their own fields so unbind can remove the listeners after clearing the fragment's fields. The
 * constructor needs the inflated layout as source, and unbind may run only once per binding.
 */
package com.bralanex.aywz.ui.page.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class DoctorRegisterInfoFgm_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private DoctorRegisterInfoFgm target;

  /**
   * These view fields are kept only so unbind can detach the listeners set in the constructor.
   */
  private View view7f090123;

  private View view7f0901d6;

  private View view7f090139;

  private View view7f090137;

  private View view7f0901d0;

  public DoctorRegisterInfoFgm_ViewBinding(final DoctorRegisterInfoFgm target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception carrying the description text when the layout lacks the
    // id, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    view7f090123 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a quick double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_password_1 = Utils.findRequiredViewAsType(source, R.id.edit_password_1, "field 'edit_password_1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_address, "field 'text_address' and method 'ViewClick'");
    target.text_address = Utils.castView(view, R.id.text_address, "field 'text_address'", TextView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sex, "field 'text_sex' and method 'ViewClick'");
    target.text_sex = Utils.castView(view, R.id.text_sex, "field 'text_sex'", TextView.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_hospital = Utils.findRequiredViewAsType(source, R.id.edit_hospital, "field 'edit_hospital'", EditText.class);
    target.edit_department = Utils.findRequiredViewAsType(source, R.id.edit_department, "field 'edit_department'", EditText.class);
    target.edit_job_title = Utils.findRequiredViewAsType(source, R.id.edit_job_title, "field 'edit_job_title'", EditText.class);
    target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
    // text_agreement has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'ViewClick'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorRegisterInfoFgm target = this.target;
    // A second unbind throws instead of running on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding its views after they are released.
    target.text_get_code = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.edit_password = null;
    target.edit_password_1 = null;
    target.button_submit = null;
    target.edit_name = null;
    target.text_address = null;
    target.text_sex = null;
    target.edit_hospital = null;
    target.edit_department = null;
    target.edit_job_title = null;
    target.check_agreement = null;

    // Removing the listeners stops each view from referring back to the fragment through its
    // anonymous listener.
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
