// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.components;

/** Lists each named data set with a coloured square below the chart, unless the form is EMPTY. */
public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, EMPTY
    }

    protected LegendForm mShape = LegendForm.SQUARE;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }
}
