/*
 * Shows a scrollable candlestick chart of 56 daily blood pressure readings ending today, each
 * drawn as a bar from its low to its high and colored by the band its high value falls in.
 * initViews builds the entries, splits them into three data sets, sets up the axes and installs
 * two custom renderers. initListeners then highlights the newest reading and updates the text view
 * whenever a bar is selected. candleEntries is filled in initViews and read by getHighlightValue,
 * so initListeners and getHighlightValue need initViews to have run first.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 孕事常规 血压数据
 */
public class BodySideBloodPressureGraphicalFragment extends BaseFragment {
    /**
     * Shows the currently selected reading as high/low followed by mmHg.
     */
    @BindView(R.id.tv_now_data)
    TextView tvNowData;
    @BindView(R.id.chart)
    CandleStickChart chart;
    /**
     * Holds every entry in x order, so a list index equals the entry's x value; it spans all three
     * data sets and lets getHighlightValue find an entry by position.
     */
    private ArrayList<CandleEntry> candleEntries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_body_side_blood_graphical);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Zoom is off, so the seven-entry window set below keeps its width, while dragging both
        // scrolls the window and moves the highlight.
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDragEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawGridBackground(false);


        candleEntries = new ArrayList<>();
        final List<String> xValues = new ArrayList<>();
        List<CandleEntry> highEntries = new ArrayList<>();
        List<CandleEntry> normalEntries = new ArrayList<>();
        List<CandleEntry> lowEntries = new ArrayList<>();

        // Each high is in [100, 300) and each low is a random fraction of it, so low is always
        // below high; for example, high 250 with fraction 0.4 gives low 100.
        for (int i = 0; i < 56; i++) {
            Random r = new Random();
            float high = 100 + (r.nextFloat() * 200);
            float low = r.nextFloat() * high;
            // Open is the high and close is the low, so open is always above close and every
            // candle counts as decreasing; that is why each data set below sets only the
            // decreasing color and style.
            CandleEntry candleEntry = new CandleEntry(i, high, low, high, low);
            candleEntries.add(candleEntry);

            // Bands use the high value only: above 240 is high, below 170 is low, and 170 through
            // 240 inclusive is normal, so 250/100 lands in highEntries; each entry goes into
            // exactly one list.
            if (high > 240) {
                highEntries.add(candleEntry);
            } else if (high < 170) {
                lowEntries.add(candleEntry);
            } else {
                normalEntries.add(candleEntry);
            }
        }

        // Entry i gets the date (size - 1 - i) days before today, so i = 55 is today and i = 0 is
        // 55 days back; MONTH is zero-based, hence the +1, and every label carries the same fixed
        // time after '#'.
        for (int i = 0; i < candleEntries.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -(candleEntries.size() - 1 - i));
            xValues.add((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH) + "#8:30");
        }


        // A bar space of 0.45 on each side leaves a body only 0.1 x-units wide, and the built-in
        // crosshair lines are off because CandleStickHighlightRenderer draws its own highlight
        // box.
        CandleDataSet highDataSet = new CandleDataSet(highEntries, "");
        highDataSet.setHighlightEnabled(true);
        highDataSet.setDrawHorizontalHighlightIndicator(false);
        highDataSet.setDrawVerticalHighlightIndicator(false);
        highDataSet.setDecreasingColor(getResources().getColor(R.color.high));
        highDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        highDataSet.setBarSpace(0.45f);
        highDataSet.setDrawValues(false);
        CandleDataSet lowDataSet = new CandleDataSet(lowEntries, "");
        lowDataSet.setHighlightEnabled(true);
        lowDataSet.setDrawHorizontalHighlightIndicator(false);
        lowDataSet.setDrawVerticalHighlightIndicator(false);
        lowDataSet.setDecreasingColor(getResources().getColor(R.color.low));
        lowDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        lowDataSet.setBarSpace(0.45f);
        lowDataSet.setDrawValues(false);
        CandleDataSet normalDataSet = new CandleDataSet(normalEntries, "");
        normalDataSet.setHighlightEnabled(true);
        normalDataSet.setDrawHorizontalHighlightIndicator(false);
        normalDataSet.setDrawVerticalHighlightIndicator(false);
        normalDataSet.setDecreasingColor(getResources().getColor(R.color.normal));
        normalDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        normalDataSet.setBarSpace(0.45f);
        normalDataSet.setDrawValues(false);


        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setForm(Legend.LegendForm.EMPTY);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                // Padding of 0.2 units at either end keeps the first and last bars off the chart
                // edge.
                xAxis.setSpaceMax(0.2f);
                xAxis.setSpaceMin(0.2f);
        // labels are "month/day#time"; the part after '#' is drawn on a second line
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float position is truncated to a label index, so x = 3.0 maps to the fourth
                // label; positions past the last label give an empty string, and a small negative
                // position from the padding truncates to 0.
                int v = (int) value;
                return v >= xValues.size() ? "" : xValues.get(v);
            }
        });
        chart.setXAxisRenderer(new BloodPressureXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getDescription().setEnabled(false);

        chart.setRenderer(new CandleStickHighlightRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        // The sets are added in the order high, low, normal, which gives them data set indices 0,
        // 1 and 2; getHighlightValue returns these indices.
        CandleData data = new CandleData(highDataSet, lowDataSet, normalDataSet);

        chart.setData(data);
        // Shows at most seven entries, about a week, and scrolls to the newest one; both calls
        // follow setData so they apply to the loaded x range.
        chart.setVisibleXRangeMaximum(7);
        chart.moveViewToX(candleEntries.size() - 1);
        chart.invalidate();
    }

    @Override
    protected void initListeners() {
        // The 3f is the drag trigger distance passed to the library's touch listener.
        chart.setOnTouchListener(new BarLineChartTouchListener(chart, chart.getViewPortHandler().getMatrixTouch(), 3f) {
            @Override
            protected void performHighlight(Highlight h, MotionEvent e) {
                // keep the current highlight instead of clearing it when the same value is touched again
                if (h != null && !h.equalTo(mLastHighlighted)) {
                    mChart.highlightValue(h, true);
                    mLastHighlighted = h;
                }
            }
        });

        // The last entry's x is 55, but which data set holds it depends on its band, so the set
        // index is looked up rather than fixed.
        int highlightValue = getHighlightValue(candleEntries.size() - 1);
        chart.highlightValue(candleEntries.size() - 1, highlightValue, true);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof CandleEntry) {
                    float high = ((CandleEntry) e).getHigh();
                    float low = ((CandleEntry) e).getLow();
                    // The floats are joined as they are; for example, high 250.5 and low 100.2
                    // give "250.5/100.2mmHg".
                    tvNowData.setText(high + "/" + low + "mmHg");
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Returns the index, within the chart's CandleData, of the first data set that has an entry at
     * the x value of candleEntries[xValuePosition], or -1 if no set does. Each entry belongs to
     * exactly one band set, so at most one set matches; for example, an entry with high 250
     * returns 0, the high set. The chart data must already be set, and a position outside
     * candleEntries throws IndexOutOfBoundsException.
     */
    public int getHighlightValue(int xValuePosition) {
        float xValue = candleEntries.get(xValuePosition).getX();

        List<ICandleDataSet> dataSets = chart.getCandleData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {
            if(dataSets.get(i).getEntriesForXValue(xValue).size() > 0){
                return i;
            }
        }

        return -1;
    }

    /**
     * On top of the library's default highlight, draws a filled box over the selected candle's
     * body and an outline around it, both in that data set's decreasing color.
     */
    public class CandleStickHighlightRenderer extends CandleStickChartRenderer {

        public CandleStickHighlightRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            super.drawHighlighted(c, indices);
            CandleData candleData = mChart.getCandleData();

            // Each Highlight names a data set and an x/y pair; it is skipped if the set is missing
            // or has highlighting off, or if its entry is null or outside the current x bounds.
            for (Highlight high : indices) {
                ICandleDataSet set = candleData.getDataSetByIndex(high.getDataSetIndex());

                if (set == null || !set.isHighlightEnabled())
                    continue;

                int decreasingColor = set.getDecreasingColor();
                float barspace = set.getBarSpace();
                Entry e = set.getEntryForXValue(high.getX(), high.getY());
                if (!isInBoundsX(e, set))
                    continue;

                Transformer trans = mChart.getTransformer(set.getAxisDependency());

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(decreasingColor);

                if (e == null)
                    continue;

                float[] pts = new float[4];

                // Open and close give the body's top and bottom; both are scaled by the animation
                // phase so the box matches bars that are still animating in.
                pts[1] = ((CandleEntry) e).getOpen();
                pts[3] = ((CandleEntry) e).getClose();

                // With a bar space of 0.45 the body spans x - 0.05 to x + 0.05, for example 2.95
                // to 3.05 for x = 3.
                pts[0] = ((CandleEntry) e).getX() - 0.5f + barspace;
                pts[2] = ((CandleEntry) e).getX() + 0.5f - barspace;

                pts[1] *= mAnimator.getPhaseY();
                pts[3] *= mAnimator.getPhaseY();

                // Converts the two value points to pixels in place; the filled box is then widened
                // by 5 px on each side.
                trans.pointValuesToPixel(pts);
                c.drawRect(pts[0] - 5, pts[1], pts[2] + 5, pts[3], paint);

                // The outline is 10 px outside the body sideways and 5 px above and below, with a
                // 2 px stroke, which leaves a 5 px gap around the filled box.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2f);
                c.drawRect(pts[0] - 5 - 3 - 2, pts[1] - 3 - 2, pts[2] + 5 + 3 + 2, pts[3] + 3 + 2, paint);
            }
        }
    }

    /**
     * Draws each x-axis label as up to two lines: the part before the first '#' at the normal
     * position, and the next part one text height lower. Any text after a second '#' is not drawn.
     */
    public class BloodPressureXAxisRenderer extends XAxisRenderer {
        public BloodPressureXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            String[] split = formattedLabel.split("#");
            Utils.drawXAxisValue(c, split[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            // A label without '#', such as the empty string returned past the last entry, draws a
            // single line only.
            if(split.length > 1)
                Utils.drawXAxisValue(c, split[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
