/*
 * Connects OrderDetailsFgm to its inflated layout with Butterknife. The constructor looks up every
 * bound view by id, stores it in the fragment's matching field, and attaches a listener that
 * forwards taps on six views to ViewClick. The six clickable views are also kept here so unbind
 * can detach their listeners. unbind then clears all the fragment's view fields and those
 * references; it can succeed only once per binding, because a second call throws.
 */
package com.bralanex.aywz.ui.page.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class OrderDetailsFgm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on the null to detect a repeated call.
   */
  private OrderDetailsFgm target;

  /**
   * Kept only so unbind can remove the listener from this same view.
   */
  private View viewTextCancelOrder;

  private View viewTextLogistics;

  private View viewTextPay;

  private View viewImageCopy;

  private View viewImageCopyLogistics;

  private View viewTextCopyLogistics;

  @UiThread
  public OrderDetailsFgm_ViewBinding(final OrderDetailsFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.linear_state = Utils.findRequiredViewAsType(source, R.id.linear_state, "field 'linear_state'", LinearLayout.class);
    target.image_state = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'image_state'", ImageView.class);
    target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_operation = Utils.findRequiredViewAsType(source, R.id.linear_operation, "field 'linear_operation'", LinearLayout.class);
    target.linear_logistics = Utils.findRequiredViewAsType(source, R.id.linear_logistics, "field 'linear_logistics'", LinearLayout.class);
    target.linear_pay_way = Utils.findRequiredViewAsType(source, R.id.linear_pay_way, "field 'linear_pay_way'", LinearLayout.class);
    target.linear_pay_time = Utils.findRequiredViewAsType(source, R.id.linear_pay_time, "field 'linear_pay_time'", LinearLayout.class);
    target.linear_ship_time = Utils.findRequiredViewAsType(source, R.id.linear_ship_time, "field 'linear_ship_time'", LinearLayout.class);
    target.linear_signing_time = Utils.findRequiredViewAsType(source, R.id.linear_signing_time, "field 'linear_signing_time'", LinearLayout.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_total_size = Utils.findRequiredViewAsType(source, R.id.text_total_size, "field 'text_total_size'", TextView.class);
    target.text_total_price = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'text_total_price'", TextView.class);
    target.text_like_doctor_number = Utils.findRequiredViewAsType(source, R.id.text_like_doctor_number, "field 'text_like_doctor_number'", TextView.class);
    target.text_remark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'text_remark'", TextView.class);
    target.text_order_id = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'text_order_id'", TextView.class);
    target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
    target.text_pay_type = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'text_pay_type'", TextView.class);
    target.text_pay_time = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'text_pay_time'", TextView.class);
    target.text_send_time = Utils.findRequiredViewAsType(source, R.id.text_send_time, "field 'text_send_time'", TextView.class);
    target.text_signing_time = Utils.findRequiredViewAsType(source, R.id.text_signing_time, "field 'text_signing_time'", TextView.class);
    target.text_ems_number = Utils.findRequiredViewAsType(source, R.id.text_ems_number, "field 'text_ems_number'", TextView.class);
    target.text_express_delivery = Utils.findRequiredViewAsType(source, R.id.text_express_delivery, "field 'text_express_delivery'", TextView.class);
    target.text_residue_time = Utils.findRequiredViewAsType(source, R.id.text_residue_time, "field 'text_residue_time'", TextView.class);
    // Each clickable view gets its own DebouncingOnClickListener, which drops a tap that arrives
    // right after another. Every one calls the same ViewClick, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.text_cancel_order, "method 'ViewClick'");
    viewTextCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_logistics, "method 'ViewClick'");
    viewTextLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay, "method 'ViewClick'");
    viewTextPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_copy, "method 'ViewClick'");
    viewImageCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    // Both logistics copy views are wired separately here but reach the same case in ViewClick.
    view = Utils.findRequiredView(source, R.id.image_copy_logistics, "method 'ViewClick'");
    viewImageCopyLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_copy_logistics, "method 'ViewClick'");
    viewTextCopyLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFgm target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the fragment holds no view after unbinding, and any later use
    // of these fields sees null.
    target.linear_state = null;
    target.image_state = null;
    target.text_state = null;
    target.recycler_view = null;
    target.linear_operation = null;
    target.linear_logistics = null;
    target.linear_pay_way = null;
    target.linear_pay_time = null;
    target.linear_ship_time = null;
    target.linear_signing_time = null;
    target.text_name = null;
    target.text_phone = null;
    target.text_address = null;
    target.text_total_size = null;
    target.text_total_price = null;
    target.text_like_doctor_number = null;
    target.text_remark = null;
    target.text_order_id = null;
    target.text_create_time = null;
    target.text_pay_type = null;
    target.text_pay_time = null;
    target.text_send_time = null;
    target.text_signing_time = null;
    target.text_ems_number = null;
    target.text_express_delivery = null;
    target.text_residue_time = null;

    // Listeners are removed from the views themselves, so the views no longer forward taps to the
    // fragment.
    viewTextCancelOrder.setOnClickListener(null);
    viewTextCancelOrder = null;
    viewTextLogistics.setOnClickListener(null);
    viewTextLogistics = null;
    viewTextPay.setOnClickListener(null);
    viewTextPay = null;
    viewImageCopy.setOnClickListener(null);
    viewImageCopy = null;
    viewImageCopyLogistics.setOnClickListener(null);
    viewImageCopyLogistics = null;
    viewTextCopyLogistics.setOnClickListener(null);
    viewTextCopyLogistics = null;
  }
}
