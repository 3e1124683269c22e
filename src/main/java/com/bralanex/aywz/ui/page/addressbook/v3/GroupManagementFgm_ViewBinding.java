/*
 * Binds a GroupManagementFgm to its inflated layout. The constructor assigns the fragment's
 * RecyclerView field and sends debounced clicks on the text_new view to ViewClick, and unbind
 * undoes both. unbind may run only once: a second call throws IllegalStateException because target
 * is already null.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class GroupManagementFgm_ViewBinding implements Unbinder {
  private GroupManagementFgm target;

  /**
   * Holds the text_new view so unbind can remove its click listener.
   */
  private View view2131297147;

  public GroupManagementFgm_ViewBinding(final GroupManagementFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_new, "method 'ViewClick'");
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManagementFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    view2131297147.setOnClickListener(null);
    view2131297147 = null;
  }
}
