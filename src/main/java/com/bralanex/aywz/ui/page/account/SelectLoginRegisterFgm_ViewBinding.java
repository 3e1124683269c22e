/*
 * Attaches debouncing click listeners to the login and register buttons of SelectLoginRegisterFgm,
 * both forwarding to VickClick. No view fields are set on the fragment, so only the two button
 * references are kept for unbind.
 */
package com.bralanex.aywz.ui.page.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class SelectLoginRegisterFgm_ViewBinding implements Unbinder {
  private SelectLoginRegisterFgm target;

  /**
   * Held only so unbind can remove this button's listener.
   */
  private View buttonLoginClickable;

  private View buttonRegisterClickable;

  public SelectLoginRegisterFgm_ViewBinding(final SelectLoginRegisterFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_login, "method 'VickClick'");
    buttonLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.VickClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_register, "method 'VickClick'");
    buttonRegisterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.VickClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // There are no target fields to clear, so the field is checked and nulled directly; a second
    // unbind still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonLoginClickable.setOnClickListener(null);
    buttonLoginClickable = null;
    buttonRegisterClickable.setOnClickListener(null);
    buttonRegisterClickable = null;
  }
}
