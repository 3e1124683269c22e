/*
 * Connects the eleven view fields of DrugListV3Fgm to views found by id in the root view, and
 * routes taps on the three sort tabs to ViewClick. Each lookup is required, so the constructor
 * fails if a view is absent or has the wrong type. unbind clears every field and detaches the
 * three click listeners, and it can run only once.
 */
package com.bralanex.aywz.ui.page.home.v3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrugListV3Fgm_ViewBinding implements Unbinder {
  private DrugListV3Fgm target;

  /**
   * The three tab views are kept here only so unbind can remove their click listeners.
   */
  private View view7f090136;

  private View view7f09016a;

  private View view7f090149;

  /**
   * target is final so that the anonymous listeners can call its ViewClick.
   */
  public DrugListV3Fgm_ViewBinding(final DrugListV3Fgm target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The untyped lookup is used here because the same view is needed both for the field cast and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.linear_default, "field 'linear_default' and method 'ViewClick'");
    target.linear_default = Utils.castView(view, R.id.linear_default, "field 'linear_default'", LinearLayout.class);
    view7f090136 = view;
    // The debouncing listener filters repeat taps that come in quick succession before ViewClick
    // runs, so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_price, "field 'linear_price' and method 'ViewClick'");
    target.linear_price = Utils.castView(view, R.id.linear_price, "field 'linear_price'", LinearLayout.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_index, "field 'linear_index' and method 'ViewClick'");
    target.linear_index = Utils.castView(view, R.id.linear_index, "field 'linear_index'", LinearLayout.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.image_price = Utils.findRequiredViewAsType(source, R.id.image_price, "field 'image_price'", ImageView.class);
    target.image_index = Utils.findRequiredViewAsType(source, R.id.image_index, "field 'image_index'", ImageView.class);
    target.frame_cart_icon = Utils.findRequiredViewAsType(source, R.id.frame_cart_icon, "field 'frame_cart_icon'", FrameLayout.class);
    target.frame_temporary_prescription = Utils.findRequiredViewAsType(source, R.id.frame_temporary_prescription, "field 'frame_temporary_prescription'", FrameLayout.class);
    target.text_num_0 = Utils.findRequiredViewAsType(source, R.id.text_num_0, "field 'text_num_0'", TextView.class);
    target.text_num_1 = Utils.findRequiredViewAsType(source, R.id.text_num_1, "field 'text_num_1'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugListV3Fgm target = this.target;
    // Calling unbind again after the bindings are cleared throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recycler_view = null;
    target.linear_default = null;
    target.linear_price = null;
    target.linear_index = null;
    target.image_price = null;
    target.image_index = null;
    target.frame_cart_icon = null;
    target.frame_temporary_prescription = null;
    target.text_num_0 = null;
    target.text_num_1 = null;

    // The listeners are removed as well as the fields cleared, so the views no longer reach the
    // fragment through them.
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
  }
}
