/*
 * Binds SetPregnancyPreFragment's views by id and sends taps on five of them to its onViewClicked,
 * while unbind undoes all of it. The constructor runs on the UI thread against the inflated
 * layout, and each required lookup fails if its id is missing. The five click sources are kept in
 * fields so unbind can later remove their listeners before dropping them.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SetPregnancyPreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private SetPregnancyPreFragment target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View viewDayCount;

  private View viewDayTime;

  private View viewStartDayTime;

  private View viewCalculation;

  private View viewLookResult;

  @UiThread
  public SetPregnancyPreFragment_ViewBinding(final SetPregnancyPreFragment target, View source) {
    this.target = target;

    View view;
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    // The view is looked up once, then cast for the field and given a listener. The description
    // names both the field and the method for the failure message.
    view = Utils.findRequiredView(source, R.id.ll_day_count, "field 'llDayCount' and method 'onViewClicked'");
    target.llDayCount = Utils.castView(view, R.id.ll_day_count, "field 'llDayCount'", LinearLayout.class);
    viewDayCount = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'llDayTime' and method 'onViewClicked'");
    target.llDayTime = Utils.castView(view, R.id.ll_day_time, "field 'llDayTime'", LinearLayout.class);
    viewDayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartDayTime = Utils.findRequiredViewAsType(source, R.id.tv_start_day_time, "field 'tvStartDayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_day_time, "field 'llStartDayTime' and method 'onViewClicked'");
    target.llStartDayTime = Utils.castView(view, R.id.ll_start_day_time, "field 'llStartDayTime'", LinearLayout.class);
    viewStartDayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculation, "field 'btnCalculation' and method 'onViewClicked'");
    target.btnCalculation = Utils.castView(view, R.id.btn_calculation, "field 'btnCalculation'", Button.class);
    viewCalculation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The result text and its container are bound without listeners.
    target.tvResultDayTime = Utils.findRequiredViewAsType(source, R.id.tv_result_day_time, "field 'tvResultDayTime'", TextView.class);
    target.llResultDayTime = Utils.findRequiredViewAsType(source, R.id.ll_result_day_time, "field 'llResultDayTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_look_result, "field 'btnLookResult' and method 'onViewClicked'");
    target.btnLookResult = Utils.castView(view, R.id.btn_look_result, "field 'btnLookResult'", Button.class);
    viewLookResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPregnancyPreFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it holds no views after unbinding.
    target.tvDayCount = null;
    target.llDayCount = null;
    target.tvDayTime = null;
    target.llDayTime = null;
    target.tvStartDayTime = null;
    target.llStartDayTime = null;
    target.btnCalculation = null;
    target.tvResultDayTime = null;
    target.llResultDayTime = null;
    target.btnLookResult = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the fragment.
    viewDayCount.setOnClickListener(null);
    viewDayCount = null;
    viewDayTime.setOnClickListener(null);
    viewDayTime = null;
    viewStartDayTime.setOnClickListener(null);
    viewStartDayTime = null;
    viewCalculation.setOnClickListener(null);
    viewCalculation = null;
    viewLookResult.setOnClickListener(null);
    viewLookResult = null;
  }
}
