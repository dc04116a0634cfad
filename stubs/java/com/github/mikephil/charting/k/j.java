// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// k.j is the ProGuard name of LineChartRenderer that the app uses beside the clear one: its fields a
// (the chart) and g_3 (the animator), a(..) for isInBoundsX and drawHighlighted with f.d highlights.
package com.github.mikephil.charting.k;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.f.d;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class j extends LineChartRenderer {

    protected com.github.mikephil.charting.g.a.g a;
    protected com.github.mikephil.charting.a.a_2 g_3;

    public j(com.github.mikephil.charting.g.a.g chart, com.github.mikephil.charting.a.a_2 animator,
             com.github.mikephil.charting.l.l viewPortHandler) {
        super(chart, animator, viewPortHandler);
        a = chart;
        g_3 = animator;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        drawHighlighted(c, d.of(indices));
    }

    public void drawHighlighted(Canvas c, d[] indices) {
        super.drawHighlighted(c, indices);
    }

    protected boolean a(Entry e, ILineDataSet set) {
        return isInBoundsX(e, set);
    }
}
