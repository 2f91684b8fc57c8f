// Stand-in for the chart library's bar chart data (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

/** The bar series of a bar chart. */
public class BarData extends ChartData<BarDataSet> {
    /** Width of each bar in x units. */
    public float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        for (BarDataSet set : sets) {
            calcMinMax(set);
            dataSets.add(set);
        }
    }
}
