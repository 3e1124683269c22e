/*
 * Connects QuickReplyFgm to its layout, filling its refresh_layout and recycler_view fields and
 * sending taps on button_submit to ViewClick; unbind clears the fields and the listener.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuickReplyFgm_ViewBinding implements Unbinder {
  private QuickReplyFgm target;

  private View view7f090043;

  public QuickReplyFgm_ViewBinding(final QuickReplyFgm target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
    // button_submit is looked up only for its click; QuickReplyFgm has no field for it, so only
    // view7f090043 keeps the reference.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    view7f090043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickReplyFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recycler_view = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps it reachable.
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
  }
}
