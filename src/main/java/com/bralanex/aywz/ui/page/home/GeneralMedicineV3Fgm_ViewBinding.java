/*
 * Connects the views of a GeneralMedicineV3Fgm layout to that fragment's fields and routes clicks
 * on three views to its ViewClick method. The constructor looks up each id in the given source
 * view, and unbind undoes all of it. Each clickable view is also kept in a field of this class, so
 * unbind can detach its listener. unbind may run only once for a given binding.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GeneralMedicineV3Fgm_ViewBinding implements Unbinder {
  private GeneralMedicineV3Fgm target;

  /**
   * Holds the image_commonly_used view, so unbind can remove its listener after the fragment's
   * fields are cleared.
   */
  private View view6be0;

  /**
   * Holds the image_star_used view for the same listener cleanup in unbind.
   */
  private View view2604;

  /**
   * Holds the linear_search view for the same listener cleanup in unbind.
   */
  private View viewb911;

  public GeneralMedicineV3Fgm_ViewBinding(final GeneralMedicineV3Fgm target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or has a different
    // type, so the layout must contain all eight ids.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.text_classification_name = Utils.findRequiredViewAsType(source, R.id.text_classification_name, "field 'text_classification_name'", TextView.class);
    target.frame_cart_icon = Utils.findRequiredViewAsType(source, R.id.frame_cart_icon, "field 'frame_cart_icon'", FrameLayout.class);
    target.frame_temporary_prescription = Utils.findRequiredViewAsType(source, R.id.frame_temporary_prescription, "field 'frame_temporary_prescription'", FrameLayout.class);
    target.text_num_0 = Utils.findRequiredViewAsType(source, R.id.text_num_0, "field 'text_num_0'", TextView.class);
    target.text_num_1 = Utils.findRequiredViewAsType(source, R.id.text_num_1, "field 'text_num_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_commonly_used, "method 'ViewClick'");
    view6be0 = view;
    // DebouncingOnClickListener drops a click that comes before it re-enables, so a fast double
    // tap calls ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_star_used, "method 'ViewClick'");
    view2604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'ViewClick'");
    viewb911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralMedicineV3Fgm target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields on a fragment
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recycler_view = null;
    target.flow_layout = null;
    target.text_classification_name = null;
    target.frame_cart_icon = null;
    target.frame_temporary_prescription = null;
    target.text_num_0 = null;
    target.text_num_1 = null;

    // Removing each listener drops its anonymous class, and with it the last hold these views have
    // on the fragment.
    view6be0.setOnClickListener(null);
    view6be0 = null;
    view2604.setOnClickListener(null);
    view2604 = null;
    viewb911.setOnClickListener(null);
    viewb911 = null;
  }
}
