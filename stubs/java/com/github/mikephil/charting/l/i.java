// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
// l.i is the ProGuard name of Transformer that the app uses beside the clear one; charts hand out this subclass.
package com.github.mikephil.charting.l;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class i extends Transformer {

    public i(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public f getPixelForValues(float x, float y) {
        return new f(xToPixel(x), yToPixel(y));
    }
}
