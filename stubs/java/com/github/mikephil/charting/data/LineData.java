// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;

public class LineData extends ChartData<ILineDataSet> {

    public LineData(ILineDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }
}
