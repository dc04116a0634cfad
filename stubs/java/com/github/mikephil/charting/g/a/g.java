// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// g.a.g is the ProGuard name of LineDataProvider that the app uses beside the clear one; LineChart is one.
package com.github.mikephil.charting.g.a;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.n;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.l.i;

public interface g extends LineDataProvider {

    @Override
    n getLineData();

    @Override
    i getTransformer(YAxis.AxisDependency axis);
}
