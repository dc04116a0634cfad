// Stand-in for com.youth.banner 1.4 (not served here): only the members this app calls.
package com.youth.banner;

/**
 * Values for {@link Banner#setBannerStyle} and {@link Banner#setIndicatorGravity}.
 */
public final class BannerConfig {
    /** Banner style: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style: a row of dots, one per image (the default). */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
