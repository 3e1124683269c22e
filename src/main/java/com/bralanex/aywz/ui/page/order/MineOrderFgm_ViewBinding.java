/*
 * Finds the tab layout and view pager by id and writes them into MineOrderFgm's fields; unbind
 * clears both and throws if called again. No click listeners are set, so there is nothing else to
 * detach.
 */
package com.bralanex.aywz.ui.page.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class MineOrderFgm_ViewBinding implements Unbinder {
  private MineOrderFgm target;

  public MineOrderFgm_ViewBinding(MineOrderFgm target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineOrderFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
