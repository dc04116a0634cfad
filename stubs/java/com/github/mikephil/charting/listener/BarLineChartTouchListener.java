// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Touch handling of a chart: a tap highlights the value under the finger (a second tap on the
 * same value clears it); a sideways drag scrolls the chart when it shows only part of its data,
 * and with highlight-per-drag the highlight follows the finger.
 */
public class BarLineChartTouchListener implements View.OnTouchListener {

    protected BarLineChartBase mChart;
    protected Highlight mLastHighlighted;
    protected Matrix mMatrix;
    protected float mDragTriggerDist;

    private float mTouchStartX;
    private float mTouchStartY;
    private float mLastTouchX;
    private boolean mDragging;

    public BarLineChartTouchListener(BarLineChartBase chart, Matrix touchMatrix, float dragTriggerDistance) {
        mChart = chart;
        mMatrix = touchMatrix;
        mDragTriggerDist = Utils.convertDpToPixel(dragTriggerDistance);
    }

    /**
     * This handles a single finger only: the library's listener also pinch-zooms, zooms on double
     * tap, flings and calls the chart's gesture listener, and none of that happens here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = x;
                mTouchStartY = y;
                mLastTouchX = x;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mTouchStartX);
                if (!mDragging && dx > mDragTriggerDist && dx > Math.abs(y - mTouchStartY)) {
                    mDragging = true;
                    ViewParent parent = mChart.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    if (mChart.isDragEnabled() && !mChart.isFullyZoomedOut()) {
                        mChart.scrollByPixels(mLastTouchX - x);
                    }
                    if (mChart.isHighlightPerDragEnabled()) {
                        Highlight h = mChart.getHighlightByTouchPoint(x, y);
                        if (h != null && !h.equalTo(mLastHighlighted)) {
                            performHighlight(h, event);
                        }
                    }
                }
                mLastTouchX = x;
                break;
            case MotionEvent.ACTION_UP:
                // Every lift without a drag highlights here, skipping the library's check of the
                // chart's highlight-per-tap setting.
                if (!mDragging) {
                    performHighlight(mChart.getHighlightByTouchPoint(x, y), event);
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Highlights h and tells the chart's listener; a missing or repeated highlight clears it. */
    protected void performHighlight(Highlight h, MotionEvent e) {
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightValue((Highlight) null, true);
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(h, true);
            mLastHighlighted = h;
        }
    }
}
