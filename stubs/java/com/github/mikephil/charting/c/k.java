// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// c.k is the ProGuard name of YAxis (a_2 of AxisDependency) that the app uses beside the clear one;
// charts hand out this subclass.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.YAxis;

public class k extends YAxis {

    public enum a_2 {
        LEFT, RIGHT
    }

    public k(AxisDependency position) {
        super(position);
    }
}
