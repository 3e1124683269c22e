/*
 * Connects an EditDrugFgm instance to its layout. The constructor looks up ten views by resource
 * id into the fragment's fields and attaches a click listener to nine views, all calling
 * target.ViewClick, and unbind reverses both steps. Only frame_medication_cycle is both a field
 * and a click source. The other clickable views (the usage, dosage and each-unit rows, the two
 * pairs of plus and minus images and the submit button) are looked up only to attach a listener.
 */
package com.bralanex.aywz.ui.page.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class EditDrugFgm_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. Unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private EditDrugFgm target;

    /**
     * Each clickable view is kept so unbind can detach its listener. For the eight click-only
     * views, these fields are the only references this class keeps.
     */
    private View view7f08011d;
    private View view7f080115;
    private View view7f080114;
    private View view7f080116;
    private View view7f080113;
    private View view7f08011b;
    private View view7f080119;
    private View view7f080117;
    private View view7f080111;

    public EditDrugFgm_ViewBinding(final EditDrugFgm target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description when the id is missing or the
        // view has another type. For example, text_drug_number must be an EditText, because that
        // is the type EditDrugFgm declares.
        target.text_name = Utils.findRequiredViewAsType(source,R.id.text_name,"field 'text_name'", TextView.class);
        target.text_drug_number = Utils.findRequiredViewAsType(source,R.id.text_drug_number,"field 'text_drug_number'", EditText.class);
        target.text_usage = Utils.findRequiredViewAsType(source,R.id.text_usage,"field 'text_usage'", TextView.class);
        target.text_dosage = Utils.findRequiredViewAsType(source,R.id.text_dosage,"field 'text_dosage'", TextView.class);
        target.text_each_number = Utils.findRequiredViewAsType(source,R.id.text_each_number,"field 'text_each_number'", TextView.class);
        target.text_each_unit = Utils.findRequiredViewAsType(source,R.id.text_each_unit,"field 'text_each_unit'", TextView.class);
        target.edit_remark = Utils.findRequiredViewAsType(source,R.id.edit_remark,"field 'edit_remark'", EditText.class);
        target.text_remark_size = Utils.findRequiredViewAsType(source,R.id.text_remark_size,"field 'text_remark_size'",TextView.class);

        // Looked up once and used for both the field and the listener, so the two always refer to
        // the same view.
        View view = Utils.findRequiredView(source,R.id.frame_medication_cycle,"field 'frame_medication_cycle' and method 'ViewClick'");
        target.frame_medication_cycle = Utils.castView(view,R.id.frame_medication_cycle,"field 'frame_medication_cycle'", FrameLayout.class);
        this.view7f08011d = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap reaches ViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });

        target.text_medication_period = Utils.findRequiredViewAsType(source,R.id.text_medication_period,"field 'text_medication_period'", TextView.class);

        // Click-only binding: no field is set, so the description names only the method when the
        // view is missing.
        View view2 = Utils.findRequiredView(source,R.id.linear_usage,"method 'ViewClick'");
        this.view7f080115 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view3 = Utils.findRequiredView(source,R.id.linear_dosage,"method 'ViewClick'");
        this.view7f080114 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view4 = Utils.findRequiredView(source,R.id.linear_each,"method 'ViewClick'");
        this.view7f080116 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view5 = Utils.findRequiredView(source,R.id.image_less,"method 'ViewClick'");
        this.view7f080113 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view6 = Utils.findRequiredView(source,R.id.image_add,"method 'ViewClick'");
        this.view7f08011b = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view7 = Utils.findRequiredView(source,R.id.image_each_less,"method 'ViewClick'");
        this.view7f080119 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view8 = Utils.findRequiredView(source,R.id.image_each_add,"method 'ViewClick'");
        this.view7f080117 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
        View view9 = Utils.findRequiredView(source,R.id.button_submit,"method 'ViewClick'");
        this.view7f080111 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.ViewClick(p0); }
        });
    }

    @Override
    public void unbind() {
        EditDrugFgm target = this.target;
        // A second unbind throws instead of doing nothing. Clearing target first is what marks
        // this binding as used.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Clearing the fields stops the fragment from holding views of a discarded layout; code
        // that reads them after unbind gets null.
        target.text_name = null;
        target.text_drug_number = null;
        target.text_usage = null;
        target.text_dosage = null;
        target.text_each_number = null;
        target.text_each_unit = null;
        target.edit_remark = null;
        target.text_remark_size = null;
        target.frame_medication_cycle = null;
        target.text_medication_period = null;

        // Each listener captures the fragment, so removing them keeps the views from holding the
        // fragment reachable after unbinding.
        this.view7f08011d.setOnClickListener(null);
        this.view7f08011d = null;
        this.view7f080115.setOnClickListener(null);
        this.view7f080115 = null;
        this.view7f080114.setOnClickListener(null);
        this.view7f080114 = null;
        this.view7f080116.setOnClickListener(null);
        this.view7f080116 = null;
        this.view7f080113.setOnClickListener(null);
        this.view7f080113 = null;
        this.view7f08011b.setOnClickListener(null);
        this.view7f08011b = null;
        this.view7f080119.setOnClickListener(null);
        this.view7f080119 = null;
        this.view7f080117.setOnClickListener(null);
        this.view7f080117 = null;
        this.view7f080111.setOnClickListener(null);
        this.view7f080111 = null;
    }
}
