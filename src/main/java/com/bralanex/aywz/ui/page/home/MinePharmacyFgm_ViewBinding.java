/*
 * Binds MinePharmacyFgm's views by id once its layout is inflated and routes clicks on the search
 * bar and the "all" entry to ViewClick through debouncing listeners. The constructor fills the
 * target's fields and keeps the clicked views; unbind clears those fields and listeners, and
 * calling it a second time throws IllegalStateException.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class MinePharmacyFgm_ViewBinding implements Unbinder {
  private MinePharmacyFgm target;

  private View linearSearchView;

  private View textAllView;

  public MinePharmacyFgm_ViewBinding(final MinePharmacyFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type, naming the field in
    // the error.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.text_num_0 = Utils.findRequiredViewAsType(source, R.id.text_num_0, "field 'text_num_0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'ViewClick'");
    linearSearchView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_all, "method 'ViewClick'");
    textAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MinePharmacyFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.text_num_0 = null;

    // The click views are kept only so their listeners can be removed here.
    linearSearchView.setOnClickListener(null);
    linearSearchView = null;
    textAllView.setOnClickListener(null);
    textAllView = null;
  }
}
