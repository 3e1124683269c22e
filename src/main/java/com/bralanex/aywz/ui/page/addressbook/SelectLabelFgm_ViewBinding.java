/*
 * Connects SelectLabelFgm to its layout: the constructor stores recycler_view in the fragment and
 * routes button_submit clicks to ViewClick, and unbind undoes both.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class SelectLabelFgm_ViewBinding implements Unbinder {
  private SelectLabelFgm target;

  private View view7f090043;

  public SelectLabelFgm_ViewBinding(final SelectLabelFgm target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the view, rather than leaving a null
    // field.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    view7f090043 = view;
    // The debouncing listener drops rapid repeat taps, which keeps addUserLabel from posting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLabelFgm target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
  }
}
