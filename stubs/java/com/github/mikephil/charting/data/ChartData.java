// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart draws, with their combined ranges. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The set at index, or null when there is none. */
    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
            }
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getXMax());
            }
        }
        return max;
    }

    /** The smallest y of the sets drawn against that axis, or NaN when there are none. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0 && set.getAxisDependency() == axis) {
                min = Math.min(min, set.getYMin());
            }
        }
        // Here an axis with no sets gives NaN, while the library's ChartData returns the other
        // axis's minimum instead.
        return min == Float.MAX_VALUE ? Float.NaN : min;
    }

    /** The largest y of the sets drawn against that axis, or NaN when there are none. */
    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0 && set.getAxisDependency() == axis) {
                max = Math.max(max, set.getYMax());
            }
        }
        // Likewise NaN here, where the library returns the other axis's maximum.
        return max == -Float.MAX_VALUE ? Float.NaN : max;
    }

    /** The entry a highlight stands for: in its set, at exactly its x (and its y, unless NaN). */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (Entry e : set.getEntriesForXValue(highlight.getX())) {
            if (Float.isNaN(highlight.getY()) || e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }
}
