/*
 * Connects PersonalServiceFeeDescriptionFgm to its layout: the constructor finds the required
 * WebView with id web_view under source and stores it in the fragment, and unbind releases it.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class PersonalServiceFeeDescriptionFgm_ViewBinding implements Unbinder {
  private PersonalServiceFeeDescriptionFgm target;

  public PersonalServiceFeeDescriptionFgm_ViewBinding(PersonalServiceFeeDescriptionFgm target,
      View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  /**
   * A second call throws, because the first one sets target to null.
   */
  @Override
  public void unbind() {
    PersonalServiceFeeDescriptionFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
