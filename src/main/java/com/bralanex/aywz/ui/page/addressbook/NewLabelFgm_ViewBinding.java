/*
 * Binds the single text field of NewLabelFgm by id and type from the inflated layout, and clears
 * it on unbind.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class NewLabelFgm_ViewBinding implements Unbinder {
  private NewLabelFgm target;

  public NewLabelFgm_ViewBinding(NewLabelFgm target, View source) {
    this.target = target;

    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
  }

  @Override
  public void unbind() {
    NewLabelFgm target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_content = null;
  }
}
