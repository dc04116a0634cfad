// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getEntryIndex(Entry e);

    /** The entry nearest to xValue; among entries at that x, the one nearest to closestToY (unless NaN). */
    T getEntryForXValue(float xValue, float closestToY);

    /** All entries at exactly xValue. */
    List<T> getEntriesForXValue(float xValue);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    int getHighLightColor();

    boolean isHighlightEnabled();

    boolean isDrawValuesEnabled();

    boolean isDrawHorizontalHighlightIndicatorEnabled();

    boolean isDrawVerticalHighlightIndicatorEnabled();
}
