// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.n;
import com.github.mikephil.charting.g.b.f;
import com.github.mikephil.charting.renderer.DataRenderer;

/** A line chart; it keeps its data as the ProGuard-named n, so the app can read it under either name. */
public class LineChart extends BarLineChartBase<LineData> implements com.github.mikephil.charting.g.a.g {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(LineData data) {
        super.setData(data == null || data instanceof n ? data : new n(data.getDataSets().toArray(new f[0])));
    }

    @Override
    public n getLineData() {
        return (n) mData;
    }

    @Override
    protected DataRenderer createDefaultRenderer() {
        return new com.github.mikephil.charting.k.j(this, mAnimator, mViewPortHandler);
    }
}
