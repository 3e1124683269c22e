/*
 * Binds the views of the drug details layout to DrugDetailsFgm fields and routes six clickable
 * views to its ViewClick method, then undoes all of it in unbind. The constructor looks each view
 * up under source by id and casts it where the field has a concrete widget type. It also keeps the
 * six click views in private fields so unbind can later detach their listeners. unbind may succeed
 * only once per instance: it clears target first, so a second call throws IllegalStateException
 * instead of touching fields that are already null.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.base.widget.QLScrollView;
import com.cn.ql.frame.tool.banner.Banner;

/**
 * Must be built with the inflated root view before the fragment touches any bound field, and
 * unbound when that view goes away.
 */
public class DrugDetailsFgm_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private DrugDetailsFgm target;

  /**
   * Keeps the text_add_pre view so unbind can remove the click listener set on it.
   */
  private View view7f0b01b0;

  /**
   * Keeps the text_add_order view for listener removal in unbind.
   */
  private View view7f0b00eb;

  /**
   * Keeps the text_pay view, which has no field on the fragment and is reachable only through this
   * reference.
   */
  private View view7f0b00ed;

  /**
   * Keeps the image_add view for listener removal in unbind.
   */
  private View view7f0b02ff;

  /**
   * Keeps the text_add_cart view for listener removal in unbind.
   */
  private View view7f0b03e4;

  /**
   * Keeps the image_less view for listener removal in unbind.
   */
  private View view7f0b02bc;

  /**
   * Every lookup is required, so an id absent from source makes Utils throw with the quoted
   * description; the layout and these fields have to change together.
   */
  public DrugDetailsFgm_ViewBinding(final DrugDetailsFgm target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any widget type works for this id.
    target.view_line_title_top = Utils.findRequiredView(source, R.id.view_line_title_top, "field 'view_line_title_top'");
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_like_doctor_number = Utils.findRequiredViewAsType(source, R.id.text_like_doctor_number, "field 'text_like_doctor_number'", TextView.class);
    target.text_intro = Utils.findRequiredViewAsType(source, R.id.text_intro, "field 'text_intro'", TextView.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", TextView.class);
    target.text_general_name = Utils.findRequiredViewAsType(source, R.id.text_general_name, "field 'text_general_name'", TextView.class);
    target.text_spec = Utils.findRequiredViewAsType(source, R.id.text_spec, "field 'text_spec'", TextView.class);
    target.text_approval_number = Utils.findRequiredViewAsType(source, R.id.text_approval_number, "field 'text_approval_number'", TextView.class);
    target.text_manu_enterprise = Utils.findRequiredViewAsType(source, R.id.text_manu_enterprise, "field 'text_manu_enterprise'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", QLScrollView.class);
    target.frame_cart_icon = Utils.findRequiredViewAsType(source, R.id.frame_cart_icon, "field 'frame_cart_icon'", FrameLayout.class);
    target.frame_temporary_prescription = Utils.findRequiredViewAsType(source, R.id.frame_temporary_prescription, "field 'frame_temporary_prescription'", FrameLayout.class);
    target.text_num_0 = Utils.findRequiredViewAsType(source, R.id.text_num_0, "field 'text_num_0'", TextView.class);
    target.text_num_1 = Utils.findRequiredViewAsType(source, R.id.text_num_1, "field 'text_num_1'", TextView.class);
    target.constraint_title = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'constraint_title'", ConstraintLayout.class);
    target.linear_operation = Utils.findRequiredViewAsType(source, R.id.linear_operation, "field 'linear_operation'", LinearLayout.class);
    target.linear_pre = Utils.findRequiredViewAsType(source, R.id.linear_pre, "field 'linear_pre'", LinearLayout.class);
    // Looked up once and then cast separately, so the same View instance becomes both the field
    // and the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.text_add_pre, "field 'text_add_pre' and method 'ViewClick'");
    target.text_add_pre = Utils.castView(view, R.id.text_add_pre, "field 'text_add_pre'", TextView.class);
    view7f0b01b0 = view;
    // All six listeners forward the clicked view to target.ViewClick, so ViewClick has to tell
    // them apart by view id; the debouncing base class drops repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_order = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'linear_order'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_add_order, "field 'text_add_order' and method 'ViewClick'");
    target.text_add_order = Utils.castView(view, R.id.text_add_order, "field 'text_add_order'", TextView.class);
    view7f0b00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_out_of_stock = Utils.findRequiredViewAsType(source, R.id.text_out_of_stock, "field 'text_out_of_stock'", TextView.class);
    // text_pay gets only a click handler, so the fragment never holds a field for it.
    view = Utils.findRequiredView(source, R.id.text_pay, "method 'ViewClick'");
    view7f0b00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_less, "method 'ViewClick'");
    view7f0b02bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add, "method 'ViewClick'");
    view7f0b02ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_cart, "method 'ViewClick'");
    view7f0b03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields before detaching the listeners; after this call the fragment must
   * not use any of the bound views.
   */
  @Override
  public void unbind() {
    DrugDetailsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind hits the check above instead of running
    // again.
    this.target = null;

    target.view_line_title_top = null;
    target.web_view = null;
    target.banner = null;
    target.text_name = null;
    target.text_price = null;
    target.text_like_doctor_number = null;
    target.text_intro = null;
    target.edit_number = null;
    target.text_general_name = null;
    target.text_spec = null;
    target.text_approval_number = null;
    target.text_manu_enterprise = null;
    target.scroll_view = null;
    target.frame_cart_icon = null;
    target.frame_temporary_prescription = null;
    target.text_num_0 = null;
    target.text_num_1 = null;
    target.constraint_title = null;
    target.linear_operation = null;
    target.linear_pre = null;
    target.text_add_pre = null;
    target.linear_order = null;
    target.text_add_order = null;
    target.text_out_of_stock = null;

    // Removing each listener drops the anonymous class that still references the fragment, so the
    // views stop keeping it reachable.
    view7f0b01b0.setOnClickListener(null);
    view7f0b01b0 = null;
    view7f0b00eb.setOnClickListener(null);
    view7f0b00eb = null;
    view7f0b00ed.setOnClickListener(null);
    view7f0b00ed = null;
    view7f0b02bc.setOnClickListener(null);
    view7f0b02bc = null;
    view7f0b02ff.setOnClickListener(null);
    view7f0b02ff = null;
    view7f0b03e4.setOnClickListener(null);
    view7f0b03e4 = null;
  }
}
