// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description; the app only switches it off, and it carries no text here. */
public class Description extends ComponentBase {
}
