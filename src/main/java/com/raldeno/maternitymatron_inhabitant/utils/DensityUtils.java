/*
 * Turns dp into whole pixels, using the display density from the context's resources.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;

/**
 * Converts sizes from dp to pixels for the current screen.
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel, e.g. 100 dp at density 3.0 gives 300.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds instead of truncating. For example, 1 dp at density
        // 2.625 gives 3.125, which becomes 3.
        return (int) (dpValue * scale + 0.5f);
    }
}
