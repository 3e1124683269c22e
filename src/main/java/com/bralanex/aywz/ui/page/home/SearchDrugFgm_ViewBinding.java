/*
 * Connects SearchDrugFgm's view fields to the views of an inflated layout and forwards clicks on
 * the delete-history row and the back arrow to its ViewClick. The constructor looks up each view
 * by id, failing when a required view is absent, and keeps the two clickable views so unbind can
 * detach their listeners. unbind nulls every field and may run once; a second call throws
 * IllegalStateException.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class SearchDrugFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SearchDrugFgm target;

  /**
   * Kept so unbind can remove the click listener from the delete-history row.
   */
  private View view2131296567;

  /**
   * Kept so unbind can remove the click listener from the back arrow.
   */
  private View view2131296463;

  public SearchDrugFgm_ViewBinding(final SearchDrugFgm target, View source) {
    this.target = target;

    View view;
    target.scroll_history = Utils.findRequiredViewAsType(source, R.id.scroll_history, "field 'scroll_history'", ScrollView.class);
    target.linear_not_found = Utils.findRequiredViewAsType(source, R.id.linear_not_found, "field 'linear_not_found'", LinearLayout.class);
    target.recycler_view_history = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recycler_view_history'", RecyclerView.class);
    target.recycler_view_search_result = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_result, "field 'recycler_view_search_result'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.frame_cart_icon = Utils.findRequiredViewAsType(source, R.id.frame_cart_icon, "field 'frame_cart_icon'", FrameLayout.class);
    target.frame_temporary_prescription = Utils.findRequiredViewAsType(source, R.id.frame_temporary_prescription, "field 'frame_temporary_prescription'", FrameLayout.class);
    target.text_num_0 = Utils.findRequiredViewAsType(source, R.id.text_num_0, "field 'text_num_0'", TextView.class);
    target.text_num_1 = Utils.findRequiredViewAsType(source, R.id.text_num_1, "field 'text_num_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_delete_history, "field 'linear_delete_history' and method 'ViewClick'");
    target.linear_delete_history = Utils.castView(view, R.id.linear_delete_history, "field 'linear_delete_history'", LinearLayout.class);
    view2131296567 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an accepted one, so a
    // quick double tap triggers ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'ViewClick'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDrugFgm target = this.target;
    // Fails on a second call, because the fields and kept views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_history = null;
    target.linear_not_found = null;
    target.recycler_view_history = null;
    target.recycler_view_search_result = null;
    target.edit_search = null;
    target.frame_cart_icon = null;
    target.frame_temporary_prescription = null;
    target.text_num_0 = null;
    target.text_num_1 = null;
    target.linear_delete_history = null;
    target.image_back = null;

    // Detaching the listeners stops these views from calling into the fragment after unbinding.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
