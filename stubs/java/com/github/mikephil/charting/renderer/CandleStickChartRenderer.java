// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each candle as a shadow line from low to high and a body from open to close: filled or
 * stroked in the decreasing colour when it closes below its open, stroked in the set's colour when
 * it closes above, a flat line when both are equal.
 */
public class CandleStickChartRenderer extends DataRenderer {

    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null) {
            return;
        }
        for (ICandleDataSet set : candleData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ICandleDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        float barSpace = set.getBarSpace();
        // This stub draws entries from index 0 up to the animated count, while the library draws
        // only the entries in the visible x range.
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (int n = 0; n < count; n++) {
            CandleEntry e = set.getEntryForIndex(n);
            float open = e.getOpen() * phaseY;
            float close = e.getClose() * phaseY;
            // A candle that closes at or above its open takes the set's colour here; the library
            // uses its increasing colour, or its neutral colour when open equals close.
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
                // Rising bodies are always stroked here, whereas the library uses the set's
                // increasing paint style.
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

    /** Draws the highlight indicator lines through the middle of each highlighted candle. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ICandleDataSet set = candleData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            CandleEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            float middle = (e.getLow() + e.getHigh()) / 2f * mAnimator.getPhaseY();
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), middle);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }
}
