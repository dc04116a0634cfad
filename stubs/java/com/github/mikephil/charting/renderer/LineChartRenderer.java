// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line data set as a line through its entries, a circle on each and, if enabled, its values. */
public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        // This stub draws entries from index 0 up to the animated count, while the library draws
        // only the entries in the visible x range.
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int n = 0; n < count; n++) {
            Entry e = set.getEntryForIndex(n);
            pts[n * 2] = e.getX();
            pts[n * 2 + 1] = e.getY() * phaseY;
        }
        trans.pointValuesToPixel(pts);

        // Only straight segments are drawn: this stub ignores the set's drawing mode (cubic,
        // stepped) and its fill, which the library honours.
        Path path = new Path();
        for (int n = 0; n < count; n++) {
            if (n == 0) {
                path.moveTo(pts[0], pts[1]);
            } else {
                path.lineTo(pts[n * 2], pts[n * 2 + 1]);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(path, mRenderPaint);

        float radius = set.getCircleRadius();
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Circles are drawn whatever isDrawCirclesEnabled() returns, unlike in the library.
        for (int n = 0; n < count; n++) {
            mRenderPaint.setColor(set.getCircleColor(n));
            c.drawCircle(pts[n * 2], pts[n * 2 + 1], radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) {
                // The hole colour is fixed white and its radius is half the circle's, while the
                // library uses getCircleHoleColor() and getCircleHoleRadius().
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(pts[n * 2], pts[n * 2 + 1], radius / 2f, mRenderPaint);
            }
        }

        if (set.isDrawValuesEnabled()) {
            float offset = radius + Utils.convertDpToPixel(3f);
            for (int n = 0; n < count; n++) {
                c.drawText(formatValue(set.getEntryForIndex(n).getY()), pts[n * 2], pts[n * 2 + 1] - offset, mValuePaint);
            }
        }
    }

    /** Draws the highlight indicator lines of each highlighted value. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }
}
