/*
 * Connects StartActivity to its views. It looks up the agreement panel and the description text,
 * and sends clicks on text_1 and text_2 to onClick. unbind() clears the fields and listeners, and
 * throws if it is called a second time.
 */
package com.bralanex.aywz.ui.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View text1View;
  private View text2View;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // When only the activity is given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method, if the id is missing or the view is of
    // another type.
    target.linear_agreement = Utils.findRequiredViewAsType(source, R.id.linear_agreement, "field 'linear_agreement'", LinearLayout.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_1, "method 'onClick'");
    text1View = view;
    // Debouncing filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_2, "method 'onClick'");
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_agreement = null;
    target.text_desc = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
  }
}
