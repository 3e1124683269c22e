/*
 * Connects RecipientFgm to its layout. The constructor assigns seven required views to the
 * fragment's fields and routes clicks on linear_have and linear_no, through debounced listeners,
 * to ViewClick, which tells them apart by view id. unbind undoes this once, nulling the fields and
 * detaching both listeners, and calling it again throws.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

/**
 * description：收件人
 */
public class RecipientFgm_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private RecipientFgm target;

  /**
   * These two fields keep the header views that got click listeners, since the fragment has no
   * field for them and unbind must still detach them.
   */
  private View view2131296582;

  private View view2131296602;

  public RecipientFgm_ViewBinding(final RecipientFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view_have = Utils.findRequiredViewAsType(source, R.id.recycler_view_have, "field 'recycler_view_have'", RecyclerView.class);
    target.recycler_view_no = Utils.findRequiredViewAsType(source, R.id.recycler_view_no, "field 'recycler_view_no'", RecyclerView.class);
    target.image_have_arrow = Utils.findRequiredViewAsType(source, R.id.image_have_arrow, "field 'image_have_arrow'", ImageView.class);
    target.image_no_arrow = Utils.findRequiredViewAsType(source, R.id.image_no_arrow, "field 'image_no_arrow'", ImageView.class);
    target.text_have = Utils.findRequiredViewAsType(source, R.id.text_have, "field 'text_have'", TextView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", CheckBox.class);
    // The headers are bound only for their click; if one is missing, the lookup fails with the
    // method named in the message.
    view = Utils.findRequiredView(source, R.id.linear_have, "method 'ViewClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_no, "method 'ViewClick'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecipientFgm target = this.target;
    // Clearing target first makes a second call throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_have = null;
    target.recycler_view_no = null;
    target.image_have_arrow = null;
    target.image_no_arrow = null;
    target.text_have = null;
    target.text_no = null;
    target.check_all = null;

    // Detaching the listeners drops the views' link to the fragment, which the anonymous listeners
    // hold through target.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
