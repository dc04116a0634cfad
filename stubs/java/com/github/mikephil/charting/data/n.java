// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// data.n is the ProGuard name of LineData that the app uses beside the clear one; a LineChart holds
// its data as this subclass.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.g.b.f;

public class n extends LineData {

    public n(f... dataSets) {
        super(dataSets);
    }

    @Override
    public f getDataSetByIndex(int index) {
        return (f) super.getDataSetByIndex(index);
    }
}
