/*
 * Assigns edit_label of EditNoteFgm from the inflated layout and routes clicks on text_submit to
 * its ViewClick. The click goes through a debouncing listener, which drops rapid repeat clicks and
 * so avoids duplicate submits.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class EditNoteFgm_ViewBinding implements Unbinder {
  private EditNoteFgm target;

  /**
   * Held so unbind can remove the submit listener, since text_submit itself is not stored on the
   * fragment.
   */
  private View view2131297211;

  public EditNoteFgm_ViewBinding(final EditNoteFgm target, View source) {
    this.target = target;

    View view;
    target.edit_label = Utils.findRequiredViewAsType(source, R.id.edit_label, "field 'edit_label'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'ViewClick'");
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNoteFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_label = null;

    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
