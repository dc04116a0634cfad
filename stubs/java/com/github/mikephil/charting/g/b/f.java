// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// g.b.f is the ProGuard name of ILineDataSet that the app uses beside the clear one; every LineDataSet is one.
package com.github.mikephil.charting.g.b;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface f extends ILineDataSet {
}
