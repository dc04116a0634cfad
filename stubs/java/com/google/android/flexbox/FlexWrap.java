// Stand-in for com.google.android:flexbox 1.0 (not served here): only the members this app calls.
package com.google.android.flexbox;

/**
 * Whether a {@link FlexboxLayoutManager} starts a new line when an item does not fit.
 */
public @interface FlexWrap {
    /** Items that do not fit go on the next line. */
    int WRAP = 1;
}
