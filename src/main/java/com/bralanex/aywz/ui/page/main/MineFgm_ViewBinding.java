/*
 * Links MineFgm to its inflated layout. The constructor looks up six display views by id and
 * writes them into the fragment's fields. It then finds thirteen clickable views and gives each a
 * debounced listener: ten forward to ViewClick and three to ViewClickV3. Each clickable view is
 * kept in a field of its own so unbind can detach its listener. unbind clears the fragment fields
 * and listeners; it may run once, and a second call throws.
 */
package com.bralanex.aywz.ui.page.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFgm target;

  /**
   * These view fields exist only so unbind can reach each clickable view and remove its listener.
   */
  private View linearCertificationView;

  private View linearMineOrderView;

  private View linearAddressView;

  private View linearIntegralView;

  private View linearSettingView;

  private View linearCheckInView;

  private View imageQrcodeView;

  private View linearInquirySettingView;

  private View linearAboutAppView;

  private View linearServerView;

  private View linearPreliminaryDataView;

  private View linearFeesSetView;

  private View linearInviteDoctorView;

  public MineFgm_ViewBinding(final MineFgm target, View source) {
    this.target = target;

    View view;
    // The lookup throws instead of returning null when the id is absent or the view has another
    // type; the description string names the field in the error message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.text_hospital = Utils.findRequiredViewAsType(source, R.id.text_hospital, "field 'text_hospital'", TextView.class);
    target.text_certification = Utils.findRequiredViewAsType(source, R.id.text_certification, "field 'text_certification'", TextView.class);
    // A single local is reused for each lookup; each found view is stored in its own field before
    // the listener is set.
    view = Utils.findRequiredView(source, R.id.linear_certification, "method 'ViewClick'");
    linearCertificationView = view;
    // The debouncing listener drops a click that arrives before the shared enabled flag is reset
    // on the main thread, so a quick double tap does not open the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so ViewClick can switch on its id.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_order, "method 'ViewClick'");
    linearMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClick'");
    linearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_integral, "method 'ViewClick'");
    linearIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_setting, "method 'ViewClick'");
    linearSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_check_in, "method 'ViewClick'");
    linearCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qrcode, "method 'ViewClick'");
    imageQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_inquiry_setting, "method 'ViewClick'");
    linearInquirySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about_app, "method 'ViewClick'");
    linearAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_server, "method 'ViewClick'");
    linearServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The last three rows are routed to ViewClickV3 instead of ViewClick.
    view = Utils.findRequiredView(source, R.id.linear_preliminary_data, "method 'ViewClickV3'");
    linearPreliminaryDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickV3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_fees_set, "method 'ViewClickV3'");
    linearFeesSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickV3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_invite_doctor, "method 'ViewClickV3'");
    linearInviteDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickV3(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFgm target = this.target;
    // Guards against a second unbind, since target is null from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields keeps it from holding views after its layout is gone.
    target.refresh_layout = null;
    target.image_head = null;
    target.text_name = null;
    target.text_desc = null;
    target.text_hospital = null;
    target.text_certification = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    linearCertificationView.setOnClickListener(null);
    linearCertificationView = null;
    linearMineOrderView.setOnClickListener(null);
    linearMineOrderView = null;
    linearAddressView.setOnClickListener(null);
    linearAddressView = null;
    linearIntegralView.setOnClickListener(null);
    linearIntegralView = null;
    linearSettingView.setOnClickListener(null);
    linearSettingView = null;
    linearCheckInView.setOnClickListener(null);
    linearCheckInView = null;
    imageQrcodeView.setOnClickListener(null);
    imageQrcodeView = null;
    linearInquirySettingView.setOnClickListener(null);
    linearInquirySettingView = null;
    linearAboutAppView.setOnClickListener(null);
    linearAboutAppView = null;
    linearServerView.setOnClickListener(null);
    linearServerView = null;
    linearPreliminaryDataView.setOnClickListener(null);
    linearPreliminaryDataView = null;
    linearFeesSetView.setOnClickListener(null);
    linearFeesSetView = null;
    linearInviteDoctorView.setOnClickListener(null);
    linearInviteDoctorView = null;
  }
}
