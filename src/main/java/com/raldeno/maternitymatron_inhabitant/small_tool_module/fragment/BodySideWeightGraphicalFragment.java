/*
 * Shows 56 randomly generated values as a scrollable line chart with one colored point per day,
 * ending today. initViews fills the shared entries list with a color and a month/day label for
 * each point, configures the axes, and installs two nested renderers: one draws each x label as
 * two lines split at '#', and the other draws an enlarged filled circle over the highlighted
 * point. initListeners keeps a selection in place while tapping or dragging, writes the selected y
 * value into tvNowData, and selects the newest point at start. initListeners reads entries, so it
 * must run after initViews.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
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

public class BodySideWeightGraphicalFragment extends BaseFragment {


    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_now_data)
    TextView tvNowData;
    /**
     * Filled once by initViews; initListeners uses its size to find the newest point, and x of
     * entry i equals i.
     */
    private List<Entry> entries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_body_side_weight_graphical);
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
        final List<Integer> valColors = new ArrayList<>();
        final List<String> dayList = new ArrayList<>();
        for (int i = 0; i < 56; i++) {
            // nextInt(40) gives 0..39, so rate falls in 30..69; for example, 10 gives 10 - 20 + 50
            // = 40.
            float rate = new Random().nextInt(40) - 20 + 50;
            entries.add(new Entry(i, rate));
            // The thresholds split the range into three colors: 40 is below 45 and gets low, 65 is
            // above 60 and gets high, and 45 through 60 inclusive get normal.
            if (rate < 45) {
                // valColors is filled in entry order, so index i holds the circle color of entry
                // i; HighlightCircleRenderer relies on this.
                valColors.add(getResources().getColor(R.color.low));
            } else if (rate > 60) {
                valColors.add(getResources().getColor(R.color.high));
            } else {
                valColors.add(getResources().getColor(R.color.normal));
            }
        }
        for (int i = 0; i < entries.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            // This counts back from today: with 56 entries, i = 0 is 55 days ago and i = 55 is
            // today.
            calendar.add(Calendar.DAY_OF_YEAR, -(entries.size() - 1 - i));
            // Calendar.MONTH is zero-based, so 1 is added; the label has the form month/day#8:30,
            // and the '#' is where TwoLineXAxisRenderer breaks the line.
            String day0 = calendar.get(Calendar.MONTH) + 1 + "/";
            String day1 = calendar.get(Calendar.DAY_OF_MONTH) + "";
            dayList.add(day0 + day1 + "#8:30");
        }


        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        // Gives each point its own circle color from the per-entry list built above.
        lineDataSet.setCircleColors(valColors);



        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.EMPTY);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // A granularity of 1 keeps labels on whole x values, which map one-to-one onto dayList
        // indices.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Adds 0.2 x units of padding at each end so the first and last points are not drawn on
        // the chart edge.
        xAxis.setSpaceMax(0.2f);
        xAxis.setSpaceMin(0.2f);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero, so the padding value -0.2 becomes index 0;
                // indexes past the last day get an empty label instead of throwing.
                int index = (int) value;
                if (index >= dayList.size()) {
                    return "";
                }
                return dayList.get(index);
            }
        });
        // The renderer reuses the chart's own view port, axis and left-axis transformer, so labels
        // are placed where the default renderer would put them.
        chart.setXAxisRenderer(new TwoLineXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(true);

        chart.getAxisRight().setEnabled(false);

        chart.getDescription().setEnabled(false);
        // Replaces the default line renderer so the highlighted point also gets a filled ring in
        // its own color.
        chart.setRenderer(new HighlightCircleRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        LineData lineData = new LineData(lineDataSet);


        chart.setData(lineData);
        chart.setVisibleXRangeMaximum(7); // at most 7 values visible on the x-axis at once
        // Scrolls to the last index (55) so the newest week is shown first; it follows setData so
        // the window applies to the loaded data.
        chart.moveViewToX(entries.size() - 1);
        chart.invalidate();//更新视图
    }

    @Override
    protected void initListeners() {
        // A null highlight, or one equal to the last, is ignored rather than passed on, so tapping
        // empty space or the same point leaves the current selection and its text in place.
        chart.setOnTouchListener(new com.github.mikephil.charting.listener.BarLineChartTouchListener(chart, chart.getViewPortHandler().getMatrixTouch(), 3f) {
            @Override
            protected void performHighlight(Highlight h, MotionEvent me) {
                if (h != null && !h.equalTo(mLastHighlighted)) {
                    mChart.highlightValue(h, true);
                    mLastHighlighted = h;
                }
            }
        });
        chart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float y = e.getY();
                // Shows the selected y value followed by the fixed unit suffix, for example "52.0"
                // plus the suffix.
                tvNowData.setText(y + "次/分钟");
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Selects the last entry of data set 0 and notifies the listener set just above, so
        // tvNowData is filled before any user touch; this needs entries from initViews.
        chart.highlightValue(entries.size() - 1, 0, true);
    }

    /**
     * X 轴标签按 "#" 分成两行绘制
     */
    public class TwoLineXAxisRenderer extends XAxisRenderer {

        public TwoLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // A label without '#', including the empty one for out-of-range indexes, splits into
            // one element, and only that line is drawn.
            String[] lines = formattedLabel.split("#");
            Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees);

            if (lines.length > 1) {
                // The second part is drawn one text height below the first, at the same x.
                Utils.drawXAxisValue(c, lines[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }

    /**
     * 高亮区域画一个圆圈
     */
    public class HighlightCircleRenderer extends LineChartRenderer {
        public HighlightCircleRenderer(com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            // The default highlight is drawn first, so the circle below is painted over it.
            super.drawHighlighted(c, indices);
            LineData lineData = mChart.getLineData();
            for (Highlight high : indices) {
                ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
                if (set == null || !set.isHighlightEnabled())
                    continue;

                // This works because entry x values equal their list index, so the truncated x
                // picks the matching color from the per-entry list.
                int i = (int) high.getX();
                int color = set.getCircleColor(i);
                float radius = set.getCircleRadius();


                Entry e = set.getEntryForXValue(high.getX(), high.getY());

                // Skips a highlighted entry that lies outside the renderer's current x bounds, so
                // no circle is drawn for it.
                if (!isInBoundsX(e, set))
                    continue;

                // y is scaled by the animator's phase so the circle follows the line while it
                // animates in.
                com.github.mikephil.charting.utils.MPPointD px = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());

                Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setColor(color);
                // The radius is 5 px larger than the normal point circle and filled with that
                // point's color, so it reads as an enlarged dot.
                c.drawCircle((float) px.x, (float) px.y, (radius + 5), mPaint);

            }
        }
    }
}
