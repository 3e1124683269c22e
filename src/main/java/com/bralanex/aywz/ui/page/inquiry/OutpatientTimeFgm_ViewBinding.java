/*
 * Fills OutpatientTimeFgm's only bound view, its list, from the inflated layout and nulls it on
 * unbind. The lookup fails immediately if the id is absent, and unbinding twice throws
 * IllegalStateException.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class OutpatientTimeFgm_ViewBinding implements Unbinder {
  private OutpatientTimeFgm target;

  public OutpatientTimeFgm_ViewBinding(OutpatientTimeFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutpatientTimeFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
