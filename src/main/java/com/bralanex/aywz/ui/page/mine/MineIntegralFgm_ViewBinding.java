/*
 * Fills MineIntegralFgm's total and month labels, list and refresh layout from the inflated view,
 * and clears all four on unbind. Every lookup is required and typed, so a layout lacking one of
 * these ids, or holding a different view class, fails in the constructor. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.bralanex.aywz.ui.page.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineIntegralFgm_ViewBinding implements Unbinder {
  private MineIntegralFgm target;

  public MineIntegralFgm_ViewBinding(MineIntegralFgm target, View source) {
    this.target = target;

    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.text_month = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'text_month'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineIntegralFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_total = null;
    target.text_month = null;
    target.recycler_view = null;
    target.refresh_layout = null;
  }
}
