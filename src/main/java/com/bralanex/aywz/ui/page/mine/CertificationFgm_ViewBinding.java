/*
 * Connects CertificationFgm to its layout. The constructor assigns the fragment's eleven view
 * fields from the given root. It also attaches debounced click listeners to frame_head and
 * button_submit that forward to ViewClick, and keeps those two views in its own fields. unbind
 * reverses this by nulling every assigned field and removing both listeners, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.CircleImageView;

/**
 * 资质认证
 */
public class CertificationFgm_ViewBinding implements Unbinder {
  private CertificationFgm target;

  private View view2131296432;

  private View view2131296323;

  public CertificationFgm_ViewBinding(final CertificationFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. A layout whose scroll_view is not a
    // ScrollView therefore fails here rather than at first use.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_sex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'text_sex'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_hospital = Utils.findRequiredViewAsType(source, R.id.text_hospital, "field 'text_hospital'", TextView.class);
    target.text_department = Utils.findRequiredViewAsType(source, R.id.text_department, "field 'text_department'", TextView.class);
    target.text_job = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'text_job'", TextView.class);
    target.edit_long = Utils.findRequiredViewAsType(source, R.id.edit_long, "field 'edit_long'", EditText.class);
    target.text_len = Utils.findRequiredViewAsType(source, R.id.text_len, "field 'text_len'", TextView.class);
    // view_click is bound as a plain View, since the fragment only changes its visibility.
    target.view_click = Utils.findRequiredView(source, R.id.view_click, "field 'view_click'");
    view = Utils.findRequiredView(source, R.id.frame_head, "method 'ViewClick'");
    view2131296432 = view;
    // The debouncing listener ignores further clicks until it resets, so a quick double tap
    // reaches ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fragment's view fields
    // can still be cleared after this.target is reset.
    CertificationFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_view = null;
    target.image_head = null;
    target.text_name = null;
    target.text_sex = null;
    target.text_address = null;
    target.text_hospital = null;
    target.text_department = null;
    target.text_job = null;
    target.edit_long = null;
    target.text_len = null;
    target.view_click = null;

    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
