/*
 * Fills the fragment's refresh_layout and recycler_view fields from the inflated view and clears
 * them again in unbind. findRequiredViewAsType fails if either id is missing or has another type.
 * Because unbind nulls target first, calling it twice throws IllegalStateException.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteRecordFgm_ViewBinding implements Unbinder {
  private InviteRecordFgm target;

  @UiThread
  public InviteRecordFgm_ViewBinding(InviteRecordFgm target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recycler_view = null;
  }
}
