// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// l.k is the ProGuard name of Utils that the app uses beside the clear one (its static members are Utils').
package com.github.mikephil.charting.l;

import com.github.mikephil.charting.utils.Utils;

public class k extends Utils {

    protected k() {
    }
}
