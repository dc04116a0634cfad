// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// f.d is the ProGuard name of Highlight that the app uses beside the clear one; charts make every
// highlight as this subclass.
package com.github.mikephil.charting.f;

import com.github.mikephil.charting.highlight.Highlight;

public class d extends Highlight {

    public d(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }

    /** The highlight as this subclass (a copy when it is a plain Highlight). */
    public static d of(Highlight h) {
        return h == null || h instanceof d ? (d) h : new d(h.getX(), h.getY(), h.getDataSetIndex());
    }

    public static d[] of(Highlight[] highlights) {
        if (highlights == null || highlights instanceof d[]) {
            return (d[]) highlights;
        }
        d[] copy = new d[highlights.length];
        for (int n = 0; n < highlights.length; n++) {
            copy[n] = of(highlights[n]);
        }
        return copy;
    }
}
