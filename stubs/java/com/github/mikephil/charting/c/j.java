// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// c.j is the ProGuard name of XAxis (a_2 of XAxisPosition) that the app uses beside the clear one;
// charts hand out this subclass.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.XAxis;

public class j extends XAxis {

    public enum a_2 {
        BOTTOM
    }

    public void setPosition(a_2 position) {
        setPosition(XAxisPosition.valueOf(position.name()));
    }
}
