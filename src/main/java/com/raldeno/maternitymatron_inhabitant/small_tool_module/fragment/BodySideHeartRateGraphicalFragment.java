/*
 * Shows a scrollable line chart of 56 daily heart rate readings ending today, with each point's
 * circle colored by the band its value falls in. initViews builds the entries, a matching list of
 * circle colors and the date labels, then sets up the chart and installs two custom renderers.
 * initListeners highlights the newest point and puts the selected value in the text view. The
 * color list is indexed by entry position, and the highlight renderer relies on each entry's x
 * equaling its position.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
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

public class BodySideHeartRateGraphicalFragment extends BaseFragment {
    @BindView(R.id.chart)
    LineChart chart;
    /**
     * Shows the selected reading as its value followed by a unit suffix.
     */
    @BindView(R.id.tv_now_data)
    TextView tvNowData;
    /**
     * Holds the entries in x order with index equal to x; initListeners uses its size to find the
     * last position.
     */
    private List<Entry> entries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_body_side_heart_rate_graphical);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDragEnabled(true);
        chart.setHighlightPerDragEnabled(true);

        chart.setDrawGridBackground(false);


        entries = new ArrayList<>();
        List<Integer> circleColors = new ArrayList<>();
        final List<String> xValues = new ArrayList<>();

        for (int i = 0; i < 56; i++) {
            Random rand = new Random();
            float rangeMin = 40;
            float rangeMax = 100;

            // nextInt(60) gives 0 to 59, so each value is a whole number from 40 to 99; for
            // example, 45 becomes 45 - 30 + 70 = 85.
            float data = rand.nextInt(60) - 30 + (rangeMin + rangeMax) / 2;
            entries.add(new Entry(i, data));

            // Above 80 is high, below 55 is low, and 55 through 80 inclusive is normal, so 85 gets
            // the high color; one color is added per entry, which keeps the list aligned with
            // entries.
            if(data > 80){
                circleColors.add(getResources().getColor(R.color.high));
            }else if(data < 55){
                circleColors.add(getResources().getColor(R.color.low));
            }else {
                circleColors.add(getResources().getColor(R.color.normal));
            }
        }

        // Entry i gets the date (size - 1 - i) days before today, so the last entry is today;
        // MONTH is zero-based, hence the +1.
        for (int i = 0; i < entries.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -(entries.size() - 1 - i));
            xValues.add((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH) + "#8:30");
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        // Crosshair lines are off because LineHighlightRenderer marks the selection with an
        // enlarged circle, and setCircleColors gives each point its own color by position.
        dataSet.setDrawCircleHole(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);
        dataSet.setCircleColors(circleColors);


        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setForm(Legend.LegendForm.EMPTY);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                // Padding of 0.2 units at either end keeps the first and last points off the chart
                // edge.
                xAxis.setSpaceMax(0.2f);
                xAxis.setSpaceMin(0.2f);
        // labels are "month/day#time"; the part after '#' is drawn on a second line
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int v = (int) value;
                // Truncates the position to a label index; positions past the last label give an
                // empty string.
                return v >= xValues.size() ? "" : xValues.get(v);
            }
        });
        chart.setXAxisRenderer(new HeartRateXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getDescription().setEnabled(false);

        chart.setRenderer(new LineHighlightRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        LineData data = new LineData(dataSet);

        chart.setData(data);
        // Shows at most seven entries and scrolls to the newest; both calls follow setData so they
        // apply to the loaded x range.
        chart.setVisibleXRangeMaximum(7);
        chart.moveViewToX(entries.size() - 1);
        chart.invalidate();
    }

    @Override
    protected void initListeners() {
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

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float data = e.getY();
                // The float is joined unformatted, so a reading of 85 shows as "85.0" followed by
                // the unit.
                tvNowData.setText(data + "次/分钟");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // This runs after the listener is registered and passes true to call it, so the newest
        // value appears in tvNowData at start; index 0 is the only data set.
        chart.highlightValue(entries.size() - 1, 0, true);
    }

    /**
     * On top of the default highlight, draws a filled circle 5 px larger than the point circles at
     * the selected entry, in that point's own circle color.
     */
    public class LineHighlightRenderer extends LineChartRenderer {

        public LineHighlightRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            super.drawHighlighted(c, indices);

            LineData lineData = mChart.getLineData();

            for (Highlight high : indices) {
                ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());

                if (set == null || !set.isHighlightEnabled())
                    continue;

                // The color is looked up by x cast to int, which equals the entry's position
                // because x runs 0, 1, 2 and so on; for example, x = 55 reads the last color.
                int circleColor = set.getCircleColor((int) high.getX());
                float circleRadius = set.getCircleRadius();
                Entry e = set.getEntryForXValue(high.getX(), high.getY());
                if (!isInBoundsX(e, set))
                    continue;

                Transformer trans = mChart.getTransformer(set.getAxisDependency());
                // The y value is scaled by the animation phase so the circle follows points still
                // animating in, then mapped to pixels through the set's axis transformer.
                MPPointD valuesByTouchPoint = trans.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(circleColor);

                c.drawCircle((float) valuesByTouchPoint.x, (float) valuesByTouchPoint.y, circleRadius + 5, paint);
            }
        }
    }

    /**
     * Draws each label as up to two lines: the text before the first '#' at the normal position,
     * and the next part one text height below.
     */
    public class HeartRateXAxisRenderer extends XAxisRenderer {
        public HeartRateXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            String[] split = formattedLabel.split("#");
            Utils.drawXAxisValue(c, split[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            // A label without '#', such as the empty string past the last entry, draws a single
            // line only.
            if(split.length > 1)
                Utils.drawXAxisValue(c, split[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
