/*
 * Binds the fragment's view fields to views in its inflated layout and routes clicks on the
 * commonly-used image, the star image and the search bar to GeneralMedicineFgm.ViewClick. The
 * constructor must run before the fragment touches any view field. unbind reverses every step,
 * releasing the views and the click listeners.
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

public class GeneralMedicineFgm_ViewBinding implements Unbinder {
  private GeneralMedicineFgm target;

  /**
   * The click views are kept so that unbind can detach their listeners later.
   */
  private View commonlyUsedView;

  private View starUsedView;

  private View searchView;

  public GeneralMedicineFgm_ViewBinding(final GeneralMedicineFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.text_classification_name = Utils.findRequiredViewAsType(source, R.id.text_classification_name, "field 'text_classification_name'", TextView.class);
    target.frame_cart_icon = Utils.findRequiredViewAsType(source, R.id.frame_cart_icon, "field 'frame_cart_icon'", FrameLayout.class);
    target.frame_temporary_prescription = Utils.findRequiredViewAsType(source, R.id.frame_temporary_prescription, "field 'frame_temporary_prescription'", FrameLayout.class);
    target.text_num_0 = Utils.findRequiredViewAsType(source, R.id.text_num_0, "field 'text_num_0'", TextView.class);
    target.text_num_1 = Utils.findRequiredViewAsType(source, R.id.text_num_1, "field 'text_num_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_commonly_used, "method 'ViewClick'");
    commonlyUsedView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_star_used, "method 'ViewClick'");
    starUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'ViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralMedicineFgm target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy; any view access
    // after unbind then hits null.
    target.refresh_layout = null;
    target.recycler_view = null;
    target.flow_layout = null;
    target.text_classification_name = null;
    target.frame_cart_icon = null;
    target.frame_temporary_prescription = null;
    target.text_num_0 = null;
    target.text_num_1 = null;

    // Clearing the listeners stops the views from holding the fragment through the captured
    // target.
    commonlyUsedView.setOnClickListener(null);
    commonlyUsedView = null;
    starUsedView.setOnClickListener(null);
    starUsedView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
