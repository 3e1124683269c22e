/*
 * A ScrollView that passes each scroll change to one optional OnScollChangedListener after the
 * parent has handled it. The listener gets the view itself along with the new and old offsets.
 * Setting a listener replaces the previous one, and setting null stops the forwarding.
 */
package com.cn.ql.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class QLScrollView extends ScrollView {
    private OnScollChangedListener listener;

    public QLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScollChangedListener(OnScollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public interface OnScollChangedListener {
        void onScrollChanged(QLScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
