/*
 * Connects MedicationDetailsFgm's view fields to the views in a layout and sends taps on the
 * order-details button to its ViewClick method. The constructor looks up each view by id in source
 * and stores it on the target. unbind later clears those fields and the button's listener. The two
 * calls pair one to one, so a second unbind throws.
 */
package com.bralanex.aywz.ui.page.use;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class MedicationDetailsFgm_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private MedicationDetailsFgm target;
    /**
     * Kept on its own so that unbind can still remove the click listener after the target's button
     * field has been set to null.
     */
    private View buttonOrderDetailsView;

    public MedicationDetailsFgm_ViewBinding(MedicationDetailsFgm target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
        target.linear_top_bg = Utils.findRequiredViewAsType(source, R.id.linear_top_bg, "field 'linear_top_bg'", LinearLayout.class);
        View view;
        // The view is looked up once, cast to Button for the field, and reused for the listener. A
        // missing or wrongly typed view fails here with a message that names both the field and
        // the method.
        target.button_order_details = Utils.castView(view = Utils.findRequiredView(source, R.id.button_order_details, "field 'button_order_details' and method 'ViewClick'"), R.id.button_order_details, "field 'button_order_details'", Button.class);
        buttonOrderDetailsView = view;
        // DebouncingOnClickListener filters out taps that follow each other too quickly, so a fast
        // double tap does not open the order page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
        target.text_sex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'text_sex'", TextView.class);
        target.text_age = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'text_age'", TextView.class);
        target.text_diagnosis = Utils.findRequiredViewAsType(source, R.id.text_diagnosis, "field 'text_diagnosis'", TextView.class);
        target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
        target.text_patient_name = Utils.findRequiredViewAsType(source, R.id.text_patient_name, "field 'text_patient_name'", TextView.class);
        target.linear_operation = Utils.findRequiredViewAsType(source, R.id.linear_operation, "field 'linear_operation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MedicationDetailsFgm target = this.target;
        // A second unbind throws here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.linear_top_bg = null;
        target.button_order_details = null;
        target.text_state = null;
        target.text_name = null;
        target.text_sex = null;
        target.text_age = null;
        target.text_diagnosis = null;
        target.text_create_time = null;
        target.text_patient_name = null;
        target.linear_operation = null;

        buttonOrderDetailsView.setOnClickListener(null);
        buttonOrderDetailsView = null;
    }
}
