/*
 * Binds the blood pressure fragment's two view fields from a view tree and clears them again. The
 * constructor looks up both ids in source and fails if either is missing or of the wrong type.
 * unbind nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.raldeno.maternitymatron_inhabitant.R;

public class BodySideBloodPressureGraphicalFragment_ViewBinding implements Unbinder {
  private BodySideBloodPressureGraphicalFragment target;

  @UiThread
  public BodySideBloodPressureGraphicalFragment_ViewBinding(BodySideBloodPressureGraphicalFragment target,
      View source) {
    this.target = target;

    // The description string appears only in the error raised when the lookup fails.
    target.tvNowData = Utils.findRequiredViewAsType(source, R.id.tv_now_data, "field 'tvNowData'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CandleStickChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodySideBloodPressureGraphicalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNowData = null;
    target.chart = null;
  }
}
