/*
 * Binds MainNewFgm's pager and four tab labels from the inflated layout and routes taps on each
 * label to the fragment's ViewClick through debounced listeners, which fold rapid repeat taps into
 * one call. Each label is looked up twice: once as a typed field on the fragment and once as a
 * plain view kept here, so unbind can remove its listener after the fragment's fields are cleared.
 * All lookups are required, so a layout lacking any of these ids fails in the constructor.
 */
package com.bralanex.aywz.ui.page.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class MainNewFgm_ViewBinding implements Unbinder {
  private MainNewFgm target;

  private View textHomeView;

  private View textInquiryView;

  private View textAddressBookView;

  private View textMineView;

  public MainNewFgm_ViewBinding(final MainNewFgm target, View source) {
    this.target = target;

    View view;
    target.view_pager_main = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'view_pager_main'", ViewPager.class);
    target.text_home = Utils.findRequiredViewAsType(source, R.id.text_home, "field 'text_home'", TextView.class);
    target.text_inquiry = Utils.findRequiredViewAsType(source, R.id.text_inquiry, "field 'text_inquiry'", TextView.class);
    target.text_address_book = Utils.findRequiredViewAsType(source, R.id.text_address_book, "field 'text_address_book'", TextView.class);
    target.text_mine = Utils.findRequiredViewAsType(source, R.id.text_mine, "field 'text_mine'", TextView.class);
    // This is the same view as text_home; passing it on as p0 lets ViewClick switch on its id.
    view = Utils.findRequiredView(source, R.id.text_home, "method 'ViewClick'");
    textHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_inquiry, "method 'ViewClick'");
    textInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_address_book, "method 'ViewClick'");
    textAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine, "method 'ViewClick'");
    textMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainNewFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw IllegalStateException before it touches the
    // already cleared views.
    this.target = null;

    target.view_pager_main = null;
    target.text_home = null;
    target.text_inquiry = null;
    target.text_address_book = null;
    target.text_mine = null;

    // Each listener holds the fragment captured in the constructor, so clearing target alone would
    // still let taps reach ViewClick; removing the listeners stops that.
    textHomeView.setOnClickListener(null);
    textHomeView = null;
    textInquiryView.setOnClickListener(null);
    textInquiryView = null;
    textAddressBookView.setOnClickListener(null);
    textAddressBookView = null;
    textMineView.setOnClickListener(null);
    textMineView = null;
  }
}
