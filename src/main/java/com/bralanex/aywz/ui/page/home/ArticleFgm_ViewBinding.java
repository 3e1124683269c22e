/*
 * Binds the fragment's recycler_view field to the required R.id.recycler_view in the inflated
 * layout and clears it on unbind. A second unbind throws IllegalStateException because the target
 * is nulled first.
 */
package com.bralanex.aywz.ui.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class ArticleFgm_ViewBinding implements Unbinder {
  private ArticleFgm target;

  public ArticleFgm_ViewBinding(ArticleFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArticleFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
