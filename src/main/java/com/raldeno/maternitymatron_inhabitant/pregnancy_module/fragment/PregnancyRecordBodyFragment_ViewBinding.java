/*
 * Wires PregnancyRecordBodyFragment's annotated fields to the views in its layout and routes
 * clicks on the blood type, blood pressure and last-menstruation views to onViewClicked. The
 * constructor does all lookups against the source view, and unbind later nulls those fields and
 * removes the listeners. unbind may run only once per binding.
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

public class PregnancyRecordBodyFragment_ViewBinding implements Unbinder {
	private PregnancyRecordBodyFragment target;

	/**
	 * The three clickable views are kept so unbind can detach their listeners after the target's
	 * fields have been nulled.
	 */
	private View bloodView;
	private View bloodPressureView;
	private View menstruationView;

	@UiThread
	public PregnancyRecordBodyFragment_ViewBinding(final PregnancyRecordBodyFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType and findRequiredView fail when the id is missing from the layout
		// or has another type, so a layout change must keep these ids.
		target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
		target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
		target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_blood, "field 'tvBlood' and method 'onViewClicked'");
		target.tvBlood = Utils.castView(view, R.id.tv_blood, "field 'tvBlood'", TextView.class);
		bloodView = view;
		// Each listener forwards to the same onViewClicked, which tells the views apart by id; the
		// debouncing base class filters repeated taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_blood_pressure, "field 'tvBloodPressure' and method 'onViewClicked'");
		target.tvBloodPressure = Utils.castView(view, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
		bloodPressureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_menstruation, "field 'tvMenstruation' and method 'onViewClicked'");
		target.tvMenstruation = Utils.castView(view, R.id.tv_menstruation, "field 'tvMenstruation'", TextView.class);
		menstruationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tvWeekTime'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PregnancyRecordBodyFragment target = this.target;
		// A second call finds target already null and throws, so the owning fragment must unbind
		// exactly once.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etHeight = null;
		target.etWeight = null;
		target.tvBmi = null;
		target.tvBlood = null;
		target.tvBloodPressure = null;
		target.tvMenstruation = null;
		target.tvWeekTime = null;
		target.tvTime = null;

		// Listeners are removed so the retained views no longer call into the fragment after
		// unbinding.
		bloodView.setOnClickListener(null);
		bloodView = null;
		bloodPressureView.setOnClickListener(null);
		bloodPressureView = null;
		menstruationView.setOnClickListener(null);
		menstruationView = null;
	}
}
