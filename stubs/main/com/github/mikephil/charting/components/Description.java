// Stand-in for the chart library's description (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

/** The chart's description; the app only switches it off (enabled), so it has no text to draw. */
public class Description extends ComponentBase {
}
