// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// data.i is the ProGuard name of the candle chart data (CandleData), which the app uses only under this name.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

public class i extends ChartData<com.github.mikephil.charting.g.b.d> {

    public i(com.github.mikephil.charting.g.b.d... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }
}
