/*
 * Binds DoctorRegisterResultFgm to its layout. The constructor looks up the content and phone text
 * views by id and stores them on the fragment. It routes clicks on the phone text and the submit
 * button to the fragment's ViewClick through debouncing listeners. unbind clears the fragment
 * fields and detaches both listeners, and may run only once after construction.
 */
package com.bralanex.aywz.ui.page.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class DoctorRegisterResultFgm_ViewBinding implements Unbinder {
  private DoctorRegisterResultFgm target;

  /**
   * Kept apart from the target's field so unbind can still detach this view's listener after the
   * fragment's text_phone is nulled.
   */
  private View textPhoneClickable;

  private View buttonSubmitClickable;

  public DoctorRegisterResultFgm_ViewBinding(final DoctorRegisterResultFgm target, View source) {
    this.target = target;

    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_phone, "field 'text_phone' and method 'ViewClick'");
    target.text_phone = Utils.castView(view, R.id.text_phone, "field 'text_phone'", TextView.class);
    textPhoneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    buttonSubmitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorRegisterResultFgm target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.text_phone = null;

    textPhoneClickable.setOnClickListener(null);
    textPhoneClickable = null;
    buttonSubmitClickable.setOnClickListener(null);
    buttonSubmitClickable = null;
  }
}
