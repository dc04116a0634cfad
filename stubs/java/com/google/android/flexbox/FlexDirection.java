// Stand-in for com.google.android:flexbox 1.0 (not served here): only the members this app calls.
package com.google.android.flexbox;

/**
 * The direction in which a {@link FlexboxLayoutManager} places its items.
 */
public @interface FlexDirection {
    /** Left to right, lines from top to bottom. */
    int ROW = 0;
}
