/*
 * Connects GuideFgm to its layout. The constructor looks up the pager, the indicator and text_now
 * by id, stores them in the fragment's fields, and routes clicks on text_now and text_jump to
 * ViewClick. unbind() reverses this and may be called only once.
 */
package com.bralanex.aywz.ui.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.shuffling.AutoScrollViewPager;
import com.cn.ql.frame.widget.shuffling.CirclePageIndicator;

public class GuideFgm_ViewBinding implements Unbinder {
  private GuideFgm target;

  private View textNowView;
  private View textJumpView;

  @UiThread
  public GuideFgm_ViewBinding(final GuideFgm target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the view is missing or of another type, so a layout that drops
    // an id fails at bind time.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indecator, "field 'indicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.text_now, "field 'text_now' and method 'ViewClick'");
    target.text_now = Utils.castView(view, R.id.text_now, "field 'text_now'", TextView.class);
    textNowView = view;
    // The debouncing listener filters rapid repeat clicks before they reach ViewClick and so to().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_jump, "method 'ViewClick'");
    textJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFgm target = this.target;
    // A second unbind() throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.indicator = null;
    target.text_now = null;

    // Detaching the listeners and dropping the view references keeps the views from holding on to
    // the fragment after unbinding.
    textNowView.setOnClickListener(null);
    textNowView = null;
    textJumpView.setOnClickListener(null);
    textJumpView = null;
  }
}
