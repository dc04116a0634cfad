// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// e.e is the ProGuard name of IAxisValueFormatter that the app uses beside the clear one: the app
// implements getFormattedValue with the axis under its ProGuard name c.a_2.
package com.github.mikephil.charting.e;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class e implements IAxisValueFormatter {

    public abstract String getFormattedValue(float value, com.github.mikephil.charting.c.a_2 axis);

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value, (com.github.mikephil.charting.c.a_2) axis);
    }
}
