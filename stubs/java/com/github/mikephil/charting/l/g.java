// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// l.g is the ProGuard name of MPPointF that the app uses beside the clear one.
package com.github.mikephil.charting.l;

import com.github.mikephil.charting.utils.MPPointF;

public class g extends MPPointF {

    public g(float x, float y) {
        super(x, y);
    }
}
