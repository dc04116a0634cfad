// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis below the content: its line, its vertical grid lines and its labels. */
public class XAxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Works out the label values of the visible part of the axis; called before each drawing pass. */
    public void computeAxis() {
        float left = (float) mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), 0f).x;
        float right = (float) mTrans.getValuesByTouchPoint(mViewPortHandler.contentRight(), 0f).x;
        // The label count comes from the content width, one label per 40 dp; the library uses the
        // axis's setLabelCount() value and its granularity.
        int labelCount = Math.max(2, (int) (mViewPortHandler.contentWidth() / Utils.convertDpToPixel(40f)));
        mXAxis.computeAxisValues(Math.max(left, mXAxis.mAxisMinimum), Math.min(right, mXAxis.mAxisMaximum), labelCount);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mXAxis.getGridColor());
        // The width is fixed at 1 dp, while the library uses the axis's grid line width.
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        float[] pts = new float[2];
        for (float value : mXAxis.mEntries) {
            pts[0] = value;
            mTrans.pointValuesToPixel(pts);
            if (mViewPortHandler.isInBoundsX(pts[0])) {
                c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        MPPointF anchor = new MPPointF(0.5f, 0f);
        // Labels always go below the content; the library places them by the axis's XAxisPosition.
        float y = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(4f);
        float[] pts = new float[2];
        for (float value : mXAxis.mEntries) {
            pts[0] = value;
            mTrans.pointValuesToPixel(pts);
            if (mViewPortHandler.isInBoundsX(pts[0])) {
                // Rotation is always 0 here, ignoring the axis's label rotation angle.
                drawLabel(c, mXAxis.getFormattedLabel(value), pts[0], y, anchor, 0f);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
