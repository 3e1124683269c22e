/*
 * Wires a RecommendedMedicationFgm's view fields and click handlers to views found in an inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each required view by id and
 * assigns the typed views to the fragment's fields. It routes clicks on the search row and the
 * "all" text to the fragment's ViewClick. The two clickable views are kept in fields so unbind can
 * detach their listeners, and unbind works only once because it clears target and throws on any
 * later call.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class RecommendedMedicationFgm_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private RecommendedMedicationFgm target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131296624;

  private View view2131297060;

  public RecommendedMedicationFgm_ViewBinding(final RecommendedMedicationFgm target, View
      source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming this field if the id is absent from source
    // or the view is of another type.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field "
        + "'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field "
        + "'view_pager'", ViewPager.class);
    target.frame_temporary_prescription = Utils.findRequiredViewAsType(source, R.id
        .frame_temporary_prescription, "field 'frame_temporary_prescription'", FrameLayout.class);
    target.text_num_1 = Utils.findRequiredViewAsType(source, R.id.text_num_1, "field "
        + "'text_num_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'ViewClick'");
    view2131296624 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // fast double tap calls ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_all, "method 'ViewClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendedMedicationFgm target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.frame_temporary_prescription = null;
    target.text_num_1 = null;

    // Detaching the listener drops the anonymous class's reference to target, so the view no
    // longer keeps the fragment reachable.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
