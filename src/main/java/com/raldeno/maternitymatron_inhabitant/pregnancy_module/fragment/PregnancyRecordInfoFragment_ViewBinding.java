/*
 * Wires the fragment's nine fields to views found in the given source view and routes clicks on
 * the husband-birthday label to target.onViewClicked. The constructor must run once the layout is
 * inflated, because a missing id makes it throw. unbind reverses the work: it nulls the same
 * fields, detaches the click listener and clears the stored target, so a second call fails.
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

public class PregnancyRecordInfoFragment_ViewBinding implements Unbinder {
  private PregnancyRecordInfoFragment target;

  /**
   * Holds the husband-birthday view so unbind can detach its click listener later.
   */
  private View viewBinding;

  @UiThread
  public PregnancyRecordInfoFragment_ViewBinding(final PregnancyRecordInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.etHusbandName = Utils.findRequiredViewAsType(source, R.id.et_husband_name, "field 'etHusbandName'", EditText.class);
    target.etHusbandPhone = Utils.findRequiredViewAsType(source, R.id.et_husband_phone, "field 'etHusbandPhone'", EditText.class);
    // This view is fetched untyped first, because it serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_husband_birthday, "field 'tvHusbandBirthday' and method 'onViewClicked'");
    target.tvHusbandBirthday = Utils.castView(view, R.id.tv_husband_birthday, "field 'tvHusbandBirthday'", TextView.class);
    viewBinding = view;
    // The listener keeps the final target parameter, so it stays attached until unbind clears it.
    // The debouncing base folds quick repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHusbandAge = Utils.findRequiredViewAsType(source, R.id.tv_husband_age, "field 'tvHusbandAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyRecordInfoFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etId = null;
    target.etPhone = null;
    target.tvTime = null;
    target.tvAge = null;
    target.etHusbandName = null;
    target.etHusbandPhone = null;
    target.tvHusbandBirthday = null;
    target.tvHusbandAge = null;

    // Removing the listener drops the last reference to the fragment held through the anonymous
    // class.
    viewBinding.setOnClickListener(null);
    viewBinding = null;
  }
}
