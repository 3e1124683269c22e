/*
 * Binds FeesSetMoneyFgm's required edit_price field to the EditText under the given root and nulls
 * it on unbind, which throws if called twice.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class FeesSetMoneyFgm_ViewBinding implements Unbinder {
  private FeesSetMoneyFgm target;

  /**
   * There is no click binding here; the save action comes from the fragment's title button.
   */
  public FeesSetMoneyFgm_ViewBinding(FeesSetMoneyFgm target, View source) {
    this.target = target;

    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
  }

  @Override
  public void unbind() {
    FeesSetMoneyFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_price = null;
  }
}
