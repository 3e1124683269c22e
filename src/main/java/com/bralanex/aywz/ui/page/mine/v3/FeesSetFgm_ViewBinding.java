/*
 * Connects FeesSetFgm's WebView, price label and patient-count label to views under the given
 * root, and routes clicks on its two rows to ViewClick, which tells them apart by view id. unbind
 * clears the fields and both listeners, and throws if it is called a second time.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class FeesSetFgm_ViewBinding implements Unbinder {
  private FeesSetFgm target;

  /**
   * Both clickable rows are held here rather than on the fragment so that unbind can remove their
   * listeners.
   */
  private View linearFeesSetMoneyView;

  private View linearSelectPatientsView;

  public FeesSetFgm_ViewBinding(final FeesSetFgm target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_select_num = Utils.findRequiredViewAsType(source, R.id.text_select_num, "field 'text_select_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_fees_set_money, "method 'ViewClick'");
    linearFeesSetMoneyView = view;
    // Each debouncing listener filters taps that come in quick succession before forwarding to
    // ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_patients, "method 'ViewClick'");
    linearSelectPatientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeesSetFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.text_price = null;
    target.text_select_num = null;

    linearFeesSetMoneyView.setOnClickListener(null);
    linearFeesSetMoneyView = null;
    linearSelectPatientsView.setOnClickListener(null);
    linearSelectPatientsView = null;
  }
}
