// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.utils.Transformer;

/** What a candle renderer reads from its chart. */
public interface CandleDataProvider {

    CandleData getCandleData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
