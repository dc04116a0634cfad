// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

/** Candles: a shadow line from low to high and a body from open to close in each one-unit x slot. */
public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {

    private float mBarSpace = 0.1f;
    private Integer mDecreasingColor = null;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    /** The room left free on either side of the body, from 0 to 0.45 of the slot. */
    public void setBarSpace(float space) {
        mBarSpace = Math.max(0f, Math.min(0.45f, space));
    }

    /** The colour of candles that close below their open; the set's colour until set. */
    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    @Override
    public float getBarSpace() {
        return mBarSpace;
    }

    @Override
    public int getDecreasingColor() {
        return mDecreasingColor == null ? mColor : mDecreasingColor;
    }

    @Override
    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }

    @Override
    protected float entryLow(CandleEntry e) {
        // Open and close also count here, while the library's candle set takes its y range from
        // low and high only.
        return Math.min(e.getLow(), Math.min(e.getOpen(), e.getClose()));
    }

    @Override
    protected float entryHigh(CandleEntry e) {
        return Math.max(e.getHigh(), Math.max(e.getOpen(), e.getClose()));
    }
}
