/*
 * Binds the weight chart fragment's chart and current-value text view from the source view into
 * the fragment's fields, and unbind clears them. Both lookups are required and type-checked, so a
 * missing id or a mismatched view type fails as soon as binding runs.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.raldeno.maternitymatron_inhabitant.R;

public class BodySideWeightGraphicalFragment_ViewBinding implements Unbinder {
  private BodySideWeightGraphicalFragment target;

  @UiThread
  public BodySideWeightGraphicalFragment_ViewBinding(BodySideWeightGraphicalFragment target,
      View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tvNowData = Utils.findRequiredViewAsType(source, R.id.tv_now_data, "field 'tvNowData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodySideWeightGraphicalFragment target = this.target;
    // Once the target is cleared, a repeated unbind throws instead of silently doing nothing, so
    // each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.tvNowData = null;
  }
}
