/*
 * Connects NewPrescription1Fgm's fields to views in its inflated layout. It sends clicks on the
 * back image, the submit button and the linear_new row to the fragment's ViewClick, so that one
 * method tells them apart by view id. unbind reverses all of this exactly once: it clears the
 * fields, detaches the three listeners and drops the target.
 */
package com.bralanex.aywz.ui.page.home;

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

public class NewPrescription1Fgm_ViewBinding implements Unbinder {
  private NewPrescription1Fgm target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0900f7;

  private View view7f090043;

  private View view7f090158;

  public NewPrescription1Fgm_ViewBinding(final NewPrescription1Fgm target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener. castView then checks that the
    // view is an ImageView and fails with the quoted field name if it is not.
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view7f0900f7 = view;
    // The debouncing listener drops quick repeated taps, so a double tap on back or submit reaches
    // ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The fragment's recycler_view field must have type NoScrollRecyclerView for this assignment
    // to match.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.linear_recommend = Utils.findRequiredViewAsType(source, R.id.linear_recommend, "field 'linear_recommend'", LinearLayout.class);
    // The submit button is bound both as a field and as a click target, like the back image above.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f090043 = view;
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
    // linear_new gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.linear_new, "method 'ViewClick'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPrescription1Fgm target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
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

    // Listeners are set to null so that the views no longer hold the binding or the fragment.
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
  }
}
