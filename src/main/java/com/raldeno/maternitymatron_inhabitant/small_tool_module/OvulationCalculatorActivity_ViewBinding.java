/*
 * Binds the ovulation calculator screen's views to fields on an OvulationCalculatorActivity and
 * wires its click handling, using Butter Knife's Unbinder contract. The constructor looks up each
 * view under a root, stores it on the activity, and attaches click listeners to the start-date
 * view and the calculate button. unbind later reverses this, nulling the activity's view fields
 * and detaching those listeners.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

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

public class OvulationCalculatorActivity_ViewBinding implements Unbinder {
  private OvulationCalculatorActivity target;

  private View view2131689831;

  private View view2131689832;

  @UiThread
  public OvulationCalculatorActivity_ViewBinding(OvulationCalculatorActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OvulationCalculatorActivity_ViewBinding(final OvulationCalculatorActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.etMenstrualDuration = Utils.findRequiredViewAsType(source, R.id.et_menstrual_duration, "field 'etMenstrualDuration'", EditText.class);
    target.etMenstrualCycleDays = Utils.findRequiredViewAsType(source, R.id.et_menstrual_cycle_days, "field 'etMenstrualCycleDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_start_data, "field 'etStartData' and method 'onViewClicked'");
    target.etStartData = Utils.castView(view, R.id.et_start_data, "field 'etStartData'", TextView.class);
    view2131689831 = view;
    // Both listeners call the same onViewClicked, which must tell the two views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculation, "field 'btnCalculation' and method 'onViewClicked'");
    target.btnCalculation = Utils.castView(view, R.id.btn_calculation, "field 'btnCalculation'", Button.class);
    view2131689832 = view;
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
    OvulationCalculatorActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMenstrualDuration = null;
    target.etMenstrualCycleDays = null;
    target.etStartData = null;
    target.btnCalculation = null;

    // Removing the listeners drops their references to the activity.
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
  }
}
