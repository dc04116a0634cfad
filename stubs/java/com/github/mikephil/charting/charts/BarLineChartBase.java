// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart with an x axis, a left and a right y axis, a legend and highlighting. It shows at most
 * the visible x range set by setVisibleXRangeMaximum and scrolls sideways through the rest.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected DataRenderer mRenderer;
    protected XAxisRenderer mXAxisRenderer;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected BarLineChartTouchListener mChartTouchListener;

    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** The x value at the left edge of the content, NaN until the chart has been drawn or moved. */
    protected float mViewXMin = Float.NaN;
    protected float mScaleX = 0f;

    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
    }

    /** The renderer used until the app sets its own. */
    protected abstract DataRenderer createDefaultRenderer();

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Sets the data to draw; any highlight is cleared. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** The widest x range shown at once; the rest is reached by scrolling. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        // The value is kept and applied at every draw, so here it makes no difference whether this
        // is called before or after setData. The library turns it at once into a minimum zoom
        // taken from the axis range at the time of the call, so it must come after the data is
        // set.
        mVisibleXRangeMaximum = maxXRange;
    }

    /** Scrolls so that xValue is at the left edge, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        mViewXMin = xValue;
        invalidate();
    }

    /** Scrolls by dx pixels (to the right for dx > 0). */
    public void scrollByPixels(float dx) {
        if (mScaleX > 0f && !Float.isNaN(mViewXMin)) {
            mViewXMin += dx / mScaleX;
            invalidate();
        }
    }

    /** Whether all the data fits in the visible range. */
    public boolean isFullyZoomedOut() {
        return mXAxis.mAxisMaximum - mXAxis.mAxisMinimum <= mVisibleXRangeMaximum;
    }

    /** Highlights the entry at x in the given data set; an index out of range clears the highlight. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue((Highlight) null, callListener);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
        }
    }

    /**
     * Highlights the value, or clears the highlight for null or a value with no entry, and with
     * callListener tells the selection listener.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            e = mData.getEntryForHighlight(high);
        }
        if (e == null) {
            high = null;
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (high == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /** The highlight of the entry nearest to a touch point (nearest in x, then in y), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // No maximum highlight distance applies here, so a touch anywhere in the view picks the
        // nearest entry. The library ignores entries farther from the touch than its limit, which
        // is 500dp by default.
        Highlight best = null;
        double bestDx = Double.MAX_VALUE;
        double bestDy = Double.MAX_VALUE;
        for (int n = 0; n < mData.getDataSetCount(); n++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(n);
            if (set == null || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            Entry e = set.getEntryForXValue((float) trans.getValuesByTouchPoint(x, y).x, Float.NaN);
            if (e == null) {
                continue;
            }
            MPPointD pix = trans.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            double dx = Math.abs(pix.x - x);
            double dy = Math.abs(pix.y - y);
            if (dx < bestDx - 0.5 || (Math.abs(dx - bestDx) <= 0.5 && dy < bestDy)) {
                best = new Highlight(e.getX(), e.getY(), n);
                bestDx = dx;
                bestDy = dy;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, or when the view is disabled, plain View touch handling runs here. The
        // library returns false instead, and it checks its own touch-enabled flag rather than
        // isEnabled().
        if (mData == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here. The library shows that text only
        // when the data is null, and for empty data it still draws the axes.
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        if (mRenderer == null) {
            mRenderer = createDefaultRenderer();
        }
        if (mXAxisRenderer == null) {
            mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        }
        calculateRanges();
        calculateOffsets();
        prepareTransformers();

        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        mXAxisRenderer.computeAxis();
        mXAxisRenderer.renderGridLines(canvas);
        drawYAxisLines(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxisLines(canvas, mAxisRight, mRightAxisTransformer, false);
        mXAxisRenderer.renderAxisLine(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null && mIndicesToHighlight.length > 0) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(save);

        mXAxisRenderer.renderAxisLabels(canvas);
        drawYAxisLabels(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxisLabels(canvas, mAxisRight, mRightAxisTransformer, false);
        // The description is never drawn here, while the library draws its text at the lower right
        // whenever the description is enabled.
        drawLegend(canvas);
    }

    /** The x axis spans the data plus its spaces; each y axis spans the data drawn against it. */
    private void calculateRanges() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float leftMin = mData.getYMin(YAxis.AxisDependency.LEFT);
        float leftMax = mData.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = mData.getYMin(YAxis.AxisDependency.RIGHT);
        float rightMax = mData.getYMax(YAxis.AxisDependency.RIGHT);
        mAxisLeft.calculate(Float.isNaN(leftMin) ? rightMin : leftMin, Float.isNaN(leftMax) ? rightMax : leftMax);
        mAxisRight.calculate(Float.isNaN(rightMin) ? leftMin : rightMin, Float.isNaN(rightMax) ? leftMax : rightMax);
        mAxisLeft.computeAxisValues(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, 6);
        mAxisRight.computeAxisValues(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, 6);
    }

    /** Leaves room around the content for the y labels, the (two-line) x labels and the legend. */
    private void calculateOffsets() {
        float pad = Utils.convertDpToPixel(4f);
        float left = pad;
        float right = pad;
        float top = Utils.convertDpToPixel(8f);
        float bottom = pad;
        if (mAxisLeft.isEnabled()) {
            left += widestLabel(mAxisLeft) + pad * 2;
        }
        if (mAxisRight.isEnabled()) {
            right += widestLabel(mAxisRight) + pad * 2;
        }
        if (mXAxis.isEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            bottom += (fm.descent - fm.ascent) * 2 + pad;
        }
        bottom += legendHeight();
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float widestLabel(YAxis axis) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        float widest = 0f;
        for (float value : axis.mEntries) {
            widest = Math.max(widest, mAxisLabelPaint.measureText(axis.getFormattedLabel(value)));
        }
        return widest;
    }

    /** Scales x so the visible range fills the content width, and keeps the scroll within the data. */
    private void prepareTransformers() {
        float xMin = mXAxis.mAxisMinimum;
        float fullRange = Math.max(mXAxis.mAxisMaximum - xMin, 1e-6f);
        float visibleRange = Math.min(fullRange, mVisibleXRangeMaximum > 0f ? mVisibleXRangeMaximum : fullRange);
        mScaleX = mViewPortHandler.contentWidth() / visibleRange;
        if (Float.isNaN(mViewXMin)) {
            mViewXMin = xMin;
        }
        mViewXMin = Math.max(xMin, Math.min(mViewXMin, xMin + fullRange - visibleRange));
        mViewPortHandler.setTransX(-(mViewXMin - xMin) * mScaleX);
        mLeftAxisTransformer.prepare(xMin, mScaleX, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepare(xMin, mScaleX, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
    }

    private void drawYAxisLines(Canvas c, YAxis axis, Transformer trans, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] pts = new float[2];
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(axis.getGridColor());
            for (float value : axis.mEntries) {
                pts[1] = value;
                trans.pointValuesToPixel(pts);
                c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLinePaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(axis.getAxisLineColor());
            float x = leftSide ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
        }
    }

    private void drawYAxisLabels(Canvas c, YAxis axis, Transformer trans, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float centre = -(fm.ascent + fm.descent) / 2f;
        float pad = Utils.convertDpToPixel(4f);
        float x = leftSide ? mViewPortHandler.contentLeft() - pad : mViewPortHandler.contentRight() + pad;
        float[] pts = new float[2];
        for (float value : axis.mEntries) {
            pts[1] = value;
            trans.pointValuesToPixel(pts);
            c.drawText(axis.getFormattedLabel(value), x, pts[1] + centre, mAxisLabelPaint);
        }
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    private boolean hasLegendEntries() {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.EMPTY) {
            return false;
        }
        for (int n = 0; n < mData.getDataSetCount(); n++) {
            String label = mData.getDataSetByIndex(n).getLabel();
            if (label != null && label.length() > 0) {
                return true;
            }
        }
        return false;
    }

    private float legendHeight() {
        if (!hasLegendEntries()) {
            return 0f;
        }
        mAxisLabelPaint.setTextSize(mLegend.getTextSize());
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        return (fm.descent - fm.ascent) + Utils.convertDpToPixel(6f);
    }

    /** One row below the x labels: a square in each named set's colour, then its label. */
    private void drawLegend(Canvas c) {
        if (!hasLegendEntries()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mLegend.getTextSize());
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float formSize = Utils.convertDpToPixel(8f);
        float space = Utils.convertDpToPixel(6f);
        float top = getHeight() - lineHeight - Utils.convertDpToPixel(3f);
        float x = mViewPortHandler.contentLeft();
        Paint formPaint = new Paint();
        for (int n = 0; n < mData.getDataSetCount(); n++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(n);
            String label = set.getLabel();
            if (label == null || label.length() == 0) {
                continue;
            }
            formPaint.setColor(set.getColor());
            float formTop = top + (lineHeight - formSize) / 2f;
            // Every legend form except EMPTY is drawn as a square here. The library draws circles
            // and lines for those forms and draws no shape for NONE.
            c.drawRect(x, formTop, x + formSize, formTop + formSize, formPaint);
            x += formSize + space / 2f;
            mAxisLabelPaint.setColor(mLegend.getTextColor());
            c.drawText(label, x, top - fm.ascent, mAxisLabelPaint);
            x += mAxisLabelPaint.measureText(label) + space * 2;
        }
    }
}
