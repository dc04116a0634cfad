/*
 * Binds PregnancyBabyFragment's views for Butter Knife. The constructor looks up each required
 * view in source, casts it to the field's type and stores it on the fragment; the five clickable
 * views also get debouncing listeners that forward to onViewClicked. Those five views are kept
 * here only so unbind can detach their listeners. unbind nulls every fragment field and throws if
 * called a second time.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.GradualChangeBannerView;

public class PregnancyBabyFragment_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null means the bindings were already cleared.
	 */
	private PregnancyBabyFragment target;

	/**
	 * Kept only so unbind can remove the click listeners.
	 */
	private View tvSwitchView;
	private View tvModifyView;
	private View ivBgView;
	private View tvSwitchBgView;
	private View tvRecordView;

	@UiThread
	public PregnancyBabyFragment_ViewBinding(final PregnancyBabyFragment target, View source) {
		this.target = target;

		View view;
		// Fails with the given description if the id is missing from the layout, so every bound
		// view must exist in the inflated layout.
		view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
		target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
		tvSwitchView = view;
		// Butter Knife's debouncing listener drops a repeat click that arrives before the previous
		// one has been dispatched.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views with no click handling are looked up and cast in one step.
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
		target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
		tvModifyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvBabyHeight = Utils.findRequiredViewAsType(source, R.id.tv_baby_height, "field 'tvBabyHeight'", TextView.class);
		target.tvBabyWeight = Utils.findRequiredViewAsType(source, R.id.tv_baby_weight, "field 'tvBabyWeight'", TextView.class);
		target.tvBabyStatus = Utils.findRequiredViewAsType(source, R.id.tv_baby_status, "field 'tvBabyStatus'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
		target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", GradualChangeBannerView.class);
		view = Utils.findRequiredView(source, R.id.iv_background, "field 'ivBg' and method 'onViewClicked'");
		target.ivBg = Utils.castView(view, R.id.iv_background, "field 'ivBg'", ImageView.class);
		ivBgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_switch_bg, "field 'tvSwitchBg' and method 'onViewClicked'");
		target.tvSwitchBg = Utils.castView(view, R.id.tv_switch_bg, "field 'tvSwitchBg'", TextView.class);
		tvSwitchBgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
		target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
		tvRecordView = view;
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
		PregnancyBabyFragment target = this.target;
		// A second unbind throws instead of silently repeating the cleanup.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so the repeat-call check above catches the next call.
		this.target = null;

		target.tvSwitch = null;
		target.tvName = null;
		target.tvModify = null;
		target.tvBabyHeight = null;
		target.tvBabyWeight = null;
		target.tvBabyStatus = null;
		target.tvTitle = null;
		target.tvDescribe = null;
		target.bv = null;
		target.ivBg = null;
		target.tvSwitchBg = null;
		target.tvRecord = null;

		// Removing the listeners drops the views' references to the fragment held through the
		// forwarding listeners.
		tvSwitchView.setOnClickListener(null);
		tvSwitchView = null;
		tvModifyView.setOnClickListener(null);
		tvModifyView = null;
		ivBgView.setOnClickListener(null);
		ivBgView = null;
		tvSwitchBgView.setOnClickListener(null);
		tvSwitchBgView = null;
		tvRecordView.setOnClickListener(null);
		tvRecordView = null;
	}
}
