/*
 * Connects the four view fields of CallInformationFgm to views found by id in the given root view,
 * and clears those fields again on unbind. Each lookup is required, so the constructor fails if
 * the layout lacks one of these ids or holds a view of another type.
 */
package com.bralanex.aywz.ui.page.home.v3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CallInformationFgm_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private CallInformationFgm target;

  public CallInformationFgm_ViewBinding(CallInformationFgm target, View source) {
    this.target = target;

    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
  }

  @Override
  public void unbind() {
    CallInformationFgm target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title_right = null;
    target.refresh_layout = null;
    target.recycler_view = null;
    target.edit_search = null;
  }
}
