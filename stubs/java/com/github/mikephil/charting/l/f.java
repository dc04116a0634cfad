// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// l.f is the ProGuard name of MPPointD (a, b being x, y) that the app uses beside the clear one.
package com.github.mikephil.charting.l;

import com.github.mikephil.charting.utils.MPPointD;

public class f extends MPPointD {

    public double a;
    public double b;

    public f(double x, double y) {
        super(x, y);
        a = x;
        b = y;
    }
}
