// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// k.e is the ProGuard name of the candle renderer (CandleStickChartRenderer), which the app uses only
// under this name: its fields a (the chart) and g_3 (the animator), a(..) for isInBoundsX and
// drawHighlighted with f.d highlights.
package com.github.mikephil.charting.k;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.f.d;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.l.i;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws each candle as a shadow line from low to high and a body from open to close: filled or
 * stroked in the decreasing colour when it closes below its open, stroked in the set's colour when
 * it closes above, a flat line when both are equal.
 */
public class e extends DataRenderer {

    protected com.github.mikephil.charting.g.a.d a;
    protected com.github.mikephil.charting.a.a_2 g_3;

    public e(com.github.mikephil.charting.g.a.d chart, com.github.mikephil.charting.a.a_2 animator,
             com.github.mikephil.charting.l.l viewPortHandler) {
        super(animator, viewPortHandler);
        a = chart;
        g_3 = animator;
    }

    @Override
    public void drawData(Canvas c) {
        com.github.mikephil.charting.data.i candleData = a.getCandleData();
        if (candleData == null) {
            return;
        }
        for (com.github.mikephil.charting.g.b.d set : candleData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, com.github.mikephil.charting.g.b.d set) {
        i trans = a.getTransformer(set.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        float barSpace = set.getBarSpace();
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (int n = 0; n < count; n++) {
            CandleEntry e = set.getEntryForIndex(n);
            float open = e.getOpen() * phaseY;
            float close = e.getClose() * phaseY;
            int color = open > close ? set.getDecreasingColor() : set.getColor();
            mRenderPaint.setColor(color);

            float[] shadow = {e.getX(), e.getHigh() * phaseY, e.getX(), e.getLow() * phaseY};
            trans.pointValuesToPixel(shadow);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            c.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mRenderPaint);

            float[] body = {e.getX() - 0.5f + barSpace, close, e.getX() + 0.5f - barSpace, open};
            trans.pointValuesToPixel(body);
            if (open == close) {
                c.drawLine(body[0], body[1], body[2], body[1], mRenderPaint);
            } else {
                mRenderPaint.setStyle(open > close ? set.getDecreasingPaintStyle() : Paint.Style.STROKE);
                c.drawRect(body[0], Math.min(body[1], body[3]), body[2], Math.max(body[1], body[3]), mRenderPaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            for (int n = 0; n < count; n++) {
                CandleEntry e = set.getEntryForIndex(n);
                MPPointD top = trans.getPixelForValues(e.getX(), e.getHigh() * phaseY);
                c.drawText(formatValue(e.getHigh()), (float) top.x, (float) top.y - Utils.convertDpToPixel(3f), mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        drawHighlighted(c, d.of(indices));
    }

    /** Draws the highlight indicator lines through the middle of each highlighted candle. */
    public void drawHighlighted(Canvas c, d[] indices) {
        com.github.mikephil.charting.data.i candleData = a.getCandleData();
        if (candleData == null || indices == null) {
            return;
        }
        for (d high : indices) {
            com.github.mikephil.charting.g.b.d set = candleData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            CandleEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!a(e, set)) {
                continue;
            }
            float middle = (e.getLow() + e.getHigh()) / 2f * mAnimator.getPhaseY();
            MPPointD pix = a.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), middle);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }

    protected boolean a(Entry e, com.github.mikephil.charting.g.b.d set) {
        return isInBoundsX(e, set);
    }
}
