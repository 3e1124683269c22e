/*
 * Fills MineAddressFgm's search box, list and refresh layout from the inflated view and nulls all
 * three on unbind. No click handlers are attached here, so unbind has only fields to clear. A
 * missing or wrongly typed view fails at construction, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.bralanex.aywz.ui.page.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineAddressFgm_ViewBinding implements Unbinder {
  private MineAddressFgm target;

  public MineAddressFgm_ViewBinding(MineAddressFgm target, View source) {
    this.target = target;

    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineAddressFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_search = null;
    target.recycler_view = null;
    target.refresh_layout = null;
  }
}
