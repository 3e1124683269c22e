/*
 * Fills MinePharmacyChildFgm's list and refresh-layout fields from the inflated view and clears
 * them again on unbind. Both lookups are required, so a layout missing either id fails at
 * construction rather than later with a null field. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MinePharmacyChildFgm_ViewBinding implements Unbinder {
  private MinePharmacyChildFgm target;

  public MinePharmacyChildFgm_ViewBinding(MinePharmacyChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MinePharmacyChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
  }
}
