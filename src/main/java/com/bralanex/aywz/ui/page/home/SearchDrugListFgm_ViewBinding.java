/*
 * Binds the fragment's annotated view fields by id when it is built, and sends clicks on the three
 * sort tabs to ViewClick. unbind later clears those fields and removes the click listeners.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.annotation.UiThread;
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

public class SearchDrugListFgm_ViewBinding implements Unbinder {
  private SearchDrugListFgm target;

  /**
   * These three tabs are kept so that unbind can remove the click listeners it attached.
   */
  private View linearDefaultView;

  private View linearPriceView;

  private View linearIndexView;

  @UiThread
  public SearchDrugListFgm_ViewBinding(final SearchDrugListFgm target, View source) {
    this.target = target;

    // The lookup fails with an exception if the layout has no view with this id. The quoted text
    // names the field in that error.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    // This view is looked up once and serves both the field and the click listener. The message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.linear_default, "field 'linear_default' and method 'ViewClick'");
    target.linear_default = Utils.castView(view, R.id.linear_default, "field 'linear_default'", LinearLayout.class);
    linearDefaultView = view;
    // Taps that come in quick succession are ignored, so a double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    // Same pattern as the default tab: one view serves the field and the click listener.
    view = Utils.findRequiredView(source, R.id.linear_price, "field 'linear_price' and method 'ViewClick'");
    target.linear_price = Utils.castView(view, R.id.linear_price, "field 'linear_price'", LinearLayout.class);
    linearPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    // The third sort tab is bound the same way.
    view = Utils.findRequiredView(source, R.id.linear_index, "field 'linear_index' and method 'ViewClick'");
    target.linear_index = Utils.castView(view, R.id.linear_index, "field 'linear_index'", LinearLayout.class);
    linearIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    target.image_price = Utils.findRequiredViewAsType(source, R.id.image_price, "field 'image_price'", ImageView.class);
    target.image_index = Utils.findRequiredViewAsType(source, R.id.image_index, "field 'image_index'", ImageView.class);
    // Both frames must exist in the layout even though showInit may hide them.
    target.frame_cart_icon = Utils.findRequiredViewAsType(source, R.id.frame_cart_icon, "field 'frame_cart_icon'", FrameLayout.class);
    target.frame_temporary_prescription = Utils.findRequiredViewAsType(source, R.id.frame_temporary_prescription, "field 'frame_temporary_prescription'", FrameLayout.class);
    target.text_num_0 = Utils.findRequiredViewAsType(source, R.id.text_num_0, "field 'text_num_0'", TextView.class);
    target.text_num_1 = Utils.findRequiredViewAsType(source, R.id.text_num_1, "field 'text_num_1'", TextView.class);
    target.linear_not_found = Utils.findRequiredViewAsType(source, R.id.linear_not_found, "field 'linear_not_found'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchDrugListFgm target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer refers to the old view tree.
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
    target.linear_not_found = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // click callbacks.
    linearDefaultView.setOnClickListener(null);
    linearDefaultView = null;
    linearPriceView.setOnClickListener(null);
    linearPriceView = null;
    linearIndexView.setOnClickListener(null);
    linearIndexView = null;
  }
}
