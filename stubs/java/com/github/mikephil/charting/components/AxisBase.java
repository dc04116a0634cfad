// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/** Range, label values, label texts and what to draw of one axis. */
public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mGranularityEnabled = false;
    protected float mGranularity = 1f;
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;
    protected int mGridColor = Color.rgb(200, 200, 200);
    protected int mAxisLineColor = Color.GRAY;

    /** Computed by the chart from its data. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    /** The values that get a label and a grid line, computed for the visible range. */
    public float[] mEntries = new float[0];
    protected int mDecimals;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    /** The smallest step between two labels; labels then sit on multiples of it. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    /** Extra room, in axis units, before the smallest value. */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    /** Extra room, in axis units, after the largest value. */
    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Sets the axis range from the data's smallest and largest value. */
    public void calculate(float dataMin, float dataMax) {
        // A zero range stays zero here, while the library's calculate widens a flat range by 1 on
        // each side before using it.
        mAxisMinimum = dataMin - mSpaceMin;
        mAxisMaximum = dataMax + mSpaceMax;
    }

    /**
     * Picks at most about labelCount label values between min and max: on multiples of the
     * granularity when one is set, else on a round step (1, 2 or 5 times a power of ten).
     */
    public void computeAxisValues(float min, float max, int labelCount) {
        double range = max - min;
        if (labelCount < 1 || !(range > 0) || Double.isInfinite(range)) {
            mEntries = Float.isNaN(min) || Float.isInfinite(min) ? new float[0] : new float[]{min};
            mDecimals = 0;
            return;
        }
        double raw = range / labelCount;
        double interval;
        if (mGranularityEnabled && mGranularity > 0f) {
            interval = Math.max(mGranularity, Math.ceil(raw / mGranularity) * mGranularity);
        } else {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double normalized = raw / magnitude;
            double step = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
            interval = step * magnitude;
        }
        double first = Math.ceil(min / interval) * interval;
        int count = 0;
        for (double v = first; v <= max + interval * 1e-6 && count < 1000; v += interval) {
            count++;
        }
        mEntries = new float[count];
        for (int n = 0; n < count; n++) {
            double v = first + n * interval;
            mEntries[n] = v == 0 ? 0f : (float) v;
        }
        mDecimals = interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
    }

    /** The label for a value: the app's formatter's text, or the value with as many decimals as the step needs. */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        // Without a formatter, this stub prints a fixed US-locale number with no digit grouping,
        // while the library falls back to its default formatter.
        return String.format(Locale.US, "%." + mDecimals + "f", value);
    }
}
