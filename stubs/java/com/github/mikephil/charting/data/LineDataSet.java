// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** A line through the entries with a filled circle on each. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private List<Integer> mCircleColors = null;
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    private boolean mDrawCircleHole = true;
    private float mLineWidth = Utils.convertDpToPixel(1f);

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** The colours of the circles, one per entry in order (repeated when there are fewer). */
    public void setCircleColors(List<Integer> colors) {
        mCircleColors = colors == null ? null : new ArrayList<>(colors);
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public int getCircleColor(int index) {
        if (mCircleColors == null || mCircleColors.isEmpty()) {
            return mColor;
        }
        int size = mCircleColors.size();
        return mCircleColors.get(((index % size) + size) % size);
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }
}
