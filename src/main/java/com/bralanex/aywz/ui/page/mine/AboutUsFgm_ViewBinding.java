/*
 * Assigns AboutUsFgm's web_view from the layout root when constructed and sets it back to null on
 * unbind. A second unbind throws IllegalStateException because the target is already cleared.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

/**
 * 关于我们
 */
public class AboutUsFgm_ViewBinding implements Unbinder {
  private AboutUsFgm target;

  public AboutUsFgm_ViewBinding(AboutUsFgm target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutUsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
