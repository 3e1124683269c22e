/*
 * Binds InviteDoctorFgm's QR image, avatar and three text labels to required views under the given
 * root. Taps on the share text go through a debouncing listener to ViewClick. unbind clears all
 * five fields and the listener, and throws if bindings are already cleared.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.SizeImageView;
import com.shehuan.niv.NiceImageView;

public class InviteDoctorFgm_ViewBinding implements Unbinder {
  private InviteDoctorFgm target;

  private View textShareView;

  public InviteDoctorFgm_ViewBinding(final InviteDoctorFgm target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the named
    // type, so the layout and the fragment's fields must stay in step.
    target.image_qrcode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'image_qrcode'", SizeImageView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", NiceImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.text_hospital = Utils.findRequiredViewAsType(source, R.id.text_hospital, "field 'text_hospital'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_share, "method 'ViewClick'");
    textShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDoctorFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_qrcode = null;
    target.image_head = null;
    target.text_name = null;
    target.text_desc = null;
    target.text_hospital = null;

    textShareView.setOnClickListener(null);
    textShareView = null;
  }
}
