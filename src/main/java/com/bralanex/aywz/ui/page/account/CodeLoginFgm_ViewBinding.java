/*
 * Connects CodeLoginFgm to its inflated layout. The constructor looks up required views by id,
 * casts and assigns the fragment's four view fields, and sends clicks on four views to
 * target.ViewClick through debouncing listeners. The clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears the target and every reference, and may run only once.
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

public class CodeLoginFgm_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null check there uses it to reject a second call.
   */
  private CodeLoginFgm target;

  private View viewTextGetCode;

  private View viewButtonSubmit;

  private View viewTextForgetPassword;

  private View viewTextCodeLogin;

  public CodeLoginFgm_ViewBinding(final CodeLoginFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    viewTextGetCode = view;
    // The debouncing listener ignores a click that comes right after another, so rapid taps reach
    // ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    viewButtonSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    // The forget-password and code-login views only get a listener, because the fragment has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.text_forget_password, "method 'ViewClick'");
    viewTextForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_code_login, "method 'ViewClick'");
    viewTextCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally so the field can be cleared first; then the fragment's view
    // fields are nulled and each listener is removed.
    CodeLoginFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_get_code = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.button_submit = null;

    viewTextGetCode.setOnClickListener(null);
    viewTextGetCode = null;
    viewButtonSubmit.setOnClickListener(null);
    viewButtonSubmit = null;
    viewTextForgetPassword.setOnClickListener(null);
    viewTextForgetPassword = null;
    viewTextCodeLogin.setOnClickListener(null);
    viewTextCodeLogin = null;
  }
}
