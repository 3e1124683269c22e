/*
 * ButterKnife binding for ReportFgm: it binds edit_text and routes submit taps to ViewClick
 * through a debouncing listener, which ignores a second tap that comes before the first has been
 * handled. unbind clears the field and the listener, and a second call throws.
 */
package com.bralanex.aywz.ui.page.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class ReportFgm_ViewBinding implements Unbinder {
  private ReportFgm target;

  private View submitView;

  public ReportFgm_ViewBinding(final ReportFgm target, View source) {
    this.target = target;

    View view;
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    // Kept so unbind can remove the listener, since the button has no field in the fragment.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_text = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
