/*
 * Wires PasswordLoginFgm to its layout. The phone, password and edit_http fields are looked up by
 * id and assigned. The eye icon, submit button, code-login text and forget-password text each get
 * a debouncing listener that calls ViewClick with the tapped view. The four clicked views are also
 * kept here so unbind can detach their listeners after clearing the five target fields. unbind may
 * run only once after construction.
 */
package com.bralanex.aywz.ui.page.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class PasswordLoginFgm_ViewBinding implements Unbinder {
  private PasswordLoginFgm target;

  /**
   * Only the eye icon and submit button are also fields on the target; the two text links exist
   * here only as these saved references.
   */
  private View imagePasswordEyeClickable;

  private View buttonSubmitClickable;

  private View textCodeLoginClickable;

  private View textForgetPasswordClickable;

  public PasswordLoginFgm_ViewBinding(final PasswordLoginFgm target, View source) {
    this.target = target;

    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_password_eye, "field 'image_password_eye' and method 'ViewClick'");
    target.image_password_eye = Utils.castView(view, R.id.image_password_eye, "field 'image_password_eye'", ImageView.class);
    imagePasswordEyeClickable = view;
    // A debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap does not run ViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    target.edit_http = Utils.findRequiredViewAsType(source, R.id.edit_http, "field 'edit_http'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_code_login, "method 'ViewClick'");
    textCodeLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget_password, "method 'ViewClick'");
    textForgetPasswordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginFgm target = this.target;
    // A repeat call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_password = null;
    target.image_password_eye = null;
    target.button_submit = null;
    target.edit_http = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // listener captures.
    imagePasswordEyeClickable.setOnClickListener(null);
    imagePasswordEyeClickable = null;
    buttonSubmitClickable.setOnClickListener(null);
    buttonSubmitClickable = null;
    textCodeLoginClickable.setOnClickListener(null);
    textCodeLoginClickable = null;
    textForgetPasswordClickable.setOnClickListener(null);
    textForgetPasswordClickable = null;
  }
}
