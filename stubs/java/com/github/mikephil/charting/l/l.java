// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// l.l is the ProGuard name of ViewPortHandler that the app uses beside the clear one; charts hand out this subclass.
package com.github.mikephil.charting.l;

import com.github.mikephil.charting.utils.ViewPortHandler;

public class l extends ViewPortHandler {
}
