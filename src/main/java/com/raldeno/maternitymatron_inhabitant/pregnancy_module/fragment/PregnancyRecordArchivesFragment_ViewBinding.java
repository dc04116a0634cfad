/*
 * Wires PregnancyRecordArchivesFragment to its layout. Each view is looked up by id and cast into
 * the fragment's fields. The city, hospital-name and doctor-name labels get debouncing click
 * listeners that forward to onViewClicked. unbind nulls the fields and detaches those listeners,
 * and can run only once.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class PregnancyRecordArchivesFragment_ViewBinding implements Unbinder {
  private PregnancyRecordArchivesFragment target;

  /**
   * Kept so unbind can detach the click listener from the city label; the next two fields do the
   * same for the hospital-name and doctor-name labels.
   */
  private View view2131756257;

  private View view2131756261;

  private View view2131756259;

  @UiThread
  public PregnancyRecordArchivesFragment_ViewBinding(final PregnancyRecordArchivesFragment target,
      View source) {
    this.target = target;

    View view;
    // The same view both fills the field and receives the click listener, so the lookup is done
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_hospital_city, "field 'tvHospitalCity' and method 'onViewClicked'");
    target.tvHospitalCity = Utils.castView(view, R.id.tv_hospital_city, "field 'tvHospitalCity'", TextView.class);
    view2131756257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit texts are bound without click handling; the fragment attaches text watchers to
    // them in initListeners.
    target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'etHospitalName'", EditText.class);
    target.etDoctorName = Utils.findRequiredViewAsType(source, R.id.et_doctor_name, "field 'etDoctorName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName' and method 'onViewClicked'");
    target.tvHospitalName = Utils.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    view2131756261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName' and method 'onViewClicked'");
    target.tvDoctorName = Utils.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    view2131756259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyRecordArchivesFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalCity = null;
    target.etHospitalName = null;
    target.etDoctorName = null;
    target.tvHospitalName = null;
    target.tvDoctorName = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131756257.setOnClickListener(null);
    view2131756257 = null;
    view2131756261.setOnClickListener(null);
    view2131756261 = null;
    view2131756259.setOnClickListener(null);
    view2131756259 = null;
  }
}
