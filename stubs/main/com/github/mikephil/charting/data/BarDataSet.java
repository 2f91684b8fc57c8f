// Stand-in for the chart library's bar series (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** A series drawn as one bar per entry. */
public class BarDataSet extends DataSet<BarEntry> {
    public int shadowColor = Color.rgb(215, 215, 215);
    public int borderColor = Color.BLACK;
    /** Alpha (0-255) of the highlight drawn over a tapped bar. */
    public int highlightAlpha = 120;

    public BarDataSet(List<BarEntry> entries) {
        super(entries, "");
        highlightColor = Color.BLACK;
    }
}
