/*
 * Finds the QR image, the avatar and the three profile text views of InvitePatientsFgm's layout by
 * id and stores them in its fields. unbind clears those fields. No click listeners are set. A
 * second unbind call throws.
 */
package com.bralanex.aywz.ui.page.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.SizeImageView;
import com.shehuan.niv.NiceImageView;

public class InvitePatientsFgm_ViewBinding implements Unbinder {
  private InvitePatientsFgm target;

  public InvitePatientsFgm_ViewBinding(InvitePatientsFgm target, View source) {
    this.target = target;

    // Throws if an id is missing from source or has another view type.
    target.image_qrcode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'image_qrcode'", SizeImageView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", NiceImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.text_hospital = Utils.findRequiredViewAsType(source, R.id.text_hospital, "field 'text_hospital'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitePatientsFgm target = this.target;
    // Clearing target first makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_qrcode = null;
    target.image_head = null;
    target.text_name = null;
    target.text_desc = null;
    target.text_hospital = null;
  }
}
