// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {

    /** How much of each one-unit x slot is left free on either side of a candle body. */
    float getBarSpace();

    int getDecreasingColor();

    Paint.Style getDecreasingPaintStyle();
}
