// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// i.a_2 is the ProGuard name of BarLineChartTouchListener that the app uses beside the clear one:
// a(..) for performHighlight, j for the last highlight and l for the chart.
package com.github.mikephil.charting.i;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

public class a_2 extends BarLineChartTouchListener {

    protected com.github.mikephil.charting.f.d j;
    protected BarLineChartBase l;

    public a_2(BarLineChartBase chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart, touchMatrix, dragTriggerDistance);
        l = chart;
    }

    @Override
    protected void performHighlight(Highlight h, MotionEvent e) {
        a(com.github.mikephil.charting.f.d.of(h), e);
    }

    protected void a(com.github.mikephil.charting.f.d h, MotionEvent e) {
        super.performHighlight(h, e);
    }
}
