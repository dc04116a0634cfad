// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

/** Draws a chart's data sets and its highlighted values onto the canvas. */
public abstract class DataRenderer {

    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint;
    protected Paint mHighlightPaint;
    protected Paint mValuePaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    public abstract void drawData(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /** Whether the entry is in the set and within the part of it the animation has drawn. */
    protected boolean isInBoundsX(Entry e, IDataSet set) {
        if (e == null || set == null) {
            return false;
        }
        int index = set.getEntryIndex(e);
        return index >= 0 && index < set.getEntryCount() * mAnimator.getPhaseX();
    }

    /** Draws the set's highlight indicator lines through the point (x, y) in pixels, as far as they are enabled. */
    protected void drawHighlightLines(Canvas c, float x, float y, IDataSet set) {
        // The stroke width stays at the fixed 1 dp set in the constructor, with no dash effect;
        // the library applies the set's highlight line width and dash path effect here.
        mHighlightPaint.setColor(set.getHighLightColor());
        if (set.isDrawVerticalHighlightIndicatorEnabled()) {
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        if (set.isDrawHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }

    /** The text of a value drawn over its entry. */
    protected String formatValue(float value) {
        // This is always one decimal in US format, while the library formats through the data
        // set's ValueFormatter.
        return String.format(Locale.US, "%.1f", value);
    }
}
