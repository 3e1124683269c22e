/*
 * Binds FeedbackFgm's two text fields and its tip label by id, and routes clicks on the submit
 * button to ViewClick through a debouncing listener. The button is kept only here so that unbind
 * can remove its listener; unbind also nulls the fragment's fields and throws
 * IllegalStateException if called twice.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class FeedbackFgm_ViewBinding implements Unbinder {
  private FeedbackFgm target;

  private View view2131296323;

  public FeedbackFgm_ViewBinding(final FeedbackFgm target, View source) {
    this.target = target;

    View view;
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    // The button has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_content = null;
    target.edit_phone = null;
    target.text_tip = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
