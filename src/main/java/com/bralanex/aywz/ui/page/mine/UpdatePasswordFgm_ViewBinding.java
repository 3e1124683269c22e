/*
 * Wires the password-change fragment's three EditText fields and its submit button to views found
 * under a given root view, and undoes that wiring on unbind. The constructor must run after the
 * layout is inflated, because each lookup is required and fails if its id is absent. unbind may
 * run only once.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class UpdatePasswordFgm_ViewBinding implements Unbinder {
  private UpdatePasswordFgm target;

  private View buttonSubmitView;

  public UpdatePasswordFgm_ViewBinding(final UpdatePasswordFgm target, View source) {
    this.target = target;

    target.edit_old_password = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'edit_old_password'", EditText.class);
    target.edit_new_password = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_new_password'", EditText.class);
    target.edit_once_new_password = Utils.findRequiredViewAsType(source, R.id.edit_once_new_password, "field 'edit_once_new_password'", EditText.class);
    View view;
    // The submit button is kept in a field so unbind can detach its listener. Clicks pass through
    // a debouncing listener, which filters taps that come in quick succession, before reaching
    // ViewClick.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordFgm target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_old_password = null;
    target.edit_new_password = null;
    target.edit_once_new_password = null;

    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
