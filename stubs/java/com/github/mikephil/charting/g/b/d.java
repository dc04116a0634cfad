// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// g.b.d is the ProGuard name of the candle data set interface (ICandleDataSet), which the app uses only under this name.
package com.github.mikephil.charting.g.b;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public interface d extends IDataSet<CandleEntry> {

    /** How much of each one-unit x slot is left free on either side of a candle body. */
    float getBarSpace();

    int getDecreasingColor();

    Paint.Style getDecreasingPaintStyle();
}
