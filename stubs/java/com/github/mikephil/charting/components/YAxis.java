// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** Leaves a tenth of the data range free above and below the data. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        // For flat data this stub adds a tenth of the value (at least 1) on each side, while the
        // library first widens the range by 1 each way.
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        mAxisMinimum = dataMin - range * 0.1f;
        mAxisMaximum = dataMax + range * 0.1f;
    }
}
