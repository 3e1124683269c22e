/*
 * Binds the tab layout, pager and search field into SelectRecommendObjectFgm, and sends taps on
 * the search field and the submit button to its ViewClick, which tells them apart by view id.
 * unbind nulls the fields, detaches both listeners and may run only once.
 */
package com.bralanex.aywz.ui.page.shopcart;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class SelectRecommendObjectFgm_ViewBinding implements Unbinder {
  private SelectRecommendObjectFgm target;

  /**
   * Holds the search field so that unbind can remove its click listener.
   */
  private View view2131297078;

  /**
   * Holds the submit button so that unbind can remove its click listener.
   */
  private View view2131297034;

  public SelectRecommendObjectFgm_ViewBinding(final SelectRecommendObjectFgm target, View source) {
    this.target = target;

    View view;
    target. tab_layout =  Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target. view_pager =  Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // The search field is both a stored field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'ViewClick'");
    target. edit_search =  Utils.castView(view, R.id.edit_search, "field 'edit_search'", EditText.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
      target.ViewClick(clickedView);
      }
    });
    // The submit button gets only a listener; the fragment has no field for it.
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
    SelectRecommendObjectFgm target = this.target;
    // Since target is cleared on the next line, a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. tab_layout = null;
    target. view_pager = null;
    target. edit_search = null;

    // Both listeners refer to the fragment, so they are detached before the references are
    // dropped.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
  }
}
