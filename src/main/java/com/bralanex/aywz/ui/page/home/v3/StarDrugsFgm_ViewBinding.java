/*
 * Stores StarDrugsFgm's refresh layout and recycler view from the inflated layout, and clears them
 * again in unbind. The nulled target makes a second unbind throw IllegalStateException.
 */
package com.bralanex.aywz.ui.page.home.v3;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarDrugsFgm_ViewBinding implements Unbinder {
  private StarDrugsFgm target;

  public StarDrugsFgm_ViewBinding(StarDrugsFgm target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarDrugsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails fast at the check above.
    this.target = null;

    // Both view fields are nulled so the fragment holds no views after its layout is torn down.
    target.refresh_layout = null;
    target.recycler_view = null;
  }
}
