/*
 * Binds the search page's views into SearchPatientFgm and sends taps on the delete-history row and
 * the back image to its ViewClick method. The constructor finds each view by id under the source
 * view, stores it in the target's field, and keeps the two clickable views in its own fields.
 * unbind later uses those fields to detach the listeners. Binding runs once in the constructor,
 * and unbind may run only once after it.
 */
package com.bralanex.aywz.ui.page.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchPatientFgm_ViewBinding implements Unbinder {
  private SearchPatientFgm target;

  /**
   * Holds the delete-history row so that unbind can remove its click listener.
   */
  private View view2131297473;

  /**
   * Holds the back image so that unbind can remove its click listener.
   */
  private View view2131297033;

  /**
   * ButterKnife's findRequired helpers throw when an id is missing or has the wrong view type, so
   * a layout without any of these ids fails here, not later at use.
   */
  public SearchPatientFgm_ViewBinding(final SearchPatientFgm target, View source) {
    this.target = target;

    View view;
    target. flow_layout =  Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target. edit_search =  Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_delete_history, "field 'linear_delete_history' and method 'ViewClick'");
    target. linear_delete_history =  Utils.castView(view, R.id.linear_delete_history, "field 'linear_delete_history'", LinearLayout.class);
    view2131297473 = view;
    // DebouncingOnClickListener ignores further taps until the first one has been handled, so a
    // quick double tap calls ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
      target.ViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'ViewClick'");
    target. image_back =  Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
      target.ViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchPatientFgm target = this.target;
    // Clearing target on the next line makes a second unbind throw here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. flow_layout = null;
    target. edit_search = null;
    target. linear_delete_history = null;
    target. image_back = null;

    // The listeners refer to the target fragment, so they are removed to keep the views from
    // holding it.
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
  }
}
