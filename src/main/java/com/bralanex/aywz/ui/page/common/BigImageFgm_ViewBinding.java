/*
 * ButterKnife binding for BigImageFgm that binds no fields and only routes taps on relative_title
 * to ViewClick, which closes the page; unbind detaches that listener and throws if it is called
 * twice.
 */
package com.bralanex.aywz.ui.page.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class BigImageFgm_ViewBinding implements Unbinder {
  private BigImageFgm target;

  /**
   * This is the only reference to the tapped view, since no fragment field holds it, and unbind
   * needs it to remove the listener.
   */
  private View clickView;

  public BigImageFgm_ViewBinding(final BigImageFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_title, "method 'ViewClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigImageFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    clickView.setOnClickListener(null);
    clickView = null;
  }
}
