// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// k.q is the ProGuard name of XAxisRenderer that the app uses beside the clear one: a(..) for
// drawLabel (anchor as l.g) and d for the label paint.
package com.github.mikephil.charting.k;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.l.g;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class q extends XAxisRenderer {

    /** The label paint (the same object as mAxisLabelPaint). */
    protected Paint d;

    public q(com.github.mikephil.charting.l.l viewPortHandler, com.github.mikephil.charting.c.j xAxis,
             com.github.mikephil.charting.l.i trans) {
        super(viewPortHandler, xAxis, trans);
        d = mAxisLabelPaint;
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        a(c, formattedLabel, x, y, anchor instanceof g ? (g) anchor : new g(anchor.x, anchor.y), angleDegrees);
    }

    protected void a(Canvas c, String formattedLabel, float x, float y, g anchor, float angleDegrees) {
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
    }
}
