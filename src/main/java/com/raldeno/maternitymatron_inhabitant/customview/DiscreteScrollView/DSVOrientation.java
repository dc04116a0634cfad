/*
 * Two values; DiscreteScrollView's layout manager scrolls only along the chosen one.
 */
package com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView;

/**
 * The axis a DiscreteScrollView lines its items up on.
 */
public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
