// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.utils;

/**
 * Maps values to pixels: x runs from the axis minimum across the content width at the chart's
 * current scale, shifted by the scroll offset; y runs from the axis minimum up the content height.
 */
public class Transformer {

    protected ViewPortHandler mViewPortHandler;
    protected float mXMin;
    protected float mScaleX = 1f;
    protected float mYMin;
    protected float mScaleY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Called by the chart before each drawing pass. */
    public void prepare(float xMin, float scaleX, float yMin, float yRange) {
        mXMin = xMin;
        mScaleX = scaleX;
        mYMin = yMin;
        mScaleY = yRange > 0f ? mViewPortHandler.contentHeight() / yRange : 1f;
    }

    protected float xToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) * mScaleX + mViewPortHandler.getTransX();
    }

    protected float yToPixel(float y) {
        // Vertical zoom and scroll are not applied here, unlike in the library's touch matrix.
        return mViewPortHandler.contentBottom() - (y - mYMin) * mScaleY;
    }

    /** Turns the value pairs (x, y, x, y, ...) into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int n = 0; n + 1 < pts.length; n += 2) {
            pts[n] = xToPixel(pts[n]);
            pts[n + 1] = yToPixel(pts[n + 1]);
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(xToPixel(x), yToPixel(y));
    }

    /** The values under a touch point. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        double xValue = mScaleX == 0f ? mXMin
                : mXMin + (x - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) / mScaleX;
        double yValue = mScaleY == 0f ? mYMin : mYMin + (mViewPortHandler.contentBottom() - y) / mScaleY;
        return new MPPointD(xValue, yValue);
    }
}
