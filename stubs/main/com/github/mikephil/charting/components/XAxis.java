// Stand-in for the chart library's x axis (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    /** Where the labels go: 2 puts them below the chart, anything else above. */
    public int position;
}
