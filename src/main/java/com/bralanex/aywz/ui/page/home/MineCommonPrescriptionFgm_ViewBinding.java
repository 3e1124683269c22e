/*
 * Finds the refresh layout and recycler view of MineCommonPrescriptionFgm's layout by id and
 * stores them in its fields. unbind clears both fields and throws if it is called a second time.
 */
package com.bralanex.aywz.ui.page.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.recycler.FlyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCommonPrescriptionFgm_ViewBinding implements Unbinder {
  private MineCommonPrescriptionFgm target;

  public MineCommonPrescriptionFgm_ViewBinding(MineCommonPrescriptionFgm target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FlyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MineCommonPrescriptionFgm target = this.target;
    // Clearing target first makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recycler_view = null;
  }
}
