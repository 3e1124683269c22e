/*
 * Binds LogisticsFgm's views with ButterKnife and routes taps on the phone text to ViewClick. The
 * constructor looks up the recycler view, two images and three text views by id, each of which
 * must exist with the expected type. unbind clears them, detaches the listener and throws if
 * called a second time.
 */
package com.bralanex.aywz.ui.page.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class LogisticsFgm_ViewBinding implements Unbinder {
    private LogisticsFgm target;

    /**
     * The phone view is kept so unbind can remove its click listener.
     */
    private View view2131297177;

    public LogisticsFgm_ViewBinding(final LogisticsFgm target, View source) {
        this.target = target;

        View view;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
        target.image_order_type = Utils.findRequiredViewAsType(source, R.id.image_order_type, "field 'image_order_type'", ImageView.class);
        target.image_state = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'image_state'", ImageView.class);
        target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
        target.text_logistics = Utils.findRequiredViewAsType(source, R.id.text_logistics, "field 'text_logistics'", TextView.class);
        // text_phone is both a field and a click source, so it is looked up once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.text_phone, "field 'text_phone' and method 'ViewClick'");
        target.text_phone = Utils.castView(view, R.id.text_phone, "field 'text_phone'", TextView.class);
        view2131297177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogisticsFgm target = this.target;
        // target is set to null on the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.image_order_type = null;
        target.image_state = null;
        target.text_state = null;
        target.text_logistics = null;
        target.text_phone = null;

        view2131297177.setOnClickListener(null);
        view2131297177 = null;
    }
}
