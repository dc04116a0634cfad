// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.animation;

/** The animation phases the renderers scale by. Nothing here animates, so both phases stay at 1. */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
