/*
 * Plots 56 daily readings, drawn at random between 40 and 79, on a line chart that scrolls through
 * a seven-day window, and shows the selected value in a text view. initViews builds the entries, a
 * colour for each point and the two-line date labels. It then installs an x-axis renderer that
 * draws each label on two lines and a line renderer that marks the highlighted point with a larger
 * circle in that point's colour. initListeners reads the entries that initViews creates, so it
 * must be called afterwards.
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

public class BodySideOxygenGraphicalFragment extends BaseFragment {
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_now_data)
    TextView tvNowData;

    /**
     * Filled in initViews with x values 0 to 55, which match the indices of the circle colour
     * list.
     */
    private List<Entry> entries;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_body_side_oxygen_graphical);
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
        List<Integer> colors = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < 56; i++) {
            // nextInt(40) yields 0 to 39, so oxygen is 40 to 79; 10 gives 50, under 55, and takes
            // the low colour, while anything from 55 up is normal.
            float oxygen = new Random().nextInt(40) - 20 + 60;
            entries.add(new Entry(i, oxygen));
            if (oxygen < 55) {
                colors.add(getResources().getColor(R.color.oxygen_low));
            } else {
                colors.add(getResources().getColor(R.color.normal));
            }
        }
        // Labels run oldest to newest: index 0 is 55 days before today and index 55 is today,
        // formatted as month/day with the zero-based month shifted by one and a second line after
        // '#'.
        for (int i = 0; i < entries.size(); i++) {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DAY_OF_YEAR, -(entries.size() - 1 - i));
            String month = (instance.get(Calendar.MONTH) + 1) + "/";
            String day = instance.get(Calendar.DATE) + "";
            labels.add(month + day + "#8:30");
        }


        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawCircleHole(false);
        dataSet.setHighlightEnabled(true);
        // No highlight lines are drawn, leaving the enlarged circle as the only selection marker.
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);
        dataSet.setCircleColors(colors);


        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.EMPTY);


        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // A granularity of 1 puts labels only on whole indices; the 0.2 padding leaves room beside
        // the first and last points.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceMax(0.2f);
        xAxis.setSpaceMin(0.2f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncating the axis value gives the label index; out-of-range indices at the top
                // end return an empty string.
                int index = (int) value;
                return index >= labels.size() ? "" : labels.get(index);
            }
        });
        chart.setXAxisRenderer(new SplitLabelXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));


        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(true);
        chart.getAxisRight().setEnabled(false);

        chart.getDescription().setEnabled(false);

        chart.setRenderer(new HighlightLineRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));


        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);

        // Must follow setData because the seven-point limit depends on the data's x range;
        // moveViewToX(55) then brings the latest day into view.
        chart.setVisibleXRangeMaximum(7);
        chart.moveViewToX(entries.size() - 1);
        chart.invalidate();

    }

    /**
     * Draws each x label in two lines, split at '#'.
     */
    public class SplitLabelXAxisRenderer extends XAxisRenderer {

        public SplitLabelXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String text, float x, float y, MPPointF anchor, float angleDegrees) {
            // "5/1#8:30" becomes "5/1" at y and "8:30" one text size lower; a label with no '#'
            // gives a one-element array and a single line.
            String[] split = text.split("#");
            Utils.drawXAxisValue(c, split[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            if (split.length > 1) {
                Utils.drawXAxisValue(c, split[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }

    /**
     * Draws an enlarged circle in the point's colour around each highlighted value.
     */
    public class HighlightLineRenderer extends LineChartRenderer {

        public HighlightLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            // After the library's own highlight drawing, each highlighted entry gets a filled
            // circle whose radius is the set's circle radius plus 5.
            super.drawHighlighted(c, indices);
            LineData lineData = mChart.getLineData();
            for (Highlight indice : indices) {
                ILineDataSet set = lineData.getDataSetByIndex(indice.getDataSetIndex());
                if (set == null || !set.isHighlightEnabled())
                    continue;

                // The highlight's x, cast to int, doubles as the colour index because entry x
                // values equal their list positions.
                int circleColor = set.getCircleColor((int) indice.getX());
                float circleRadius = set.getCircleRadius();
                Entry entry = set.getEntryForXValue(indice.getX(), indice.getY());
                // Skipped when the entry lies outside the renderer's current x bounds; multiplying
                // y by the animation phase keeps the circle on the animated line.
                if (isInBoundsX(entry, set)) {
                    Transformer trans = mChart.getTransformer(set.getAxisDependency());
                    MPPointD pix = trans.getPixelForValues(entry.getX(), entry.getY() * mAnimator.getPhaseY());
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(circleColor);
                    c.drawCircle((float) pix.x, (float) pix.y, circleRadius + 5, paint);
                }
            }
        }
    }


    @Override
    protected void initListeners() {
        chart.setOnTouchListener(new BarLineChartTouchListener(chart, chart.getViewPortHandler().getMatrixTouch(), 3f) {
            @Override
            protected void performHighlight(Highlight h, MotionEvent e) {
                // keep the current highlight instead of clearing it on a repeated or empty tap
                if (h == null || h.equalTo(mLastHighlighted)) {
                    return;
                }
                // Notifying listeners updates the text view; remembering h is what makes the
                // equality check above work on the following tap.
                mChart.highlightValue(h, true);
                mLastHighlighted = h;
            }
        });
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float y = e.getY();
                // The float is printed without rounding, followed by a fixed unit string.
                tvNowData.setText(y + "次/分钟");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Highlights the last entry of data set 0 and notifies the listener, so the newest value
        // shows at start; this needs entries from initViews.
        chart.highlightValue(entries.size() - 1, 0, true);
    }

}
