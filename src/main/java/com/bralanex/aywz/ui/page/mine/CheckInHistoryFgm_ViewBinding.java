/*
 * Fills CheckInHistoryFgm's refresh layout and list fields from the inflated view, and unbind sets
 * them back to null. Each lookup is required and typed, so a missing id or a view of another class
 * fails in the constructor. Once unbound, target is null and a repeated unbind throws
 * IllegalStateException.
 */
package com.bralanex.aywz.ui.page.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckInHistoryFgm_ViewBinding implements Unbinder {
  private CheckInHistoryFgm target;

  public CheckInHistoryFgm_ViewBinding(CheckInHistoryFgm target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckInHistoryFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recycler_view = null;
  }
}
