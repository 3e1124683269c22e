/*
 * Binds an AddressBookFgm's title line, tab layout, pager and search field to views found by id,
 * and routes clicks on the search field and the group-management row to its ViewClick. The two
 * clickable views are kept in fields so unbind can detach their listeners after clearing the
 * fragment's view fields. A second unbind throws.
 */
package com.bralanex.aywz.ui.page.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class AddressBookFgm_ViewBinding implements Unbinder {
  private AddressBookFgm target;

  private View view2131296395;

  private View view2131296580;

  public AddressBookFgm_ViewBinding(final AddressBookFgm target, View source) {
    this.target = target;

    View view;
    // Plain findRequiredView is enough because the field is typed View and needs no cast.
    target.view_line_title_top = Utils.findRequiredView(source, R.id.view_line_title_top, "field 'view_line_title_top'");
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an EditText, failing with the field name if not.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'ViewClick'");
    target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", EditText.class);
    view2131296395 = view;
    // Debouncing drops a second click that comes before the main thread's next pass, so one tap
    // opens the search page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_group_management, "method 'ViewClick'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressBookFgm target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line_title_top = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.edit_search = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // fragment reachable.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
