/*
 * Connects PersonalServiceFeeFgm to its layout: the constructor looks up the three text fields,
 * the submit button and the WebView under source, and routes taps on the button to the fragment's
 * ViewClick; unbind undoes all of it.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class PersonalServiceFeeFgm_ViewBinding implements Unbinder {
  private PersonalServiceFeeFgm target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view7f090043;

  public PersonalServiceFeeFgm_ViewBinding(final PersonalServiceFeeFgm target, View source) {
    this.target = target;

    View view;
    target.edit_service_name = Utils.findRequiredViewAsType(source, R.id.edit_service_name, "field 'edit_service_name'", EditText.class);
    target.edit_service_money = Utils.findRequiredViewAsType(source, R.id.edit_service_money, "field 'edit_service_money'", EditText.class);
    target.edit_service_desc = Utils.findRequiredViewAsType(source, R.id.edit_service_desc, "field 'edit_service_desc'", EditText.class);
    // The button is found once as a plain View and then cast, so one reference serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f090043 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once after this
    // one, so a fast double tap triggers ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    PersonalServiceFeeFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_service_name = null;
    target.edit_service_money = null;
    target.edit_service_desc = null;
    target.button_submit = null;
    target.web_view = null;

    view7f090043.setOnClickListener(null);
    view7f090043 = null;
  }
}
