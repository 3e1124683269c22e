/*
 * Binds PayResultFgm to its layout: the icon, state and tip views are stored on the fragment, and
 * button_submit gets a debounced listener that calls ViewClick. unbind clears those fields and the
 * listener; calling it again throws IllegalStateException because target is already null.
 */
package com.bralanex.aywz.ui.page.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class PayResultFgm_ViewBinding implements Unbinder {
    private PayResultFgm target;

    private View viewButtonSubmit;

    public PayResultFgm_ViewBinding(final PayResultFgm target, View source) {
        this.target = target;

        View view;
        target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
        target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
        target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
        // The button is kept only in this binding, not on the fragment, so that unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
        viewButtonSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayResultFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_icon = null;
        target.text_state = null;
        target.text_tip = null;

        viewButtonSubmit.setOnClickListener(null);
        viewButtonSubmit = null;
    }
}
