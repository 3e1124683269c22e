/*
 * Copies the grid and the two text views of MedicalRecordDetailsFgm from the inflated layout into
 * its package-visible fields, and nulls them on unbind. Each lookup is by id and expected type,
 * and a missing or mismatched view makes findRequiredViewAsType fail when the binding is created.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class MedicalRecordDetailsFgm_ViewBinding implements Unbinder {
  private MedicalRecordDetailsFgm target;

  public MedicalRecordDetailsFgm_ViewBinding(MedicalRecordDetailsFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_intro = Utils.findRequiredViewAsType(source, R.id.text_intro, "field 'text_intro'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalRecordDetailsFgm target = this.target;
    // The target is cleared on the first call, so a second unbind throws rather than touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.text_time = null;
    target.text_intro = null;
  }
}
