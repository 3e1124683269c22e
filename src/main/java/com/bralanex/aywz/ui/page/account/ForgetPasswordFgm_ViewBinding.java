/*
 * Fills ForgetPasswordFgm's view fields from the inflated layout. Clicks on the get-code text and
 * the submit button go to the fragment's ViewClick, each through a debouncing listener. The four
 * edit fields are only assigned and get no listener here. unbind nulls all six fields, detaches
 * both listeners and throws if called a second time.
 */
package com.bralanex.aywz.ui.page.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class ForgetPasswordFgm_ViewBinding implements Unbinder {
  private ForgetPasswordFgm target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View textGetCodeClickable;

  private View buttonSubmitClickable;

  public ForgetPasswordFgm_ViewBinding(final ForgetPasswordFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and its message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    textGetCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_password_1 = Utils.findRequiredViewAsType(source, R.id.edit_password_1, "field 'edit_password_1'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFgm target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_get_code = null;
    target.edit_phone = null;
    target.edit_password = null;
    target.edit_password_1 = null;
    target.edit_code = null;
    target.button_submit = null;

    textGetCodeClickable.setOnClickListener(null);
    textGetCodeClickable = null;
    buttonSubmitClickable.setOnClickListener(null);
    buttonSubmitClickable = null;
  }
}
