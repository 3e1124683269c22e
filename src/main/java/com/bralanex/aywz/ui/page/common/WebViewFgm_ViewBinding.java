/*
 * ButterKnife binding for WebViewFgm with one field and no click handlers: the constructor assigns
 * web_view from the layout and throws if it is absent or not a WebView, and unbind nulls it,
 * throwing on a second call.
 */
package com.bralanex.aywz.ui.page.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class WebViewFgm_ViewBinding implements Unbinder {
  private WebViewFgm target;

  public WebViewFgm_ViewBinding(WebViewFgm target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
