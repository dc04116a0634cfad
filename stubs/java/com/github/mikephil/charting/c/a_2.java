// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// c.a_2 is the ProGuard name of AxisBase that the app's formatters receive the axis as. It sits above
// AxisBase, so that every axis (XAxis, YAxis and their ProGuard-named subclasses) is one.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.ComponentBase;

public abstract class a_2 extends ComponentBase {
}
