/*
 * Connects EditPatientInfoFgm to its layout. The constructor looks up each required view in
 * source, assigns it to the fragment's field, and attaches click listeners that forward to
 * ViewClick for the name, age, phone, region, use-region and use-sex views. unbind reverses this
 * by nulling the fragment's fields and detaching the listeners. It may run only once per binding.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class EditPatientInfoFgm_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private EditPatientInfoFgm target;

  /**
   * Views that carry click listeners, kept so that unbind can remove the listeners.
   */
  private View textUseNameClick;
  private View textUseAgeClick;
  private View textUsePhoneClick;
  private View textAddressClick;
  private View textUseAddressClick;
  private View textUseSexClick;

  public EditPatientInfoFgm_ViewBinding(final EditPatientInfoFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the layout lacks the view
    // or the view has another type.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.text_patient_name = Utils.findRequiredViewAsType(source, R.id.text_patient_name, "field 'text_patient_name'", TextView.class);
    // Views with a click handler are found first and cast separately, so the same view can both
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.text_use_name, "field 'text_use_name' and method 'ViewClick'");
    target.text_use_name = Utils.castView(view, R.id.text_use_name, "field 'text_use_name'", TextView.class);
    textUseNameClick = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which keeps a
    // double tap from sending two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so ViewClick can branch on its id.
        target.ViewClick(p0);
      }
    });
    target.edit_age = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'edit_age'", EditText.class);
    target.text_patient_age = Utils.findRequiredViewAsType(source, R.id.text_patient_age, "field 'text_patient_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_use_age, "field 'text_use_age' and method 'ViewClick'");
    target.text_use_age = Utils.castView(view, R.id.text_use_age, "field 'text_use_age'", TextView.class);
    textUseAgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.text_patient_phone = Utils.findRequiredViewAsType(source, R.id.text_patient_phone, "field 'text_patient_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_use_phone, "field 'text_use_phone' and method 'ViewClick'");
    target.text_use_phone = Utils.castView(view, R.id.text_use_phone, "field 'text_use_phone'", TextView.class);
    textUsePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_address, "field 'text_address' and method 'ViewClick'");
    target.text_address = Utils.castView(view, R.id.text_address, "field 'text_address'", TextView.class);
    textAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_patient_address = Utils.findRequiredViewAsType(source, R.id.text_patient_address, "field 'text_patient_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_use_address, "field 'text_use_address' and method 'ViewClick'");
    target.text_use_address = Utils.castView(view, R.id.text_use_address, "field 'text_use_address'", TextView.class);
    textUseAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The radio buttons have no listeners; their state is read only when the save button is
    // pressed.
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.radio_man = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'radio_man'", RadioButton.class);
    target.radio_woman = Utils.findRequiredViewAsType(source, R.id.radio_woman, "field 'radio_woman'", RadioButton.class);
    target.text_patient_sex = Utils.findRequiredViewAsType(source, R.id.text_patient_sex, "field 'text_patient_sex'", TextView.class);
    target.linear_use_name = Utils.findRequiredViewAsType(source, R.id.linear_use_name, "field 'linear_use_name'", LinearLayout.class);
    target.linear_use_sex = Utils.findRequiredViewAsType(source, R.id.linear_use_sex, "field 'linear_use_sex'", LinearLayout.class);
    target.linear_use_age = Utils.findRequiredViewAsType(source, R.id.linear_use_age, "field 'linear_use_age'", LinearLayout.class);
    target.linear_use_phone = Utils.findRequiredViewAsType(source, R.id.linear_use_phone, "field 'linear_use_phone'", LinearLayout.class);
    target.linear_use_address = Utils.findRequiredViewAsType(source, R.id.linear_use_address, "field 'linear_use_address'", LinearLayout.class);
    // The sex button has no field in the fragment, so it is only found and given a listener.
    view = Utils.findRequiredView(source, R.id.text_use_sex, "method 'ViewClick'");
    textUseSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPatientInfoFgm target = this.target;
    // A second unbind throws rather than running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the fragment from holding the views after its view hierarchy
    // is gone.
    target.edit_name = null;
    target.text_patient_name = null;
    target.text_use_name = null;
    target.edit_age = null;
    target.text_patient_age = null;
    target.text_use_age = null;
    target.edit_phone = null;
    target.text_patient_phone = null;
    target.text_use_phone = null;
    target.text_address = null;
    target.text_patient_address = null;
    target.text_use_address = null;
    target.radio_group = null;
    target.radio_man = null;
    target.radio_woman = null;
    target.text_patient_sex = null;
    target.linear_use_name = null;
    target.linear_use_sex = null;
    target.linear_use_age = null;
    target.linear_use_phone = null;
    target.linear_use_address = null;

    // Listeners are removed so the views no longer call back into the fragment.
    textUseNameClick.setOnClickListener(null);
    textUseNameClick = null;
    textUseAgeClick.setOnClickListener(null);
    textUseAgeClick = null;
    textUsePhoneClick.setOnClickListener(null);
    textUsePhoneClick = null;
    textAddressClick.setOnClickListener(null);
    textAddressClick = null;
    textUseAddressClick.setOnClickListener(null);
    textUseAddressClick = null;
    textUseSexClick.setOnClickListener(null);
    textUseSexClick = null;
  }
}
