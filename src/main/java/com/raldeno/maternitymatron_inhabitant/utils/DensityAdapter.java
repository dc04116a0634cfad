/*
 * Overrides the app's display density so layouts sized for a 1080 by 1920 design scale with the
 * screen's shorter side. The first call records the system density in a static field, and each
 * later call damps any increase over that first value. The new density, DPI and text scale are
 * written directly into the context's shared DisplayMetrics.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityAdapter {

    /**
     * 切图的设计稿宽度
     */
    private static final float DESIGN_WIDTH = 1080f;

    /**
     * 切图的设计稿高度
     */
    private static final float DESIGN_HEIGHT = 1920f;

    /**
     * 除数因子
     */
    private static final float DIVISOR_FACTOR = 5f;

    /**
     * 密度比值
     */
    private static final float DENSITY_SCALE_RATIO = 0.8f;

    /**
     * -1 marks "not yet captured"; afterwards it keeps the density seen on the first call, so
     * repeated resets compare against the system value rather than an earlier override.
     */
    private static float baseDensity = -1f;

    /**
     * 按设计稿尺寸重新计算屏幕密度，高于原始密度的部分按比例缩小
     *
     * @param context
     */
    public static void resetDensity(Context context) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int min = Math.min(screenWidth, screenHeight);
        float minDesign = Math.min(DESIGN_WIDTH, DESIGN_HEIGHT);
        float divisorBase = (float) Math.sqrt(DESIGN_WIDTH * DESIGN_WIDTH + DESIGN_HEIGHT * DESIGN_HEIGHT);
        // The design diagonal is about 2202.9, so the factor is 2202.9 / 5 / 160 ≈ 2.754; a screen
        // whose shorter side is 1080 px gets about 2.754, one of 1440 px about 3.671.
        float density = min / minDesign * (divisorBase / DIVISOR_FACTOR / 160f);
        if (baseDensity == -1f) {
            baseDensity = displayMetrics.density;
        }
        if (density > baseDensity) {
            // Only the excess is reduced to 80%, e.g. 3.671 against a base of 3.5 becomes 3.5 +
            // 0.171 × 0.8 ≈ 3.637; lower values are kept unchanged.
            density = baseDensity + (density - baseDensity) * DENSITY_SCALE_RATIO;
        }
        displayMetrics.density = density;
        displayMetrics.densityDpi = (int) (density * 160);
        // Text sizes use the same factor as layout sizes here.
        displayMetrics.scaledDensity = density;
    }
}
