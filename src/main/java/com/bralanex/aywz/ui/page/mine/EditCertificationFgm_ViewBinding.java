/*
 * Connects EditCertificationFgm to its layout. The constructor looks up five image views in the
 * source view, stores each in the fragment's matching field and attaches a debouncing click
 * listener that calls ViewClick with the clicked view. Each view is also kept in a field here so
 * that unbind can detach its listener afterwards. unbind nulls the fragment's fields, removes the
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class EditCertificationFgm_ViewBinding implements Unbinder {
  private EditCertificationFgm target;

  private View view2131296493;

  private View view2131296510;

  private View view2131296470;

  private View view2131296471;

  private View view2131296503;

  public EditCertificationFgm_ViewBinding(final EditCertificationFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.image_physician_license, "field 'image_physician_license' and method 'ViewClick'");
    target.image_physician_license = Utils.castView(view, R.id.image_physician_license, "field 'image_physician_license'", ImageView.class);
    view2131296493 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_work, "field 'image_work' and method 'ViewClick'");
    target.image_work = Utils.castView(view, R.id.image_work, "field 'image_work'", ImageView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_physician_license, "field 'image_delete_physician_license' and method 'ViewClick'");
    target.image_delete_physician_license = Utils.castView(view, R.id.image_delete_physician_license, "field 'image_delete_physician_license'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_work, "field 'image_delete_work' and method 'ViewClick'");
    target.image_delete_work = Utils.castView(view, R.id.image_delete_work, "field 'image_delete_work'", ImageView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCertificationFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind reaches the exception instead of running
    // twice.
    this.target = null;

    target.image_physician_license = null;
    target.image_work = null;
    target.image_delete_physician_license = null;
    target.image_delete_work = null;
    target.image_title_back = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
