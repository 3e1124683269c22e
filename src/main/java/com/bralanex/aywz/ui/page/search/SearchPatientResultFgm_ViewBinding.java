/*
 * Binds the refresh layout, bottom bar, list and not-found hint into SearchPatientResultFgm, and
 * sends submit-button taps to its ViewClick. unbind nulls those four fields and detaches the
 * button's listener, and it may run only once.
 */
package com.bralanex.aywz.ui.page.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPatientResultFgm_ViewBinding implements Unbinder {
  private SearchPatientResultFgm target;

  /**
   * Holds the submit button only so that unbind can detach its listener.
   */
  private View view2131297034;

  public SearchPatientResultFgm_ViewBinding(final SearchPatientResultFgm target, View source) {
    this.target = target;

    View view;
    target. refresh_layout =  Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target. linear_bottom =  Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
    target. recycler_view =  Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target. linear_not_found =  Utils.findRequiredViewAsType(source, R.id.linear_not_found, "field 'linear_not_found'", LinearLayout.class);
    // The button is looked up but never cast or assigned, because the fragment keeps no field for
    // it; only its click matters.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
      target.ViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchPatientResultFgm target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. refresh_layout = null;
    target. linear_bottom = null;
    target. recycler_view = null;
    target. linear_not_found = null;

    // The listener refers to the fragment, so it is removed when the bindings are cleared.
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
  }
}
