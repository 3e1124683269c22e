/*
 * Connects SearchMedicationRecordFgm's view fields to views in the inflated layout and routes
 * clicks on linear_delete_history to its ViewClick. The constructor looks up each required view by
 * id and fails if one is missing or of the wrong type. unbind sets those fields to null, removes
 * the click listener, and may run only once.
 */
package com.bralanex.aywz.ui.page.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchMedicationRecordFgm_ViewBinding implements Unbinder {
  private SearchMedicationRecordFgm target;

  /**
   * Kept so that unbind can detach the click listener it sets.
   */
  private View viewLinearDeleteHistory;

  public SearchMedicationRecordFgm_ViewBinding(final SearchMedicationRecordFgm target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_history = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linear_history'", LinearLayout.class);
    target.linear_list = Utils.findRequiredViewAsType(source, R.id.linear_list, "field 'linear_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_delete_history, "method 'ViewClick'");
    viewLinearDeleteHistory = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMedicationRecordFgm target = this.target;
    // Because target is set to null on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.flow_layout = null;
    target.edit_search = null;
    target.recycler_view = null;
    target.linear_history = null;
    target.linear_list = null;

    viewLinearDeleteHistory.setOnClickListener(null);
    viewLinearDeleteHistory = null;
  }
}
