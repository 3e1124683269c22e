/*
 * ButterKnife binding for ArticleDetailsFgm: the constructor looks up five views in the inflated
 * layout, assigns them to the fragment's fields, and routes the collect icon's taps to ViewClick,
 * and unbind undoes both. Each lookup throws if the id is missing or the view has the wrong type,
 * so the layout and the fields must stay in step.
 */
package com.bralanex.aywz.ui.page.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class ArticleDetailsFgm_ViewBinding implements Unbinder {
  private ArticleDetailsFgm target;

  /**
   * A separate reference to the icon is kept so unbind can still detach its listener after the
   * fragment's fields are nulled.
   */
  private View imageCollectView;

  public ArticleDetailsFgm_ViewBinding(final ArticleDetailsFgm target, View source) {
    this.target = target;

    View view;
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.image_collect, "field 'image_collect' and method 'ViewClick'");
    target.image_collect = Utils.castView(view, R.id.image_collect, "field 'image_collect'", ImageView.class);
    imageCollectView = view;
    // The debouncing listener ignores a second tap that comes before the first one has been
    // handled, so a quick double tap does not send both toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_collect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'linear_collect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDetailsFgm target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.text_time = null;
    target.web_view = null;
    target.image_collect = null;
    target.linear_collect = null;

    imageCollectView.setOnClickListener(null);
    imageCollectView = null;
  }
}
