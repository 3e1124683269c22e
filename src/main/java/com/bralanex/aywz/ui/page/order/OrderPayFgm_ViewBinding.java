/*
 * Connects OrderPayFgm to its layout. The constructor looks up each required view in source,
 * stores on the fragment the ones it keeps as fields, and routes clicks from the three method
 * rows, button_submit and text_down to target.ViewClick. The routing goes through debouncing
 * listeners that drop rapid repeated taps. The binding keeps its own references to the clicked
 * views so that unbind can detach their listeners. unbind clears the fragment's view fields and
 * these listeners, and a second call throws IllegalStateException.
 */
package com.bralanex.aywz.ui.page.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class OrderPayFgm_ViewBinding implements Unbinder {
    private OrderPayFgm target;

    private View viewLinearWechat;
    private View viewLinearAlipay;
    private View viewLinearMoney;
    private View viewButtonSubmit;
    private View viewTextDown;

    /**
     * If a required view is missing from source, the lookup throws, and the quoted field or method
     * text names what was expected.
     */
    public OrderPayFgm_ViewBinding(final OrderPayFgm target, View source) {
        this.target = target;

        View view;
        target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
        // The same view object serves as both the field and the click source, so it is cast to
        // LinearLayout after the lookup.
        view = Utils.findRequiredView(source, R.id.linear_wechat, "field 'linear_wechat' and method 'ViewClick'");
        target.linear_wechat = Utils.castView(view, R.id.linear_wechat, "field 'linear_wechat'", LinearLayout.class);
        viewLinearWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_alipay, "field 'linear_alipay' and method 'ViewClick'");
        target.linear_alipay = Utils.castView(view, R.id.linear_alipay, "field 'linear_alipay'", LinearLayout.class);
        viewLinearAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_money, "field 'linear_money' and method 'ViewClick'");
        target.linear_money = Utils.castView(view, R.id.linear_money, "field 'linear_money'", LinearLayout.class);
        viewLinearMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        target.image_money = Utils.findRequiredViewAsType(source, R.id.image_money, "field 'image_money'", ImageView.class);
        target.frame_money = Utils.findRequiredViewAsType(source, R.id.frame_money, "field 'frame_money'", FrameLayout.class);
        // button_submit and text_down are not stored on the fragment; they are kept here only so
        // that their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
        viewButtonSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_down, "method 'ViewClick'");
        viewTextDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPayFgm target = this.target;
        // Setting target to null first marks the binding as cleared, which is how a repeated
        // unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_total = null;
        target.linear_wechat = null;
        target.linear_alipay = null;
        target.linear_money = null;
        target.image_money = null;
        target.frame_money = null;

        viewLinearWechat.setOnClickListener(null);
        viewLinearWechat = null;
        viewLinearAlipay.setOnClickListener(null);
        viewLinearAlipay = null;
        viewLinearMoney.setOnClickListener(null);
        viewLinearMoney = null;
        viewButtonSubmit.setOnClickListener(null);
        viewButtonSubmit = null;
        viewTextDown.setOnClickListener(null);
        viewTextDown = null;
    }
}
