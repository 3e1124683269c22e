/*
 * Attaches ContinuePrescriptionFgm's views, found under a source view, to the fragment's fields,
 * and sends clicks on four of them to the fragment's ViewClick method. The constructor does every
 * lookup and wires every listener in one pass, and unbind undoes that work later. The
 * view2131296503 to view2131296631 fields keep the clickable views only so that unbind can detach
 * their listeners. Construct once, then unbind once.
 */
package com.bralanex.aywz.ui.page.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class ContinuePrescriptionFgm_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, so null means the bindings have already been
   * released.
   */
  private ContinuePrescriptionFgm target;

  private View view2131296503;

  private View view2131296323;

  private View view2131296600;

  private View view2131296631;

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, makes the Utils call
   * throw with the quoted description in its message, so the layout must contain each id used
   * here.
   */
  public ContinuePrescriptionFgm_ViewBinding(final ContinuePrescriptionFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view2131296503 = view;
    // All four listeners call the same ViewClick, which has to tell the views apart by their id.
    // The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.linear_recommend = Utils.findRequiredViewAsType(source, R.id.linear_recommend, "field 'linear_recommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_sex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'edit_sex'", EditText.class);
    target.edit_age = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'edit_age'", EditText.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.recycler_view_clinical_diagnosis = Utils.findRequiredViewAsType(source, R.id.recycler_view_clinical_diagnosis, "field 'recycler_view_clinical_diagnosis'", RecyclerView.class);
    // linear_new and linear_select_patient get a click listener but no field in the fragment, so
    // the only reference unbind can clear is the stored one.
    view = Utils.findRequiredView(source, R.id.linear_new, "method 'ViewClick'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_patient, "method 'ViewClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContinuePrescriptionFgm target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_title_back = null;
    target.recycler_view = null;
    target.edit_title = null;
    target.linear_recommend = null;
    target.button_submit = null;
    target.edit_name = null;
    target.edit_sex = null;
    target.edit_age = null;
    target.text_time = null;
    target.recycler_view_clinical_diagnosis = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment, so these views no
    // longer keep it reachable.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
