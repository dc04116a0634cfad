// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// g.a.d is the ProGuard name of the candle data provider (CandleDataProvider), which the app uses only
// under this name; CandleStickChart is one.
package com.github.mikephil.charting.g.a;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.i;

/** What a candle renderer reads from its chart. */
public interface d {

    i getCandleData();

    com.github.mikephil.charting.l.i getTransformer(YAxis.AxisDependency axis);
}
