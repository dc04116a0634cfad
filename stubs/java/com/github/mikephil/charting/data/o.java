// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// data.o is the ProGuard name of LineDataSet that the app uses beside the clear one.
package com.github.mikephil.charting.data;

import java.util.List;

public class o extends LineDataSet {

    public o(List<Entry> yVals, String label) {
        super(yVals, label);
    }
}
