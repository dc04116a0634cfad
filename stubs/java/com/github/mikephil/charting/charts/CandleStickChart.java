// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.renderer.DataRenderer;

/** A candle chart (its data, data sets and renderer are used by the app only under ProGuard names). */
public class CandleStickChart extends BarLineChartBase<i> implements com.github.mikephil.charting.g.a.d {

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public i getCandleData() {
        return mData;
    }

    @Override
    protected DataRenderer createDefaultRenderer() {
        return new com.github.mikephil.charting.k.e(this, mAnimator, mViewPortHandler);
    }
}
