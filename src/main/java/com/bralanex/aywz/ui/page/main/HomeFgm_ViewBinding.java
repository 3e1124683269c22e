/*
 * Connects HomeFgm to its layout: the constructor looks up five views into the fragment's fields
 * and gives four shortcut views a click listener that forwards to HomeFgm.ViewClick. Those four
 * views are kept in fields of this class so unbind can detach their listeners later. unbind may
 * run only once; it nulls the fragment's view fields, so HomeFgm code that touches them afterwards
 * sees null.
 */
package com.bralanex.aywz.ui.page.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.tool.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFgm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind fail.
   */
  private HomeFgm target;

  private View view2131296590;

  private View view2131296601;

  private View view2131296614;

  private View view2131296595;

  public HomeFgm_ViewBinding(final HomeFgm target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the layout lacks the id,
    // so a missing view shows up while binding rather than later.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.view_line_title_top = Utils.findRequiredView(source, R.id.view_line_title_top, "field 'view_line_title_top'");
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_invite_patients, "method 'ViewClick'");
    view2131296590 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap starts the target page
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_new_group, "method 'ViewClick'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pharmacy, "method 'ViewClick'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_medication_record, "method 'ViewClick'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFgm target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.view_line_title_top = null;
    target.tab_layout = null;
    target.banner = null;
    target.view_pager = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
