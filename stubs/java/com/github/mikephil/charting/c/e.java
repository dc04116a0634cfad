// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// c.e is the ProGuard name of Legend (b of LegendForm) that the app uses beside the clear one;
// charts hand out this subclass.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.Legend;

public class e extends Legend {

    public enum b {
        EMPTY
    }

    public void setForm(b shape) {
        setForm(LegendForm.valueOf(shape.name()));
    }
}
