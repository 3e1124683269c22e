/*
 * View binding for ChatFgm in the ButterKnife style. The constructor finds each view in the
 * inflated source by id, assigns it to the fragment's field, and sends clicks on image_time_1,
 * image_hide and text_tip_desc to ViewClick through debouncing listeners. The three clickable
 * views are kept so unbind can detach their listeners. unbind also nulls every bound field and can
 * run only once.
 */
package com.bralanex.aywz.ui.page.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class ChatFgm_ViewBinding implements Unbinder {
  private ChatFgm target;

  private View imageTime1View;

  private View imageHideView;

  private View textTipDescView;

  public ChatFgm_ViewBinding(final ChatFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the layout must contain every bound view.
    target.linear_tip = Utils.findRequiredViewAsType(source, R.id.linear_tip, "field 'linear_tip'", LinearLayout.class);
    target.text_consulation_tip = Utils.findRequiredViewAsType(source, R.id.text_consulation_tip, "field 'text_consulation_tip'", TextView.class);
    target.frame_parent = Utils.findRequiredViewAsType(source, R.id.frame_parent, "field 'frame_parent'", FrameLayout.class);
    // image_time_1 is both a bound field and a click source, so one lookup serves both, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.image_time_1, "field 'image_time_1' and method 'ViewClick'");
    target.image_time_1 = Utils.castView(view, R.id.image_time_1, "field 'image_time_1'", ImageView.class);
    imageTime1View = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open two
    // confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.layout_time_end = Utils.findRequiredViewAsType(source, R.id.layout_time_end, "field 'layout_time_end'", FrameLayout.class);
    target.image_null_bg = Utils.findRequiredViewAsType(source, R.id.image_null_bg, "field 'image_null_bg'", ImageView.class);
    target.frame_start = Utils.findRequiredViewAsType(source, R.id.frame_start, "field 'frame_start'", FrameLayout.class);
    target.text_countdown_time = Utils.findRequiredViewAsType(source, R.id.text_countdown_time, "field 'text_countdown_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_hide, "method 'ViewClick'");
    imageHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tip_desc, "method 'ViewClick'");
    textTipDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatFgm target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_tip = null;
    target.text_consulation_tip = null;
    target.frame_parent = null;
    target.image_time_1 = null;
    target.layout_time_end = null;
    target.image_null_bg = null;
    target.frame_start = null;
    target.text_countdown_time = null;

    // Clearing the listeners removes the views' references back to the fragment.
    imageTime1View.setOnClickListener(null);
    imageTime1View = null;
    imageHideView.setOnClickListener(null);
    imageHideView = null;
    textTipDescView.setOnClickListener(null);
    textTipDescView = null;
  }
}
