// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// a_2 is the ProGuard name of ChartAnimator that the app uses beside the clear one; charts hand out this subclass.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.animation.ChartAnimator;

public class a_2 extends ChartAnimator {
}
