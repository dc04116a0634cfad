// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// i.d is the ProGuard name of OnChartValueSelectedListener that the app uses beside the clear one:
// the app implements onValueSelected with the highlight under its ProGuard name f.d.
package com.github.mikephil.charting.i;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class d implements OnChartValueSelectedListener {

    public abstract void onValueSelected(Entry e, com.github.mikephil.charting.f.d h);

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        onValueSelected(e, com.github.mikephil.charting.f.d.of(h));
    }
}
