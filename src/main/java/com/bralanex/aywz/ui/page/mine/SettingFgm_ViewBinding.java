/*
 * Looks up SettingFgm's version label and its three clickable rows, and sends each click to the
 * one ViewClick method, which tells them apart by view id. The clickable views are kept in fields
 * so unbind can detach their listeners. Each listener holds the fragment captured at construction,
 * so without that detach, taps would still reach ViewClick after unbind.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

/**
 * Binds the version label of SettingFgm and routes its three clicks to ViewClick.
 */
public class SettingFgm_ViewBinding implements Unbinder {
  private SettingFgm target;

  private View linearUpdatePasswordView;

  private View linearVersionView;

  private View buttonLogoutView;

  public SettingFgm_ViewBinding(final SettingFgm target, View source) {
    this.target = target;

    View view;
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    // A missing id fails here with an exception naming ViewClick, not later at tap time.
    view = Utils.findRequiredView(source, R.id.linear_update_password, "method 'ViewClick'");
    linearUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_version, "method 'ViewClick'");
    linearVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_logout, "method 'ViewClick'");
    buttonLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw IllegalStateException before it touches
    // the already cleared views.
    this.target = null;

    target.text_version = null;

    linearUpdatePasswordView.setOnClickListener(null);
    linearUpdatePasswordView = null;
    linearVersionView.setOnClickListener(null);
    linearVersionView = null;
    buttonLogoutView.setOnClickListener(null);
    buttonLogoutView = null;
  }
}
