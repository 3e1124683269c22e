/*
 * ButterKnife binder that fills the fragment's three view fields from the inflated layout by id
 * and type, and sets them back to null on unbind.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class EditMedicalRecordFgm_ViewBinding implements Unbinder {
  private EditMedicalRecordFgm target;

  public EditMedicalRecordFgm_ViewBinding(EditMedicalRecordFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change fails at bind time.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.edit_intro = Utils.findRequiredViewAsType(source, R.id.edit_intro, "field 'edit_intro'", EditText.class);
  }

  @Override
  public void unbind() {
    EditMedicalRecordFgm target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.text_time = null;
    target.edit_intro = null;
  }
}
