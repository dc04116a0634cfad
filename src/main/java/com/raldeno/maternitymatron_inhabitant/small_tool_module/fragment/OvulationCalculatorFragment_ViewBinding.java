/*
 * Connects OvulationCalculatorFragment to its layout. It assigns the two text inputs, the date
 * field and the calculate button to the fragment's fields, and routes clicks on the date field and
 * the button to onViewClicked through debouncing listeners. The clicked views are kept in this
 * binding so that unbind can detach their listeners and drop every reference.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class OvulationCalculatorFragment_ViewBinding implements Unbinder {
  private OvulationCalculatorFragment target;

  /**
   * These are kept only so that unbind can remove the listeners set in the constructor.
   */
  private View startDateView;
  private View calculateView;

  @UiThread
  public OvulationCalculatorFragment_ViewBinding(final OvulationCalculatorFragment target, View source) {
    this.target = target;

    target.etMenstrualDuration = Utils.findRequiredViewAsType(source, R.id.et_menstrual_duration, "field 'etMenstrualDuration'", EditText.class);
    target.etMenstrualCycleDays = Utils.findRequiredViewAsType(source, R.id.et_menstrual_cycle_days, "field 'etMenstrualCycleDays'", EditText.class);
    View view;
    // The date field is found as a plain View first because it serves both as a field and as a
    // click target; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.et_start_data, "field 'etStartData' and method 'onViewClicked'");
    target.etStartData = Utils.castView(view, R.id.et_start_data, "field 'etStartData'", TextView.class);
    startDateView = view;
    // Both listeners forward to the same onViewClicked, which tells the views apart by id; the
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculation, "field 'btnCalculation' and method 'onViewClicked'");
    target.btnCalculation = Utils.castView(view, R.id.btn_calculation, "field 'btnCalculation'", Button.class);
    calculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OvulationCalculatorFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMenstrualDuration = null;
    target.etMenstrualCycleDays = null;
    target.etStartData = null;
    target.btnCalculation = null;

    // The listeners are removed before the view references are dropped, so the views stop calling
    // into the fragment.
    startDateView.setOnClickListener(null);
    startDateView = null;
    calculateView.setOnClickListener(null);
    calculateView = null;
  }
}
