// Stand-in for the chart library's y axis (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

/** A vertical axis (the left or the right one); both show the same range. */
public class YAxis extends AxisBase {
}
