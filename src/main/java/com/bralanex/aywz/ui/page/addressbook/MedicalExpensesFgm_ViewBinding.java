/*
 * Copies the price field, web view and name label of MedicalExpensesFgm from the inflated layout
 * into its package-visible fields, and clears them again on unbind. Each lookup is by id and
 * expected type, and a missing or mismatched view makes findRequiredViewAsType fail while the
 * binding is being built.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class MedicalExpensesFgm_ViewBinding implements Unbinder {
  private MedicalExpensesFgm target;

  public MedicalExpensesFgm_ViewBinding(MedicalExpensesFgm target, View source) {
    this.target = target;

    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalExpensesFgm target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_price = null;
    target.web_view = null;
    target.text_name = null;
  }
}
