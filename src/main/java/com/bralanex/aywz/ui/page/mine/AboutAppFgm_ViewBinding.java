/*
 * Wires the four clickable rows of AboutAppFgm's layout to its ViewClick method and later undoes
 * that wiring. The constructor finds each row under the given root view and keeps it in its own
 * field. It then attaches a DebouncingOnClickListener that forwards the tapped view. unbind works
 * only once, because it clears the target and throws on a second call.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

/**
 * 关于
 */
public class AboutAppFgm_ViewBinding implements Unbinder {
  private AboutAppFgm target;

  private View view2131296655;

  private View view2131296619;

  private View view2131296574;

  private View view2131296550;

  public AboutAppFgm_ViewBinding(final AboutAppFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView looks the id up under source. The string names what the view is bound to
    // and appears in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.linear_user_agreement, "method 'ViewClick'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_privacy_agreement, "method 'ViewClick'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_feedback, "method 'ViewClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about_us, "method 'ViewClick'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the rows from calling into the fragment after unbinding.
    // Nulling the fields releases the views.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
