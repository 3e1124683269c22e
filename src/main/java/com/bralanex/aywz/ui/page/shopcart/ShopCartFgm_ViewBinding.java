/*
 * Binds ShopCartFgm to its layout. Four required views go into the fragment's fields, and the
 * all-select label and the recommend and pay buttons get click listeners forwarding to ViewClick.
 * unbind, allowed once, clears those fields and detaches the three listeners.
 */
package com.bralanex.aywz.ui.page.shopcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFgm_ViewBinding implements Unbinder {
  private ShopCartFgm target;

  /**
   * Kept only so unbind can remove these listeners.
   */
  private View textAllSelectView;

  private View buttonRecommendView;

  private View buttonPayView;

  public ShopCartFgm_ViewBinding(final ShopCartFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.text_all_select = Utils.findRequiredViewAsType(source, R.id.text_all_select, "field 'text_all_select'", TextView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    // text_all_select is looked up a second time as a click source, so the same view is both a
    // field and clickable. unbind nulls the field and clears its listener as separate steps.
    view = Utils.findRequiredView(source, R.id.text_all_select, "method 'ViewClick'");
    textAllSelectView = view;
    // The debouncing listener drops clicks until the main thread has re-enabled clicking, so a
    // quick double tap on pay runs ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_recommend, "method 'ViewClick'");
    buttonRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pay, "method 'ViewClick'");
    buttonPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartFgm target = this.target;
    // A second unbind throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
    target.text_all_select = null;
    target.text_total = null;

    textAllSelectView.setOnClickListener(null);
    textAllSelectView = null;
    buttonRecommendView.setOnClickListener(null);
    buttonRecommendView = null;
    buttonPayView.setOnClickListener(null);
    buttonPayView = null;
  }
}
