// Stand-in for the chart library's line chart data (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

/** The line series of a line chart. */
public class LineData extends ChartData<LineDataSet> {
}
