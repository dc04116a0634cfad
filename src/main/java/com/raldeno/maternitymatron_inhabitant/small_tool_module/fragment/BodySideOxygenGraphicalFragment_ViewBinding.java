/*
 * Assigns the fragment's chart and text view from views looked up by id in the supplied layout,
 * and sets both back to null on unbind.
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

public class BodySideOxygenGraphicalFragment_ViewBinding implements Unbinder {
    private BodySideOxygenGraphicalFragment target;

    @UiThread
    public BodySideOxygenGraphicalFragment_ViewBinding(BodySideOxygenGraphicalFragment target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes the lookup throw with the field name in
        // its message.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.tvNowData = Utils.findRequiredViewAsType(source, R.id.tv_now_data, "field 'tvNowData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BodySideOxygenGraphicalFragment target = this.target;
        // Nulling the target first means a repeated unbind throws here rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.tvNowData = null;
    }
}
