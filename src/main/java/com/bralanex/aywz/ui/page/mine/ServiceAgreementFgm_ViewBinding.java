/*
 * Gives ServiceAgreementFgm its web view from the inflated layout and nulls it on unbind. A
 * missing id fails at construction, and a second unbind throws IllegalStateException.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class ServiceAgreementFgm_ViewBinding implements Unbinder {
  private ServiceAgreementFgm target;

  public ServiceAgreementFgm_ViewBinding(ServiceAgreementFgm target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    ServiceAgreementFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
