/*
 * Wires PatientDetailsFgm to its layout. Eight views are looked up and assigned to the fragment's
 * fields, and six clickable views all send their clicks to the single ViewClick method, which
 * switches on the view id. The clickable views are kept here so unbind can remove their listeners;
 * unbind then nulls every field and can run only once.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientDetailsFgm_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which clears it.
   */
  private PatientDetailsFgm target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View linearGroupView;

  private View linearLabelView;

  private View linearRemarkView;

  private View linearInfoView;

  private View textAddRecordView;

  private View buttonChatView;

  public PatientDetailsFgm_ViewBinding(final PatientDetailsFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, so a
    // layout mismatch fails at bind time.
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.text_group = Utils.findRequiredViewAsType(source, R.id.text_group, "field 'text_group'", TextView.class);
    target.text_label = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'text_label'", TextView.class);
    target.text_remark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'text_remark'", TextView.class);
    // The type check is against NoScrollRecyclerView, so a plain RecyclerView in the layout would
    // fail here.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // All six click bindings follow the same pattern; only the id and the stored field differ.
    view = Utils.findRequiredView(source, R.id.linear_group, "method 'ViewClick'");
    linearGroupView = view;
    // DebouncingOnClickListener ignores any click on any bound view that arrives before the main
    // thread has run again after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so ViewClick can switch on its id.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_label, "method 'ViewClick'");
    linearLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_remark, "method 'ViewClick'");
    linearRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_info, "method 'ViewClick'");
    linearInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_record, "method 'ViewClick'");
    textAddRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat, "method 'ViewClick'");
    buttonChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientDetailsFgm target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_head = null;
    target.text_name = null;
    target.text_info = null;
    target.text_group = null;
    target.text_label = null;
    target.text_remark = null;
    target.recycler_view = null;
    // Nulling the fields leaves the fragment holding no views after unbind.
    target.refresh_layout = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous listeners.
    linearGroupView.setOnClickListener(null);
    linearGroupView = null;
    linearLabelView.setOnClickListener(null);
    linearLabelView = null;
    linearRemarkView.setOnClickListener(null);
    linearRemarkView = null;
    linearInfoView.setOnClickListener(null);
    linearInfoView = null;
    textAddRecordView.setOnClickListener(null);
    textAddRecordView = null;
    buttonChatView.setOnClickListener(null);
    buttonChatView = null;
  }
}
