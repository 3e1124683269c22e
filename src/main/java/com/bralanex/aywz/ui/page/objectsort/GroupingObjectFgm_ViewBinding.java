/*
 * Fills GroupingObjectFgm's list and refresh layout from the inflated view and clears them on
 * unbind. Both lookups are required, so a layout without these ids fails at once. unbind nulls
 * target first, which makes a repeated call throw IllegalStateException.
 */
package com.bralanex.aywz.ui.page.objectsort;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupingObjectFgm_ViewBinding implements Unbinder {
  private GroupingObjectFgm target;

  public GroupingObjectFgm_ViewBinding(GroupingObjectFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupingObjectFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
  }
}
